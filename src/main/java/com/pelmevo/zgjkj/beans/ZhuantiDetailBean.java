package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import java.util.List;

/** A special topic: its header texts and picture, its share link and its sections of news. */
public class ZhuantiDetailBean {
    private int id;
    private int type;
    private String title;
    private String summary;
    private long publishedtime;
    private String img;
    private String url;
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public long getPublishedtime() {
        return publishedtime;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One section of the topic: its tab title and its news. */
    public static class ListBean {
        private String title;
        private List<NewTopBean4001.DatasBean> sublist;

        public String getTitle() {
            return title;
        }

        public List<NewTopBean4001.DatasBean> getSublist() {
            return sublist;
        }
    }
}
