/*
 * Passes counter-screen requests to a CounterModel built by getModel: order info, order creation,
 * pay verification and pay order. It adds no logic of its own beyond the coupon check in
 * createOrder.
 */
package com.pelmevo.zhiku.ui.counter

import com.pelmevo.common.common.acfg.CommonViewModel
import model.CounterModel
import bean.OrderService

class CounterViewModel:CommonViewModel<OrderService,CounterModel>() {
    fun getOrderInfo(orderNo: String?) {
        model.getOrderInfo(orderNo)
    }

    fun createOrder(goodsId:String?,type:Int,couponId:Int?){
        // A null couponId ends the call quietly, so the model is never asked to create an order
        // without a coupon id.
        if (couponId==null){
            return
        }
        model.createOrder(goodsId,type,couponId)
    }

    override fun getModel() = CounterModel()

    fun getPayVerification(p: String?,type:String) {
        model.getPayVerification(p, type)
    }

    fun getPayOrder(payMode:Int,orderNo:String?,trade_no:String?,original_price:Double?,buy_price:Double?) {
        model.getPayOrder(payMode, orderNo, trade_no, original_price, buy_price)
    }
}
