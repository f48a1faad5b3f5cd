/*
 * Adds a list of CollegeOtherBean.DatasBean entries and a gettime value to what BaseBean provides,
 * through plain accessors only.
 */
package com.pelmevo.zgjkj.beans.college;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class MyCollCourseBean extends BaseBean {

    private List<CollegeOtherBean.DatasBean> datas;
    /**
     * A long that reads 0 when never set; datas reads null until set.
     */
    private long gettime;

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    public List<CollegeOtherBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CollegeOtherBean.DatasBean> datas) {
        this.datas = datas;
    }
}
