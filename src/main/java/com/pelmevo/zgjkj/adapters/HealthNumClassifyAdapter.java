/*
 * Shows classification names and aligns each row's content by its position modulo 3, so
 * consecutive items cycle through left, center and right.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;

import java.util.List;

public class HealthNumClassifyAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindClassify(helper, (NewTopBean4001.DatasBean.CatesDatas) item);
    }

    public HealthNumClassifyAdapter(@Nullable List data) {
        super(R.layout.item_health_classify, data);
    }

    protected void bindClassify(BaseViewHolder holder, NewTopBean4001.DatasBean.CatesDatas bean) {
        holder.setText(R.id.tv_name, bean.getName());
        LinearLayout view = (LinearLayout) holder.itemView;
        // Position 4 gives 4 % 3 = 1, so its content is centered, while positions 0, 3 and 6 align
        // left.
        if (holder.getAdapterPosition() % 3 == 0) {
            view.setGravity(Gravity.LEFT);
        } else if (holder.getAdapterPosition() % 3 == 1) {
            view.setGravity(Gravity.CENTER);
        } else if (holder.getAdapterPosition() % 3 == 2) {
            view.setGravity(Gravity.RIGHT);
        }
    }
}
