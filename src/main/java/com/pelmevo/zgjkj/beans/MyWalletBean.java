/*
 * Extends BaseBean with wallet values: a balance, a push time, a pay-pass value, a list of
 * WithdrawalsBean.Datas entries, and text for price, coin and score. It is Serializable, so
 * serializing it also serializes the datas list and each of its entries.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyWalletBean extends BaseBean implements Serializable{

    /**
     * Changing this number makes instances serialized before the change fail to read back.
     */
    private static final long serialVersionUID = -2859105881425670395L;

    /**
     * datas : []
     * balance : 5.0085
     * pushtime : 1542792793371
     * paypass : 1
     */

    private String balance;
    /**
     * pushtime is a long while balance is a string, so a fractional balance such as the sample's
     * is kept as exact text with no rounding.
     */
    private long pushtime;
    private String paypass;
    private List<WithdrawalsBean.Datas> datas;
    private String priceText;
    private String coin; // 收益
    private String score; // 积分
    private String scoreTip; // 积分说明

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreTip() {
        return scoreTip;
    }

    public void setScoreTip(String scoreTip) {
        this.scoreTip = scoreTip;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public long getPushtime() {
        return pushtime;
    }

    public void setPushtime(long pushtime) {
        this.pushtime = pushtime;
    }

    public List<WithdrawalsBean.Datas> getDatas() {
        return datas;
    }

    public void setDatas(List<WithdrawalsBean.Datas> datas) {
        this.datas = datas;
    }

    public String getPaypass() {
        return paypass;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * This static method and the next one return the same constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
