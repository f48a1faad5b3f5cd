/*
 * Binds TopicTypeBean items into item_healthnum_more rows, showing each title and highlighting the
 * selected one.
 */
package com.pelmevo.zgjkj.activitys.topic;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.topic.TopicTypeBean;

import java.util.List;

public class TopicTypeAdapter extends BaseQuickAdapter {

    public TopicTypeAdapter(@Nullable List data) {
        super(R.layout.item_healthnum_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so every element of the data list must be a TopicTypeBean or this
        // cast throws.
        bind(helper, (TopicTypeBean) item);
    }

    protected void bind(BaseViewHolder holder, TopicTypeBean item) {

        TextView tvWan = holder.getView(R.id.tv_health_num);
        LinearLayout ll = holder.getView(R.id.ll);
        tvWan.setText(item.getTitle());
        // A selected row gets blue text on white; the others get dark grey text on a light grey
        // background.
        if (item.isSelect()) {
            tvWan.setTextColor(Color.parseColor("#FF0C95FF"));
            ll.setBackgroundColor(Color.parseColor("#ffffffff"));
        } else {
            tvWan.setTextColor(Color.parseColor("#FF4A4A4A"));
            ll.setBackgroundColor(Color.parseColor("#fff6f7f8"));
        }

    }
}
