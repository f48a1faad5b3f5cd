/*
 * Groups two lists of MyFragmentMenuBean items, commodity and signs, with taskNums and
 * integralNums held as strings, all through plain accessors.
 */
package com.pelmevo.zgjkj.beans;

import java.util.List;

public class TaskMineBean {

    /**
     * Both lists are stored by reference and stay null until their setters run, so callers should
     * guard before iterating.
     */
    private List<MyFragmentMenuBean> commodity;
    private List<MyFragmentMenuBean> signs;

    public String getTaskNums() {
        return taskNums;
    }

    public void setTaskNums(String taskNums) {
        this.taskNums = taskNums;
    }

    /**
     * taskNums and integralNums are strings, so numeric use needs parsing.
     */
    private String taskNums;

    public String getIntegralNums() {
        return integralNums;
    }

    public void setIntegralNums(String integralNums) {
        this.integralNums = integralNums;
    }

    private String integralNums;


    public List<MyFragmentMenuBean> getCommodity() {
        return commodity;
    }

    public void setCommodity(List<MyFragmentMenuBean> commodity) {
        this.commodity = commodity;
    }

    public List<MyFragmentMenuBean> getSigns() {
        return signs;
    }

    public void setSigns(List<MyFragmentMenuBean> signs) {
        this.signs = signs;
    }
}
