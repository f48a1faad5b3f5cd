/*
 * Carries a list of ZmtBean entries and a gettime value on top of BaseBean; both fields start
 * null, since gettime is a boxed Long rather than a primitive.
 */
package com.pelmevo.zgjkj.beans.zhuoshuo;

import com.pelmevo.zgjkj.beans.ZmtBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class ZsAuthorBean extends BaseBean {
    private List<ZmtBean> zmtBeanList;
    private Long gettime;

    public List<ZmtBean> getZmtBeanList() {
        return zmtBeanList;
    }

    public void setZmtBeanList(List<ZmtBean> zmtBeanList) {
        this.zmtBeanList = zmtBeanList;
    }

    public Long getGettime() {
        return gettime;
    }

    public void setGettime(Long gettime) {
        this.gettime = gettime;
    }


}
