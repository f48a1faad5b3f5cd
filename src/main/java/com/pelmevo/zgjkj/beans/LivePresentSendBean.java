package com.pelmevo.zgjkj.beans;

/**
 * 直播送礼的结果：结果码、提示和送出后剩下的积分。
 */
public class LivePresentSendBean {
    private int code;
    private String msg;
    private Integer score;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getScore() {
        return score;
    }
}
