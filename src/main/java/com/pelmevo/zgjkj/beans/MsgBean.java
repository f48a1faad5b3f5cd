/*
 * Extends BaseBean with a cache flag, a fetch time and a list of MsgInfo messages.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class MsgBean extends BaseBean {


    /**
     * cache : 0
     * datas : [{"ctime":1541495155,"id":0,"readTime":1541495224,"readTimeStr":"2018-11-06 12:13:44","readed":1,"title":"啦啦啦啦","type":0},{"ctime":1541495155,"id":1,"readTime":0,"readTimeStr":"2018-11-06 12:13:44","readed":0,"title":"啦啦啦啦","type":0}]
     * gettime : 1541496445
     */

    private int cache;
    /**
     * Null until set. getDatas returns the stored list itself, so edits made through it change
     * this bean.
     */
    private List<MsgInfo> datas;
    /**
     * Kept as a long, and this bean applies no unit conversion to it.
     */
    private long gettime;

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

    public List<MsgInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<MsgInfo> datas) {
        this.datas = datas;
    }

}
