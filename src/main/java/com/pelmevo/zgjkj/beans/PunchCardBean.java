package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;

public class PunchCardBean extends BaseBean {

    private String login_text1;
    private String login_text2;
    private String amount;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
