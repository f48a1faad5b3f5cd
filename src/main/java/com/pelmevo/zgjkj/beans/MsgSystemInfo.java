package com.pelmevo.zgjkj.beans;

import java.util.List;

/** A page of system messages; gettime is the time to ask from next (last_item_time). */
public class MsgSystemInfo {
    private long gettime;
    private List<SystemBean> datas;

    public long getGettime() {
        return gettime;
    }

    public List<SystemBean> getDatas() {
        return datas;
    }

    /** One system message: type 0 text only, 1 with a picture. */
    public static class SystemBean {
        private int type;
        private String title;
        private String content;
        private String image;
        private long ctime;
        /** The page a type 1 message opens. */
        private String url;

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public long getCtime() {
            return ctime;
        }
}
}
