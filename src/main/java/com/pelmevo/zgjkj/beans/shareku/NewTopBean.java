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
     * The overrides below keep result in this field as well as in BaseBean; the field is transient,
     * so JSON parsing fills BaseBean's copy, which getResult falls back to.
     */
    private transient String result;

    @Override
    public String getResult() {
        return result != null ? result : super.getResult();
    }

    @Override
    public void setResult(String result) {
        this.result = result;
        super.setResult(result);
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
