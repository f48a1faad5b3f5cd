package com.pelmevo.zgjkj.beans.usercenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CountryEntity implements Serializable, MultiItemEntity {

    private String code;
    private String county;
    private int type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The row kind for ChooseCountryAdapter: 0 a title, 1 a country. */
    @Override
    public int getItemType() {
        return type;
    }
}
