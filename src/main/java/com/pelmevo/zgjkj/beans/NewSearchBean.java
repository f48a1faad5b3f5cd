package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewSearchBean extends BaseBean {

    private long gettime;
    private boolean searchNoResult;
    private String title;
    private String content;
    private ArrayList<Datas> datas;

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    public boolean isSearchNoResult() {
        return searchNoResult;
    }

    public void setSearchNoResult(boolean searchNoResult) {
        this.searchNoResult = searchNoResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<Datas> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Datas> datas) {
        this.datas = datas;
    }

    public static class Datas implements Serializable {
        private int followStatus;
        private String authIcon;
        private String backgroundColor;
        private int courseType;
        private long ctime;
        private List<SearchSecondBean> datas;
        private String desc;
        private String fans;
        private int hasLine;
        private String id;
        private String image;
        private String labels;
        private String lessonNumberText;
        private int more;
        private String orgPropty;
        private String originPriceText;
        private String payNumberText;
        private int price;
        private String priceText;
        private String publishedtimestr;
        private String retType;
        private int searchType;
        private String searchWord;
        private String[] searchWords;
        private String summary;
        private String title;
        private String type;
        private String unit;
        private int vip;
        private List<Articles> articles;

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public List<SearchSecondBean> getDatas() {
            return datas;
        }

        public void setDatas(List<SearchSecondBean> datas) {
            this.datas = datas;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public int getHasLine() {
            return hasLine;
        }

        public void setHasLine(int hasLine) {
            this.hasLine = hasLine;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getLessonNumberText() {
            return lessonNumberText;
        }

        public void setLessonNumberText(String lessonNumberText) {
            this.lessonNumberText = lessonNumberText;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public String getOrgPropty() {
            return orgPropty;
        }

        public void setOrgPropty(String orgPropty) {
            this.orgPropty = orgPropty;
        }

        public String getOriginPriceText() {
            return originPriceText;
        }

        public void setOriginPriceText(String originPriceText) {
            this.originPriceText = originPriceText;
        }

        public String getPayNumberText() {
            return payNumberText;
        }

        public void setPayNumberText(String payNumberText) {
            this.payNumberText = payNumberText;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public String getPublishedtimestr() {
            return publishedtimestr;
        }

        public void setPublishedtimestr(String publishedtimestr) {
            this.publishedtimestr = publishedtimestr;
        }

        public String getRetType() {
            return retType;
        }

        public void setRetType(String retType) {
            this.retType = retType;
        }

        public int getSearchType() {
            return searchType;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        public String getSearchWord() {
            return searchWord;
        }

        public void setSearchWord(String searchWord) {
            this.searchWord = searchWord;
        }

        public String[] getSearchWords() {
            return searchWords;
        }

        public void setSearchWords(String[] searchWords) {
            this.searchWords = searchWords;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public List<Articles> getArticles() {
            return articles;
        }

        public void setArticles(List<Articles> articles) {
            this.articles = articles;
        }

        public static class Articles implements Serializable {
            private int id;
            private int retType;
            private String routerUrl;
            private String url;
            private boolean zhuanti;
            // Kept for the card the related strip draws (NewsSearchRelatedAdapter reads them).
            private String title;
            private String image;
            private int imgCounts;
            private String publishedtimestr;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getRetType() {
                return retType;
            }

            public void setRetType(int retType) {
                this.retType = retType;
            }

            public String getRouterUrl() {
                return routerUrl;
            }

            public void setRouterUrl(String routerUrl) {
                this.routerUrl = routerUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public boolean isZhuanti() {
                return zhuanti;
            }

            public void setZhuanti(boolean zhuanti) {
                this.zhuanti = zhuanti;
            }

        }

        public static class SearchSecondBean implements Serializable {
            private String id;
            private String keyword;
            private String title;
            private String summary;
            private String image;
            private long ctime;
            private String type;
            private String retType;
            private int price;
            private String priceText;
            private String originPriceText;
            private String payNumberText;
            private String lessonNumberText;
            private int vip;
            private List<Articles> articles;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public long getCtime() {
                return ctime;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getRetType() {
                return retType;
            }

            public void setRetType(String retType) {
                this.retType = retType;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getPriceText() {
                return priceText;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public String getOriginPriceText() {
                return originPriceText;
            }

            public void setOriginPriceText(String originPriceText) {
                this.originPriceText = originPriceText;
            }

            public String getPayNumberText() {
                return payNumberText;
            }

            public void setPayNumberText(String payNumberText) {
                this.payNumberText = payNumberText;
            }

            public String getLessonNumberText() {
                return lessonNumberText;
            }

            public void setLessonNumberText(String lessonNumberText) {
                this.lessonNumberText = lessonNumberText;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public List<Articles> getArticles() {
                return articles;
            }

            public void setArticles(List<Articles> articles) {
                this.articles = articles;
            }

        }

    }
}
