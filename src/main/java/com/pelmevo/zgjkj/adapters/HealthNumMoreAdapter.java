/*
 * Binds column names as selectable entries and styles each row by its bean's isSelect flag.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zixun.ZhongshuoHaoColumBean;

import java.util.List;

public class HealthNumMoreAdapter extends BaseQuickAdapter {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMoreItem(helper, (ZhongshuoHaoColumBean.DatasBean) item);
    }

    public HealthNumMoreAdapter(Context context, @Nullable List<ZhongshuoHaoColumBean.DatasBean> data) {
        super(R.layout.item_healthnum_more, data);
        this.context = context;
    }


    protected void bindMoreItem(BaseViewHolder holder, ZhongshuoHaoColumBean.DatasBean bean) {
        TextView tv_name = holder.getView(R.id.tv_health_num);
        LinearLayout ll_name = holder.getView(R.id.ll);
        tv_name.setText(bean.getName());
        // Selected rows get blue text on white; others get dark gray text on a light gray
        // background. Both branches set both colors, so a recycled row is reset.
        if (bean.isSelect()) {
            tv_name.setTextColor(Color.parseColor("#FF0C95FF"));
            ll_name.setBackgroundColor(Color.parseColor("#ffffffff"));
        } else {
            tv_name.setTextColor(Color.parseColor("#FF4A4A4A"));
            ll_name.setBackgroundColor(Color.parseColor("#fff6f7f8"));
        }
    }

}
