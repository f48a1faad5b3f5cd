/*
 * Adds one columnids string to what BaseBean carries, and is Serializable so the whole object can
 * be passed as one.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;

public class ColumnGetBean extends BaseBean implements Serializable {
    private String columnids;

    public String getColumnids() {
        return columnids;
    }

    public void setColumnids(String columnids) {
        this.columnids = columnids;
    }
}
