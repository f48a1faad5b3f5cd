package com.pelmevo.zgjkj.beans.zhiku5000;

import java.util.List;

/** A quality author's page: the author's card and follow state, the header texts, counts and labels, the share texts, and a page of the author's items (refresh/loadMore keys; loadMore "-1" when no more). */
public class ZhikuHighDetailsBean {
    private int authorId;
    private String memcard;
    private String nick;
    private String imgUrl;
    private String highDescribe;
    private int isfollow;
    private String highHeaderContent;
    private String highHeadeRbright;
    private String lessionCount;
    private String readCount;
    private List<DocLabels> docLabels;
    private String shareUrl;
    private String shareTitle;
    private String shareImg;
    private String shareDesc;
    private String refresh;
    private String loadMore;
    private List<ZhikuSecondListBean> authorDatas;

    public int getAuthorId() {
        return authorId;
    }

    public String getMemcard() {
        return memcard;
    }

    public String getNick() {
        return nick;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHighDescribe() {
        return highDescribe;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public String getHighHeaderContent() {
        return highHeaderContent;
    }

    public String getHighHeadeRbright() {
        return highHeadeRbright;
    }

    public String getLessionCount() {
        return lessionCount;
    }

    public String getReadCount() {
        return readCount;
    }

    public List<DocLabels> getDocLabels() {
        return docLabels;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getRefresh() {
        return refresh;
    }

    public String getLoadMore() {
        return loadMore;
    }

    public List<ZhikuSecondListBean> getAuthorDatas() {
        return authorDatas;
    }

    /** One label of the author's documents. */
    public static class DocLabels {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
