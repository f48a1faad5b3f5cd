/*
 * Holds one coupon's data, with amounts kept as strings and the usage rule, availability and
 * selection as separate fields. A separate showTipOpen flag sits alongside the fields listed in
 * the sample. The bean does no arithmetic and no checks, and each setter stores its value as is.
 * Consistency between fields such as disable and enableDiscountText therefore depends on the
 * caller.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * desc   : 我的优惠券
 */
public class MyCouponBean implements Serializable {

    /**
     * discountId : 52
     * cumulativeStatus : 2
     * actualPrice : 100
     * discountPrice : 10
     * disable : 0
     * selDiscount : true
     * enableDiscountText : 可使用该优惠券并抵扣10元
     * title : 十元券标题
     * subTitle : 副标题
     * endTimeText : 2021-09-15 09:02到期
     * showTip : 36位标志码
     */

    private String discountId; // 优惠券id
    /**
     * Kept as an int, so any value outside the three listed codes is stored without complaint.
     */
    private int cumulativeStatus; // 优惠券使用规则 1满该金额并且订单叠加优惠金额不少于订单总金额70%使用 2满该金额使用 3同优惠券或叠加优惠时，使用优惠券
    /**
     * actualPrice, moneyMiane and discountPrice are strings, so comparing or summing them needs
     * parsing first. For example, compared as text, "9" sorts after "10".
     */
    private String actualPrice; // 满足使用优惠券金额
    private String moneyMiane; // 能减免的金额
    private String discountPrice; // 此优惠券抵扣钱
    private int disable; // 此优惠券是否可用 0 可用 1不可用 2超过有效期
    /**
     * selDiscount is its own boolean and is not derived from disable, so a coupon marked unusable
     * can still hold true here if set that way.
     */
    private boolean selDiscount; // 此优惠券是否被选中 只限盖5000科目使用
    private String enableDiscountText; // 此优惠券不可用提示文本
    private String title;
    private String subTitle;
    private String endTimeText; //到期时间
    private String showTip;

    /**
     * Unlike the other fields, this one has an explicit false initializer, and it has no entry in
     * the sample above.
     */
    private boolean showTipOpen = false;
    public String getMoneyMiane() {
        return moneyMiane;
    }

    public void setMoneyMiane(String moneyMiane) {
        this.moneyMiane = moneyMiane;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public int getCumulativeStatus() {
        return cumulativeStatus;
    }

    public void setCumulativeStatus(int cumulativeStatus) {
        this.cumulativeStatus = cumulativeStatus;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public boolean isShowTipOpen() {
        return showTipOpen;
    }

    public void setShowTipOpen(boolean showTipOpen) {
        this.showTipOpen = showTipOpen;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getDisable() {
        return disable;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    public boolean isSelDiscount() {
        return selDiscount;
    }

    public void setSelDiscount(boolean selDiscount) {
        this.selDiscount = selDiscount;
    }

    public String getEnableDiscountText() {
        return enableDiscountText;
    }

    public void setEnableDiscountText(String enableDiscountText) {
        this.enableDiscountText = enableDiscountText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getEndTimeText() {
        return endTimeText;
    }

    public void setEndTimeText(String endTimeText) {
        this.endTimeText = endTimeText;
    }

    public String getShowTip() {
        return showTip;
    }

    public void setShowTip(String showTip) {
        this.showTip = showTip;
    }

}
