package com.pelmevo.zgjkj.beans.zixun;

/** Audio news lists. */
public class MusicListBean {

    /** One audio news item: its news id and title. */
    public static class DatasBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
