package com.pelmevo.zgjkj.beans.shareku;

import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.ArrayList;

public class NewTopBean extends BaseBean {
    private long gettime;
    /**
     * Both lists are ArrayList rather than List, so a setter caller must pass an ArrayList.
     */
    private ArrayList<ArticleBean> recommmNews;
    private ArrayList<ArticleBean> newsList;
    /**
     * The overrides below route result through this field, so BaseBean's own getResult/setResult
     * are not used for instances of this class.
     */
    private String result;

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public void setResult(String result) {
        this.result = result;
    }

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    public ArrayList<ArticleBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<ArticleBean> newsList) {
        this.newsList = newsList;
    }

    public ArrayList<ArticleBean> getRecommmNews() {
        return recommmNews;
    }

    public void setRecommmNews(ArrayList<ArticleBean> recommmNews) {
        this.recommmNews = recommmNews;
    }
}
