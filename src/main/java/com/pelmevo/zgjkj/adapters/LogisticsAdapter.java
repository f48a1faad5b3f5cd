/*
 * Shows logistics entries as rows of a recycler list, each row a LogisticsView built in code and
 * filled from one entry.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.LogisticsBean;
import com.pelmevo.zgjkj.weight.LogisticsView;

public class LogisticsAdapter  extends BaseRecyclerAdapter<LogisticsBean.DatasBean> {
    @Override
    protected void bindItemView(View view, LogisticsBean.DatasBean item, int position, int type) {
        // The cast holds because createItemView returns a LogisticsView for every view type.
        LogisticsView itemView = (LogisticsView) view;
        itemView.setData(item);
    }

    @Override
    protected View createItemView(Context context, int viewType) {
        return new LogisticsView(context);
    }
}
