/*
 * Holds a list of NewTopBean4001.DatasBean items and two strings, refresh and loadMore, through
 * plain getters and setters that neither check nor copy values.
 */
package com.pelmevo.zgjkj.beans.usercenter5000;

import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;

import java.util.List;

public class UsercenterHomepage {

    private String refresh;
    private String loadMore;
    private List<NewTopBean4001.DatasBean> datas;

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public String getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(String loadMore) {
        this.loadMore = loadMore;
    }

    public List<NewTopBean4001.DatasBean> getDatas() {
        return datas;
    }

    /**
     * The caller's list reference is stored as given, so later changes to that list show through
     * getDatas.
     */
    public void setDatas(List<NewTopBean4001.DatasBean> datas) {
        this.datas = datas;
    }
}
