package com.pelmevo.zgjkj.utils;

import com.pelmevo.zgjkj.beans.usercenter.CountryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries and regions offered by ChooseCountryActivity, with their dialing codes: title rows
 * (type 0) followed by the country rows (type 1) under them.
 */
public class CountryList {

    private static final String[][] COMMON = {
            {"中国", "86"}, {"中国香港", "852"}, {"中国澳门", "853"}, {"中国台湾", "886"}};

    private static final String[][] OTHERS = {
            {"澳大利亚", "61"}, {"德国", "49"}, {"法国", "33"}, {"韩国", "82"}, {"加拿大", "1"},
            {"马来西亚", "60"}, {"美国", "1"}, {"日本", "81"}, {"新加坡", "65"}, {"新西兰", "64"},
            {"英国", "44"}};

    public List<CountryEntity> getCountryList() {
        List<CountryEntity> list = new ArrayList<>();
        add(list, "常用地区", COMMON);
        add(list, "其他国家和地区", OTHERS);
        return list;
    }

    private static void add(List<CountryEntity> list, String title, String[][] rows) {
        list.add(entity(title, "", 0));
        for (String[] row : rows) {
            list.add(entity(row[0], row[1], 1));
        }
    }

    private static CountryEntity entity(String county, String code, int type) {
        CountryEntity entity = new CountryEntity();
        entity.setCounty(county);
        entity.setCode(code);
        entity.setType(type);
        return entity;
    }
}
