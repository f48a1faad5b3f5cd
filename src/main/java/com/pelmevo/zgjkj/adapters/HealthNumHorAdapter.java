/*
 * Binds column names in a selected or an unselected style, chosen by each bean's isSelect flag.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zixun.ZhongshuoHaoColumBean;

import java.util.List;

public class HealthNumHorAdapter extends BaseQuickAdapter {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHorItem(helper, (ZhongshuoHaoColumBean.DatasBean.DatasSecondBean) item);
    }

    public HealthNumHorAdapter(Context context, @Nullable List<ZhongshuoHaoColumBean.DatasBean.DatasSecondBean> data) {
        super(R.layout.item_healthnum_hor, data);
        this.context = context;
    }


    protected void bindHorItem(BaseViewHolder holder, ZhongshuoHaoColumBean.DatasBean.DatasSecondBean bean) {
        TextView tv_name = holder.getView(R.id.tv_health_name);
        RelativeLayout rl_contain = holder.getView(R.id.rl_health_name);
        tv_name.setText(bean.getName());
        // Selected items get blue text and the shape_healthnum_hor2 background, others gray text
        // and shape_healthnum_hor1. Both branches set text color and background, so a recycled row
        // never keeps the other style.
        if (bean.isSelect()) {
            tv_name.setTextColor(Color.parseColor("#FF0C95FF"));
            tv_name.setBackgroundResource(R.drawable.shape_healthnum_hor2);
        } else {
            tv_name.setTextColor(Color.parseColor("#FF999999"));
            tv_name.setBackgroundResource(R.drawable.shape_healthnum_hor1);
        }


    }


}
