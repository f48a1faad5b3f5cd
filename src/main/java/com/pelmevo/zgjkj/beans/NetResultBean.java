package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * The envelope around most api replies: a result code (0 is success), the server's message, and
 * the payload, which the server puts under either data or datas.
 */
public class NetResultBean<T> implements Serializable {
    private int code;
    private String errorMsg;
    private T data;
    private T datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getDatas() {
        return datas;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "NetResultBean{code=" + code + ", errorMsg='" + errorMsg + "', data=" + data + ", datas=" + datas + '}';
    }
}
