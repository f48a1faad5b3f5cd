package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class PunchCardDetailsBean extends BaseBean {

    private boolean dakaed;
    private String count;
    private String login_text1;
    private String login_text2;
    private String unlogin_text1;
    private String unlogin_text2;
    private List<PunchData> datas;

    public boolean isDakaed() {
        return dakaed;
    }

    public void setDakaed(boolean dakaed) {
        this.dakaed = dakaed;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLogin_text1() {
        return login_text1;
    }

    public void setLogin_text1(String login_text1) {
        this.login_text1 = login_text1;
    }

    public String getLogin_text2() {
        return login_text2;
    }

    public void setLogin_text2(String login_text2) {
        this.login_text2 = login_text2;
    }

    public String getUnlogin_text1() {
        return unlogin_text1;
    }

    public void setUnlogin_text1(String unlogin_text1) {
        this.unlogin_text1 = unlogin_text1;
    }

    public String getUnlogin_text2() {
        return unlogin_text2;
    }

    public void setUnlogin_text2(String unlogin_text2) {
        this.unlogin_text2 = unlogin_text2;
    }

    public List<PunchData> getDatas() {
        return datas;
    }

    public void setDatas(List<PunchData> datas) {
        this.datas = datas;
    }

    public static class PunchData implements Serializable {
    }
}
