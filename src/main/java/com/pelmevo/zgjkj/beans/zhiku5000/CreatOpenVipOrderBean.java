package com.pelmevo.zgjkj.beans.zhiku5000;

/**
 * 开通会员下单结果：订单号和交给支付 SDK 的订单信息。
 */
public class CreatOpenVipOrderBean {
    private String orderId;
    private String orderinfo;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderinfo() {
        return orderinfo;
    }
}
