package com.pelmevo.zgjkj.beans.college;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class OnTheCalendarBean extends BaseBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
    }
}
