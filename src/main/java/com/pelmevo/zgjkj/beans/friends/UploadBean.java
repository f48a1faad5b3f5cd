/*
 * Models an upload response as a list of DatasBean results, each with its own code, error message,
 * thumFlag and imgurl.
 */
package com.pelmevo.zgjkj.beans.friends;

import com.google.gson.annotations.SerializedName;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UploadBean extends BaseBean implements Serializable {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Maps the JSON key code onto codeX, which keeps each item's status distinct in name from
         * the code and errorMsg the outer bean inherits from BaseBean. Gson reads this annotation,
         * so renaming the field does not change the key.
         */
        @SerializedName("code")
        private int codeX;
        /**
         * The same mapping for the errorMsg key, stored as errorMsgX.
         */
        @SerializedName("errorMsg")
        private String errorMsgX;
        private String thumFlag;
        private String imgurl;

        public int getCodeX() {
            return codeX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public String getErrorMsgX() {
            return errorMsgX;
        }

        public void setErrorMsgX(String errorMsgX) {
            this.errorMsgX = errorMsgX;
        }

        public String getThumFlag() {
            return thumFlag;
        }

        public void setThumFlag(String thumFlag) {
            this.thumFlag = thumFlag;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
