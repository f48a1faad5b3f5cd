/*
 * Single-choice list of certification options; each row shows the option name, a dot whose
 * selected state follows the option, and a right-hand hint shown when the option has sub-options.
 */
package com.pelmevo.zgjkj.adapters.usercenter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.usercenter.MemberAuthDic;
import com.pelmevo.zgjkj.data2.OptionSelectUtils;

import java.util.List;

public class CertificationSelectorAdapter extends BaseQuickAdapter {


    public CertificationSelectorAdapter(@Nullable List data) {
        super(R.layout.item_certification_select, data);
    }


    public void selectOption(MemberAuthDic.DatasBean.Content.ContentOptions selectOption){
        // Clears the flag on every option before setting it on the chosen one, so at most one
        // listed option stays selected.
        List<MemberAuthDic.DatasBean.Content.ContentOptions> options = getData();
        for (MemberAuthDic.DatasBean.Content.ContentOptions option:options) {
            option.setSelected(false);
        }
        selectOption.setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ContentOptions, or this cast throws.
        bindItem(helper, (MemberAuthDic.DatasBean.Content.ContentOptions) item);
    }

    protected void bindItem(BaseViewHolder helper, MemberAuthDic.DatasBean.Content.ContentOptions item) {
        TextView tvHintDot = helper.getView(R.id.tv_hint_dot);
        tvHintDot.setSelected(item.isSelected());
        helper.setVisible(R.id.tv_right_hint, OptionSelectUtils.hasSubOptions(item));
        helper.setText(R.id.tv_content, item.getName());
    }


    public int getSelectedIndex() {
        List<MemberAuthDic.DatasBean.Content.ContentOptions> options = getData();
        // Returns the index of the first selected option, or -1 when none is selected or the list
        // is empty.
        for (int i = 0, optionsSize = options.size(); i < optionsSize; i++) {
            MemberAuthDic.DatasBean.Content.ContentOptions option = options.get(i);
            if (option.isSelected()) {
                return i;
            }
        }
        return -1;
    }
}
