/*
 * Holds music list rows of type MusicListBean.DatasBean plus refresh and loadMore values kept as
 * Strings, not booleans; unlike the sibling beans it does not extend BaseBean, and all fields
 * start null.
 */
package com.pelmevo.zgjkj.beans.zixun;

import java.util.List;

public class MusicListData {
    private String refresh;
    private String loadMore;
    private List<MusicListBean.DatasBean> datas;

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

    public List<MusicListBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MusicListBean.DatasBean> datas) {
        this.datas = datas;
    }
}
