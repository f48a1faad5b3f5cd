package com.pelmevo.common.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A response whose payload is one object under data or a list under datas (a page of a list); the
 * paging and score fields come from BaseResponse.
 */
public class DataBean<T> extends BaseResponse {

    @SerializedName("data")
    private T data;
    @SerializedName("datas")
    private List<T> datas;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }
}
