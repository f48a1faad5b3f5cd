package com.pelmevo.zgjkj.beans.usercenter;

import java.io.Serializable;

/** Documents of a user's page. */
public class UserCenterDocBean {

    /** One document: its id, name, format (doc, ppt ...), date and read count. */
    public static class DatasBean implements Serializable {
        private String docId;
        private String name;
        private String docformat;
        private String date;
        private String readCount;

        public String getDocId() {
            return docId;
        }

        public String getName() {
            return name;
        }

        public String getDocformat() {
            return docformat;
        }

        public String getDate() {
            return date;
        }

        public String getReadCount() {
            return readCount;
        }
    }
}
