package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import java.util.List;

/**
 * 结算台：订单的价格、优惠、可用卡券和支付方式。
 */
public class CheckstandBean {
    private List<ZhikuSecondListBean> coupons;
    private List<PayListBean> datas;
    private int discount;
    private String discountIcon;
    private String discountText;
    private int iconType;
    private String imgUrl;
    private List<String> notes;
    private String orderId;
    private String originalPriceText;
    private String priceText;
    private String thiftMoney;
    private String title;

    public List<ZhikuSecondListBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<ZhikuSecondListBean> coupons) {
        this.coupons = coupons;
    }

    public List<PayListBean> getDatas() {
        return datas;
    }

    public int getDiscount() {
        return discount;
    }

    public String getDiscountIcon() {
        return discountIcon;
    }

    public String getDiscountText() {
        return discountText;
    }

    public int getIconType() {
        return iconType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getNotes() {
        return notes;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalPriceText() {
        return originalPriceText;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getThiftMoney() {
        return thiftMoney;
    }

    public String getTitle() {
        return title;
    }

    public static class PayListBean {
        private int balance;
        private String desc;
        private String id;
        private String imgUrl;
        private boolean recommendation;
        private boolean selected;
        private String title;

        public int getBalance() {
            return balance;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean isRecommendation() {
            return recommendation;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getTitle() {
            return title;
        }
    }
}
