/*
 * Holds three lists of UserLabelBean, the same label type UserCenterBean uses for tags. Unlike the
 * other beans it does not extend BaseBean. Its lists have no initializer, so each is null until
 * set, and nothing keeps the three lists consistent with one another.
 */
package com.pelmevo.zgjkj.beans.usercenter;

import com.pelmevo.common.common.bean.user.UserLabelBean;

import java.util.List;

public class UserLabelManagerBean {
    private List<UserLabelBean> sysLabels;
    private List<UserLabelBean> selectedLabels;
    private List<UserLabelBean> libLabels;

    public List<UserLabelBean> getSysLabels() {
        return sysLabels;
    }

    public void setSysLabels(List<UserLabelBean> sysLabels) {
        this.sysLabels = sysLabels;
    }

    public List<UserLabelBean> getSelectedLabels() {
        return selectedLabels;
    }

    public void setSelectedLabels(List<UserLabelBean> selectedLabels) {
        this.selectedLabels = selectedLabels;
    }

    public List<UserLabelBean> getLibLabels() {
        return libLabels;
    }

    public void setLibLabels(List<UserLabelBean> libLabels) {
        this.libLabels = libLabels;
    }
}
