/*
 * Carries a list of UserData entries, each holding six String fields for a short video item; all
 * are stored and returned without checks.
 */
package com.pelmevo.zgjkj.beans.zixun;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class ShortVideoBean extends BaseBean {

    private List<UserData> userdatas;

    public List<UserData> getUserdatas() {
        return userdatas;
    }

    public void setUserdatas(List<UserData> userdatas) {
        this.userdatas = userdatas;
    }

    /**
     * Every field, including cuont, is a String, so numeric use needs parsing, and each reads null
     * until its setter is called.
     */
    public static class UserData {

        /**
         * Field names such as titel, imagurl and cuont are spelled as they stand, and the accessor
         * names follow them exactly, so code binding data to this class must use those spellings.
         */
        private String titel;
        private String imagurl;
        private String videourl;
        private String photo;
        private String source;
        private String cuont;

        public String getTitel() {
            return titel;
        }

        public void setTitel(String titel) {
            this.titel = titel;
        }

        public String getImagurl() {
            return imagurl;
        }

        public void setImagurl(String imagurl) {
            this.imagurl = imagurl;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCuont() {
            return cuont;
        }

        public void setCuont(String cuont) {
            this.cuont = cuont;
        }
    }
}
