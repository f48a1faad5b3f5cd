/*
 * Shows keyword hot-topic entries in a popup list, binding only each entry's title into a single
 * text view.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.TuijianNewsKeyWords;

import java.util.List;

/**
 * 类描述：关键词热点
 */
public class ZiXunPopAdapter extends BaseQuickAdapter<TuijianNewsKeyWords.InterestedBean, BaseViewHolder> {

    /**
     * The list is untyped; convert treats each element as an InterestedBean.
     */
    public ZiXunPopAdapter(@Nullable List data) {
        super(R.layout.layout_zixun_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuijianNewsKeyWords.InterestedBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, TuijianNewsKeyWords.InterestedBean item) {
        helper.setText(R.id.item_pb_text, item.getTitle());
    }
}
