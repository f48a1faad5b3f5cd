/*
 * Payment-order response that adds to BaseBean a top-level orderinfo string and an OrderDataBean
 * with its own orderinfo and an int payType. The two orderinfo fields are independent: setting one
 * never updates the other, so a caller reads whichever one the response filled.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;


public class PayOrderBean extends BaseBean implements Serializable {


    private OrderDataBean data;
    private String orderinfo;

    public OrderDataBean getData() {
        return data;
    }

    public void setData(OrderDataBean data) {
        this.data = data;
    }

    public String getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(String orderinfo) {
        this.orderinfo = orderinfo;
    }

    public static class OrderDataBean implements Serializable {

        private String orderinfo;
        private int payType;

        public String getOrderinfo() {
            return orderinfo;
        }

        public void setOrderinfo(String orderinfo) {
            this.orderinfo = orderinfo;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
}
