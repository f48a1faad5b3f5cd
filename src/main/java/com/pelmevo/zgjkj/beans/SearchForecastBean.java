package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Search suggestions while typing: the suggested rows (datas), each of which carries its own
 * suggestion (a SearchForecastBean whose keyword may hold HTML markup for the matched part).
 */
public class SearchForecastBean<T> implements Serializable {
    private String keyword;
    private List<T> datas;

    public String getKeyword() {
        return keyword;
    }

    public List<T> getDatas() {
        return datas;
    }
}
