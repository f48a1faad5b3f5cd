package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WkzqDetailBean extends BaseBean {

    private long gettime;
    private Datas datas;

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    public Datas getDatas() {
        return datas;
    }

    public void setDatas(Datas datas) {
        this.datas = datas;
    }

    public static class Datas implements Serializable {
        private String name;
        private String desc;
        private String imgurl;
        private String shareImg;
        private String shareTitle;
        private String shareUrl;
        private ArrayList<DocsBean> docs;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public ArrayList<DocsBean> getDocs() {
            return docs;
        }

        public void setDocs(ArrayList<DocsBean> docs) {
            this.docs = docs;
        }

        public static class DocsBean implements Serializable {
            private int id;
            private String name;
            private String docformat;
            private double price;
            private String priceText;
            private String priceTextVip;
            private int readtimes;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDocformat() {
                return docformat;
            }

            public void setDocformat(String docformat) {
                this.docformat = docformat;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPriceText() {
                return priceText;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public String getPriceTextVip() {
                return priceTextVip;
            }

            public void setPriceTextVip(String priceTextVip) {
                this.priceTextVip = priceTextVip;
            }

            public int getReadtimes() {
                return readtimes;
            }

            public void setReadtimes(int readtimes) {
                this.readtimes = readtimes;
            }

        }

    }
}
