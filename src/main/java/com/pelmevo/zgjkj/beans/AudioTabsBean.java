package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * One tab of a tabbed list page: its title, the columnType that selects its content, and the ids
 * (id, and banjiId for a class) the content is loaded for.
 */
public class AudioTabsBean implements Serializable {

    private String id;
    private String columnTitle;
    private String columnType;
    private int banjiId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColumnTitle() {
        return columnTitle;
    }

    public void setColumnTitle(String columnTitle) {
        this.columnTitle = columnTitle;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public int getBanjiId() {
        return banjiId;
    }

    public void setBanjiId(int banjiId) {
        this.banjiId = banjiId;
    }
}
