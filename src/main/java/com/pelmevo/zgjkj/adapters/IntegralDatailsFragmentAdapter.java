/*
 * Binds points-detail rows: convert casts each item, and bindTask fills the title and date, then
 * picks one of two layouts by type. Rows of type 5 show an action button, an icon and a divider.
 * Tapping that button hands the row's URL to DeepLinkRouter together with the Activity given to
 * the constructor. All other rows show the score change instead.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.IntegralDetailsListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;

import java.util.List;

public class IntegralDatailsFragmentAdapter extends BaseQuickAdapter {
    private Activity activity;
    private List<IntegralDetailsListBean.IntegralDetailsListDataBean> items;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final IntegralDetailsListBean.IntegralDetailsListDataBean task = (IntegralDetailsListBean.IntegralDetailsListDataBean) item;
        bindTask(helper, task);
    }

    public IntegralDatailsFragmentAdapter(@NonNull Activity activity, @NonNull List<IntegralDetailsListBean.IntegralDetailsListDataBean> tasks) {
        super(R.layout.item_details_task, tasks);
        this.activity = activity;
        items = tasks;
    }

    protected void bindTask(BaseViewHolder vh, final IntegralDetailsListBean.IntegralDetailsListDataBean dataBean) {
        vh.setText(R.id.tv_intergral_task_title, dataBean.getTitle());
        // The listener is reattached on every bind because the holder is recycled; capturing the
        // final dataBean makes each tap act on the row currently shown.
        vh.getView(R.id.bt_intergral_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeepLinkRouter.route(activity, dataBean.getUrl());
            }
        });
        vh.setText(R.id.tv_intergral_task_abstract, dataBean.getDate());
        // In this adapter library setGone(id, false) removes a view from layout and setVisible(id,
        // true) shows it. The two branches swap the button, icon and divider against the count
        // text, and each branch sets all four views so recycled rows switch cleanly.
        if (dataBean.getType() == 5) {
            vh.setVisible(R.id.bt_intergral_task, true);
            vh.setGone(R.id.tv_intergral_count, false);
            vh.setVisible(R.id.iv_intergral_task, true);
            vh.setVisible(R.id.view, true);
            vh.setText(R.id.bt_intergral_task, dataBean.getButtonTitle());
            // Button type 3 gets the alternate _01 shape, and every other value gets the default
            // shape.
            if (dataBean.getButtonType() == 3) {
                vh.setBackgroundRes(R.id.bt_intergral_task, R.drawable.shape_integral_task_bt_01);
            } else {
                vh.setBackgroundRes(R.id.bt_intergral_task, R.drawable.shape_integral_task_bt);
            }
            Glide.with(activity)
                    .load(dataBean.getIcon())
                    .into((ImageView) vh.getView(R.id.iv_intergral_task));
        } else {
            vh.setGone(R.id.bt_intergral_task, false);
            vh.setVisible(R.id.tv_intergral_count, true);
            vh.setGone(R.id.iv_intergral_task, false);
            vh.setGone(R.id.view, false);
            vh.setText(R.id.tv_intergral_count, dataBean.getScoreChange());
        }
    }
}
