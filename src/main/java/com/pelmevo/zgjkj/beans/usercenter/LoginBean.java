package com.pelmevo.zgjkj.beans.usercenter;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

/**
 * 登录结果：datas 里是登录的会员卡号、token 和用户 id。
 */
public class LoginBean extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String memcard;
        private String token;
        private String userid;

        public String getMemcard() {
            return memcard;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
