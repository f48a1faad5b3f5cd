package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.util.List;

/**
 * 文库文档的阅读页：文档信息、付费设置和各页图片。
 */
public class ImagePagerBean extends BaseBean {
    private Datas datas;

    public Datas getDatas() {
        return datas;
    }

    public static class Datas {
        private String desc;
        private int id;
        private double price;
        private int readPageNumber;
        private String shareImg;
        private String shareTitle;
        private String shareUrl;
        private boolean collected;
        private String discountIcon;
        private String docformat;
        private String name;
        private String openVipTip;
        private int pagetotal;
        private int payOperation;
        private int paypoint;
        private String priceText;
        private String readCount;
        private boolean isbuy;
        private List<Pages> pages;

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public int getReadPageNumber() {
            return readPageNumber;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public String getDiscountIcon() {
            return discountIcon;
        }

        public String getDocformat() {
            return docformat;
        }

        public String getName() {
            return name;
        }

        public String getOpenVipTip() {
            return openVipTip;
        }

        public int getPagetotal() {
            return pagetotal;
        }

        public int getPayOperation() {
            return payOperation;
        }

        public int getPaypoint() {
            return paypoint;
        }

        public String getPriceText() {
            return priceText;
        }

        public String getReadCount() {
            return readCount;
        }

        public boolean isIsbuy() {
            return isbuy;
        }

        public void setIsbuy(boolean isbuy) {
            this.isbuy = isbuy;
        }

        public boolean isbuy() {
            return isbuy;
        }

        public List<Pages> getPages() {
            return pages;
        }

        public static class Pages {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
