/*
 * Connects the order detail screen to OrderDetailModel. The base view model gets its model from
 * getModel, and orderDetail passes the id to that model unchanged.
 */
package com.pelmevo.usercenter.ui.usercenter.order.detail

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.user.OrderDescriptionBean
import order.OrderDetailModel

class OrderDetailsViewModel :
    CommonViewModel<OrderDescriptionBean?, OrderDetailModel>() {
    override fun getModel(): OrderDetailModel {
        return OrderDetailModel()
    }

    fun orderDetail(orderId: String?) {
        model.requestOrderDetail(orderId)
    }
}
