/*
 * Adds to BaseResponse a payload of type T, read from the "data" or the "datas" key; Gson needs
 * the full generic type to fill T.
 */
package com.pelmevo.common.common.bean;

import com.google.gson.annotations.SerializedName;

public class DataBeanEx<T> extends BaseResponse {

    @SerializedName("data")
    private T data;
    @SerializedName("datas")
    private T datas;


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

}
