/*
 * Helpers for walking a tree of MemberAuthDic content options, where each option may hold a nested
 * list of options. syncSelection copies a chosen option's selected flag down the path of options
 * whose codes it contains.
 */
package com.pelmevo.zgjkj.data2;

import com.pelmevo.zgjkj.beans.usercenter.MemberAuthDic;

import java.util.Iterator;
import java.util.List;

/**
 * 便于处理选项树的
 */
public class OptionSelectUtils {

    // 带有子选项
    public static boolean hasSubOptions(MemberAuthDic.DatasBean.Content.ContentOptions optionChild) {
        return optionChild.getOptions() != null && optionChild.getOptions().size() > 0;
    }

    // 将选中状态同步到第一个编码匹配的选项及其子选项
    public static void syncSelection(List<MemberAuthDic.DatasBean.Content.ContentOptions> options, MemberAuthDic.DatasBean.Content.ContentOptions optionChild) {
        // A null or empty list ends the recursion at a leaf.
        if (options == null || options.isEmpty()) return;

        for (MemberAuthDic.DatasBean.Content.ContentOptions aTopOption : options) {
            // Matching is by substring: a child with code "0102" matches a top option "01". Only
            // the first match at each level is updated and descended into, because of the break.
            if (optionChild.getCode().contains(aTopOption.getCode())) {
                aTopOption.setSelected(optionChild.isSelected());
                syncSelection(aTopOption.getOptions(), optionChild);
                break;
            }
        }
    }
}
