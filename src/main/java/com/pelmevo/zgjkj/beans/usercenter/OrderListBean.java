/*
 * Wraps a list of OrderDescriptionBean entries together with loadMore and refresh markers; unlike
 * the shareku beans, it does not extend BaseBean.
 */
package com.pelmevo.zgjkj.beans.usercenter;

import com.pelmevo.common.common.bean.user.OrderDescriptionBean;

import java.util.List;

public class OrderListBean {
    private List<OrderDescriptionBean> datas;
    /**
     * Both markers are plain strings, null until set, with no parsing here.
     */
    private String loadMore;
    private String refresh;

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public String getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(String loadMore) {
        this.loadMore = loadMore;
    }


    public List<OrderDescriptionBean> getDatas() {
        return datas;
    }

    public void setDatas(List<OrderDescriptionBean> datas) {
        this.datas = datas;
    }
}
