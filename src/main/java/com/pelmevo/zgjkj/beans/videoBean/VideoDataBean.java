/*
 * Carries one page of video list items together with refresh and paging flags, stored as strings
 * and exposed through plain getters and setters.
 */
package com.pelmevo.zgjkj.beans.videoBean;

import java.util.List;

public class VideoDataBean {

    private List<TCVideoInfo> datas;
    private String refresh;
    /**
     * Defaults to "1", so a bean whose flag is never set reports another page.
     */
    private String loadMore = "1";//是否有下一页，1有下一页，0无下一页

    public List<TCVideoInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<TCVideoInfo> datas) {
        this.datas = datas;
    }

    public String getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(String loadMore) {
        this.loadMore = loadMore;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
