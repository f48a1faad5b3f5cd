/*
 * Binds each day cell of a monthly sign-in calendar. A cell is either a gift day or a plain day. A
 * gift day shows a gift image in one of three states, or a prize label if not yet claimed. A plain
 * day shows its number, a check mark when signed in, and a filled background when it is today.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MonthCheckBean;
import com.pelmevo.zgjkj.utils.StringUtils;

import java.util.List;

public class MonthCheckDateAdapter extends BaseQuickAdapter<MonthCheckBean.Calendar.Detail, BaseViewHolder> {
    private Context context;


    public MonthCheckDateAdapter(@Nullable List<MonthCheckBean.Calendar.Detail> data,Context context) {
        super(R.layout.item_month_check_date, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthCheckBean.Calendar.Detail item) {
        bindDate(helper, item);
    }

    /**
     * Cells are recycled, so each visibility is set on every path through this method.
     */
    protected void bindDate(BaseViewHolder helper, MonthCheckBean.Calendar.Detail item) {
        ImageView iv_liwu = (ImageView) helper.getView(R.id.iv_liwu);
        TextView tv_month_date = (TextView) helper.getView(R.id.tv_month_date);
        ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
        TextView tv_dalibao = (TextView) helper.getView(R.id.tv_dalibao);


        RelativeLayout rl_liwu = (RelativeLayout) helper.getView(R.id.rl_liwu);
        if (item.isHasCoupon()){
            //礼物类型的数据显示礼物图片，隐藏天数数字
            iv_liwu.setVisibility(View.VISIBLE);
            tv_month_date.setVisibility(View.GONE);
            // A signed-in gift shows the check mark and hides the prize label. Its image depends
            // on isBeforeOpended: libao3 when true, libao2 when false.
            if (item.isAlreadySignIn()){
                //已签到 显示右下角对号
                if (item.isBeforeOpended()){
                    iv_liwu.setImageResource(R.drawable.icon_qd_libao3);
                }else {
                    iv_liwu.setImageResource(R.drawable.icon_qd_libao2);
                }
                iv_select.setVisibility(View.VISIBLE);
                tv_dalibao.setVisibility(View.GONE);

            }else {
                //未领取的礼物
                iv_liwu.setImageResource(R.drawable.icon_qd_libao1);
                iv_select.setVisibility(View.GONE);
                tv_dalibao.setVisibility(View.VISIBLE);
                // An empty prize text leaves the label holding whatever text it had before.
                if (StringUtils.isNotEmpty(item.getPrizeText())){
                    tv_dalibao.setText(item.getPrizeText());
                }
            }
            // Gift cells always reset their container to white.
            rl_liwu.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            //不是礼物类型 显示天数
            tv_dalibao.setVisibility(View.GONE);
            iv_liwu.setVisibility(View.GONE);
            tv_month_date.setVisibility(View.VISIBLE);
            // A day of 0 or below leaves the number view's existing text as it was.
            if (item.getDay() > 0) {
                tv_month_date.setText(item.getDay() + "");
            }

            if (item.isAlreadySignIn()){
                iv_select.setVisibility(View.VISIBLE);
            }else {
                iv_select.setVisibility(View.GONE);
            }

            // Today is marked with the bg_month_single drawable and white text. Other days get
            // white background and dark text, which also clears a "today" style left from
            // recycling.
            if (item.isToday()){
                //今天 显示背景色
                tv_month_date.setBackgroundResource(R.drawable.bg_month_single);
                tv_month_date.setTextColor(Color.parseColor("#ffffff"));
            }else {
                tv_month_date.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_month_date.setTextColor(Color.parseColor("#FF333333"));
            }
        }
    }




}
