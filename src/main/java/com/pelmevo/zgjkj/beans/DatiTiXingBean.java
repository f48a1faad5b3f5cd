package com.pelmevo.zgjkj.beans;

/**
 * 提醒好友答题的结果：type 1、2 时带回按钮的新状态和文字，result 为提示语。
 */
public class DatiTiXingBean {
    private int type;
    private int status;
    private String buttonText;
    private String result;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getResult() {
        return result;
    }
}
