package com.pelmevo.zgjkj.beans.zhiku5000;

import java.io.Serializable;
import java.util.List;

/**
 * A user (or institution) found by a search: id is the member card, followStatus 0 not followed; fans and unit as shown; the articles found with them.
 */
public class UserAccuracyDataBean implements Serializable {
    private String id;
    private String title;
    private String image;
    private String authIcon;
    private String orgPropty;
    private String summary;
    private String url;
    private String routerUrl;
    private String fans;
    private String unit;
    private int followStatus;
    private int hasLine;
    private List<Articles> articles;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAuthIcon() {
        return authIcon;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    public String getOrgPropty() {
        return orgPropty;
    }

    public void setOrgPropty(String orgPropty) {
        this.orgPropty = orgPropty;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getHasLine() {
        return hasLine;
    }

    public void setHasLine(int hasLine) {
        this.hasLine = hasLine;
    }

    public List<Articles> getArticles() {
        return articles;
    }

    public void setArticles(List<Articles> articles) {
        this.articles = articles;
    }

    public static class Articles implements Serializable {
        private String id;
        private int retType;
        private String title;
        private String image;
        private int imgCounts;
        private String url;
        private String routerUrl;
        private String publishedtimestr;
        private int followStatus;
        private boolean zhuanti;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRetType() {
            return retType;
        }

        public void setRetType(int retType) {
            this.retType = retType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getImgCounts() {
            return imgCounts;
        }

        public void setImgCounts(int imgCounts) {
            this.imgCounts = imgCounts;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRouterUrl() {
            return routerUrl;
        }

        public void setRouterUrl(String routerUrl) {
            this.routerUrl = routerUrl;
        }

        public String getPublishedtimestr() {
            return publishedtimestr;
        }

        public void setPublishedtimestr(String publishedtimestr) {
            this.publishedtimestr = publishedtimestr;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public boolean isZhuanti() {
            return zhuanti;
        }

        public void setZhuanti(boolean zhuanti) {
            this.zhuanti = zhuanti;
        }
    }
}
