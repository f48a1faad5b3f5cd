package com.pelmevo.zgjkj.beans.usercenter;

import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class DisCoverListBean extends BaseBean {

    private long gettime;
    private List<ActivityBean> activityBeanList;

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    public List<ActivityBean> getActivityBeanList() {
        return activityBeanList;
    }

    public void setActivityBeanList(List<ActivityBean> activityBeanList) {
        this.activityBeanList = activityBeanList;
    }
}
