/*
 * Shows tags as one text row per column bean, with the text view's selected state marking whether
 * the tag is bound.
 */
package com.pelmevo.zgjkj.adapters.usercenter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ColumnBean2;

import java.util.List;

public class UserTagAdapter extends BaseQuickAdapter {

    public UserTagAdapter(@Nullable List data) {
        super(R.layout.item_user_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ColumnBean2.DatasBean, or this cast throws.
        convertItem(helper, (ColumnBean2.DatasBean) item);
    }

    protected void convertItem(BaseViewHolder holder, ColumnBean2.DatasBean item) {
        holder.setText(R.id.tv_content, item.getName());
        ((TextView) holder.getView(R.id.tv_content)).setSelected(item.isBinded());
    }
}
