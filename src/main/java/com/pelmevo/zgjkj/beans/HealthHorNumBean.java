/*
 * Holds one page of FollowRecommendBean items, the type nested in NewTopBean4001, together with
 * load_more, a string kept exactly as set and not converted to a flag.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;

import java.util.List;

public class HealthHorNumBean {


    private List<NewTopBean4001.DatasBean.FollowRecommendBean> datas;
    private String load_more;

    public String getLoad_more() {
        return load_more;
    }

    public void setLoad_more(String load_more) {
        this.load_more = load_more;
    }

    public List<NewTopBean4001.DatasBean.FollowRecommendBean> getDatas() {
        return datas;
    }

    public void setDatas(List<NewTopBean4001.DatasBean.FollowRecommendBean> datas) {
        this.datas = datas;
    }

}
