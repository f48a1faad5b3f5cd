/*
 * Binds the prize cards at the top of the sign-in page: unit, prize text and button text. The card
 * background and a small suffix label are chosen by the unit string.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MonthCheckBean;

import java.util.List;

public class MonthCheckTopAdapter extends BaseQuickAdapter<MonthCheckBean.Prize, BaseViewHolder> {

    private Context context;

    public MonthCheckTopAdapter(@Nullable List<MonthCheckBean.Prize> data, Context context) {
        super(R.layout.item_month_check_top, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthCheckBean.Prize item) {
       bindPrize(helper,item);
    }

    protected void bindPrize(BaseViewHolder helper, MonthCheckBean.Prize item){
        // The unit is shown as text and also drives the background choice below.
        helper.setText(R.id.tv_top1, item.getUnit());
        helper.setText(R.id.tv_middle1, item.getPrizeText());
        helper.setText(R.id.tv_buttom1, item.getButton());
        LinearLayout top_ll = (LinearLayout) helper.getView(R.id.ll_top1);

        // Units are matched exactly. "VIP" gets the VIP background and suffix "天", and "优惠券" gets
        // the coupon background and suffix "元". "积分" and any unknown unit get the points
        // background and leave tv_middle2 unchanged, so a recycled card keeps its earlier suffix.
        if ("积分".equals(item.getUnit())) {
            top_ll.setBackgroundResource(R.drawable.icon_qd_jifen);
        } else if ("VIP".equals(item.getUnit())) {
            top_ll.setBackgroundResource(R.drawable.icon_qd_vip);
            helper.setText(R.id.tv_middle2, "天");
        } else if ("优惠券".equals(item.getUnit())) {
            top_ll.setBackgroundResource(R.drawable.icon_qd_youhuiquan);
            helper.setText(R.id.tv_middle2, "元");
        } else {
            top_ll.setBackgroundResource(R.drawable.icon_qd_jifen);
        }
    }



}
