/*
 * Wraps a list of day-course entries in a response, reusing the calendar bean's DatasBean element
 * type and the status fields inherited from BaseBean.
 */
package com.pelmevo.zgjkj.beans.college;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class SelectDayCourseBean extends BaseBean {

    private List<OnTheCalendarBean.DatasBean> datas;

    public List<OnTheCalendarBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<OnTheCalendarBean.DatasBean> datas) {
        this.datas = datas;
    }


}
