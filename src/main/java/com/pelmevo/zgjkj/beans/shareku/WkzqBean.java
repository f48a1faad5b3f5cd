/*
 * Bundles a fetch time with two lists, of ZhuanquBean and WkzqInfo entries, plus whatever fields
 * BaseBean adds, through plain getters and setters.
 */
package com.pelmevo.zgjkj.beans.shareku;

import com.pelmevo.zgjkj.beans.WkzqInfo;
import com.pelmevo.zgjkj.beans.ZhuanquBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class WkzqBean extends BaseBean {
    /**
     * A boxed Long, so it is null when unset; assigning that getGettime() result to a long throws
     * NullPointerException.
     */
    private Long gettime;
    List<ZhuanquBean> zhuanquBeanList;
    List<WkzqInfo> wkzqInfoList;

    public Long getGettime() {
        return gettime;
    }

    public void setGettime(Long gettime) {
        this.gettime = gettime;
    }

    public List<ZhuanquBean> getZhuanquBeanList() {
        return zhuanquBeanList;
    }

    public void setZhuanquBeanList(List<ZhuanquBean> zhuanquBeanList) {
        this.zhuanquBeanList = zhuanquBeanList;
    }

    public List<WkzqInfo> getWkzqInfoList() {
        return wkzqInfoList;
    }

    public void setWkzqInfoList(List<WkzqInfo> wkzqInfoList) {
        this.wkzqInfoList = wkzqInfoList;
    }
}
