package com.pelmevo.zgjkj.beans.zhiku5000;

import java.util.List;

/** A ranking card of the library home: tip, title, summary, the link it opens, its colour (hex without #) and its entries. */
public class ZhikuRankListBean {
    private String toptip;
    private String title;
    private String allDes;
    private String action;
    private String color;
    private List<RankListData> datas;

    public String getToptip() {
        return toptip;
    }

    public String getTitle() {
        return title;
    }

    public String getAllDes() {
        return allDes;
    }

    public String getAction() {
        return action;
    }

    public String getColor() {
        return color;
    }

    public List<RankListData> getDatas() {
        return datas;
    }

    /** One entry of the ranking: its place, title and lesson count. */
    public static class RankListData {
        private String index;
        private String title;
        private String lessionCount;

        public String getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }

        public String getLessionCount() {
            return lessionCount;
        }
    }
}
