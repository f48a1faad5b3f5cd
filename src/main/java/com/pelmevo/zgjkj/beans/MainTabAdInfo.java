package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

/**
 * The reply for a tab's pop-up ad: the code and message of every reply (BaseBean), and in datas
 * the ad itself, or null when there is none.
 */
public class MainTabAdInfo extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /** The ad: its id (remembered so it shows once a day), image and the link it opens. */
    public static class DatasBean {
        private int id;
        private String imageUrl;
        private String url;

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
