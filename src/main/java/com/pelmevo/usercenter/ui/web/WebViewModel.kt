/*
 * A thin view model that forwards the web page's two payment calls to the WebModel returned by
 * getModel: creating a VIP order and verifying an order after payment, with the order id and
 * payment channel.
 */
package com.pelmevo.usercenter.ui.web

import webmodel.PayOrderData
import webmodel.WebModel
import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.request_body.VipPayCreateOrderBody

class WebViewModel : CommonViewModel<PayOrderData, WebModel>() {

    override fun getModel(): WebModel {
        return WebModel()
    }

    /**
     * 支付成功后通知服务器
     * @param orderId 订单ID
     * @param paymentChannel 支付渠道
     */
    fun orderPayVerify(orderId: String?,paymentChannel: String?){
        model.orderPayVerify(orderId,paymentChannel)
    }

    /**
     * 开通个人会员
     */
    fun payVip(vipPayCreateOrder:VipPayCreateOrderBody){
        model.payVip(vipPayCreateOrder)
    }

}
