/*
 * Holds a list of FragmentVideoListBean entries with a cache value and a fetch time, plus whatever
 * fields BaseBean adds; all members are plain getters and setters.
 */
package com.pelmevo.zgjkj.beans.shareku;

import com.pelmevo.zgjkj.beans.FragmentVideoListBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class VideoListBean extends BaseBean {
    private int cache;
    private long gettime;
    private List<FragmentVideoListBean> datas;

    public int getCache() {
        return cache;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    public List<FragmentVideoListBean> getDatas() {
        return datas;
    }

    public void setDatas(List<FragmentVideoListBean> datas) {
        this.datas = datas;
    }
}
