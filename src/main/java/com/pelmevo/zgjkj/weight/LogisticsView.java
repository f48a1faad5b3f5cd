/*
 * Card showing one shipment. It inflates item_logistics into itself, and setData fills the carrier
 * name and tracking number and feeds the tracking entries to a vertical RecyclerView. The inner
 * adapter builds an ExpressItemView for each row and hands it the shipment's status so the row can
 * pick its icons.
 */
package com.pelmevo.zgjkj.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.LogisticsBean;

public class LogisticsView extends RelativeLayout {

    private TextView nameView;
    private TextView numberView;
    private RecyclerView recyclerView;

    public LogisticsView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.item_logistics, this);
        nameView = (TextView) findViewById(R.id.tv_logistics_name);
        numberView = (TextView) findViewById(R.id.tv_logistics_number);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @SuppressLint("SetTextI18n")
    public void setData(LogisticsBean.DatasBean bean) {
        nameView.setText(bean.getLogisticsType());
        numberView.setText("物流单号:" + bean.getLogisticsNumber());

        // A new adapter is built on every setData call, and its status is set before the items
        // arrive, so every row binds with this shipment's status.
        LogisticsAdapter adapter = new LogisticsAdapter();
        adapter.setStatus(bean.getStatus());
        recyclerView.setAdapter(adapter);
        adapter.setItems(bean.getLogisticsInfo());
    }

    class LogisticsAdapter extends BaseRecyclerAdapter<LogisticsBean.DatasBean.LogisticsInfoBean> {
        /**
         * Stays -1 until setStatus is called.
         */
        private int status = -1;

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        protected View createItemView(Context context, int viewType) {
            // Each row is a new ExpressItemView built with the adapter's context.
            return new ExpressItemView(context);
        }

        @Override
        protected void bindItemView(View view, LogisticsBean.DatasBean.LogisticsInfoBean t, int position, int viewType) {
            ((ExpressItemView) view).bind(t, status, viewType);
        }
    }
}
