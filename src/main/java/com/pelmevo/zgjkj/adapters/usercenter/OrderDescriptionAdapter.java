/*
 * Binds order description beans to OrderInfoView rows created in code, passing along the pay
 * listener when one has been set.
 */
package com.pelmevo.zgjkj.adapters.usercenter;

import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.adapters.usercenter.orderinfo.OrderInfoView;
import com.pelmevo.common.common.bean.user.OrderDescriptionBean;

public class OrderDescriptionAdapter extends BaseRecyclerAdapter<OrderDescriptionBean>{

    private OrderInfoView.OrderPayListener orderPay;
    public void setOrderPay(OrderInfoView.OrderPayListener orderPay){
        this.orderPay=orderPay;
    }
    @Override
    protected void bindItemView(View view, OrderDescriptionBean item, int viewType, int position) {
        OrderInfoView markView= (OrderInfoView) view;
        // The listener is applied at bind time, so it reaches only rows bound after setOrderPay is
        // called.
        if(orderPay!=null){
            markView.setOrderPay(orderPay);
        }
        markView.setData(item);
    }

    @Override
    protected View createItemView(Context context, int viewType) {
        return new OrderInfoView(context);
    }

}
