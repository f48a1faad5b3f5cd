/*
 * Loads one advertising image per row with Glide, using a white placeholder while it loads. A
 * spacer view is shown only above the row at layout position 0.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MonthCheckBean;

import java.util.List;

public class MonthCheckGuangGaoAdapter extends BaseQuickAdapter<MonthCheckBean.AdList, BaseViewHolder> {
    private Context context;

    public MonthCheckGuangGaoAdapter(@Nullable List<MonthCheckBean.AdList> data, Context context) {
        super(R.layout.item_month_check_guanggao, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthCheckBean.AdList item) {
       bindAd(helper, item);
    }

    protected void bindAd(BaseViewHolder helper, MonthCheckBean.AdList item) {
        final ImageView imageView = (ImageView) helper.getView(R.id.iv_month_guanggao);
        // Glide is bound to the context given to the constructor, not to the row's own view
        // context.
        Glide.with(context).load(item.getImgsurl()).placeholder(new ColorDrawable(Color.parseColor("#ffffff"))).into(imageView);
        View view = helper.getView(R.id.view);
        // Both branches set visibility because rows are recycled. A row reused at position 0 must
        // show the spacer, and any other row must hide it.
        if (helper.getLayoutPosition() == 0){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
}
