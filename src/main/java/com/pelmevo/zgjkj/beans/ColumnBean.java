/*
 * Holds one column record: jsonToBean builds it from a JSON object, and getFields with getValues
 * or getValues2 flattens it into two parallel string arrays of names and values. The three
 * flattening methods test the same fields in the same order, so index i of the names array matches
 * index i of either values array. A null field is left out of both arrays, while fixed is always
 * present. flag starts at 0, and jsonToBean raises it to 1 when the JSON marks the column fixed or
 * subscibed. id, isNoData, isNoTab and isSubTitle are neither read from JSON nor written into the
 * arrays.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ColumnBean implements Serializable {
    /**
     * Separate from columnid: jsonToBean puts the JSON "id" into columnid and leaves this one
     * null, and the arrays never include it.
     */
    private Integer id;
    private Integer columnid;//专栏id
    private String name;
    private String summary;
    private String logo;
    private Integer sqn;
    private Integer theme;
    private Long ctime;
    private Integer position;

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    private boolean isNoData;//没有下拉刷新数据

    public boolean isNoTab() {
        return isNoTab;
    }

    public void setNoTab(boolean noTab) {
        isNoTab = noTab;
    }

    private boolean isNoTab;

    private boolean isSubTitle;//是否为子标题栏目

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public Integer getFsqn() {
        return fsqn;
    }

    public void setFsqn(Integer fsqn) {
        this.fsqn = fsqn;
    }

    //标记是否是子栏目
    private Integer fid; //父专栏id
    private String fname;//父专栏名称
    private Integer fsqn;//父专栏位置

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    private boolean fixed;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getColumnid() {
        return columnid;
    }

    public void setColumnid(Integer columnid) {
        this.columnid = columnid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getSqn() {
        return sqn;
    }

    public void setSqn(Integer sqn) {
        this.sqn = sqn;
    }

    public Integer getTheme() {
        return theme;
    }

    public void setTheme(Integer theme) {
        this.theme = theme;
    }

    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Starts at 0 rather than null, so "flag" appears in getFields unless setFlag(null) is called.
     */
    private Integer flag = 0;

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public boolean isSubTitle() {
        return isSubTitle;
    }

    public void setSubTitle(boolean subTitle) {
        isSubTitle = subTitle;
    }


    /**
     * Returns the names of the non-null fields, in the order getValues uses. Two names differ from
     * the fields: columnid becomes "cid" and summary becomes "content". Example: a new bean with
     * only name set gives ["name", "flag", "fixed"], because flag defaults to 0 and fixed is a
     * primitive.
     */
    public String[] getFields() {
        List<String> fields = new ArrayList<>();
        if (columnid != null) fields.add("cid");
        if (name != null) fields.add("name");
        if (summary != null) fields.add("content");
        if (logo != null) fields.add("logo");
        if (sqn != null) fields.add("sqn");
        if (theme != null) fields.add("theme");
        if (ctime != null) fields.add("ctime");
        if (flag != null) fields.add("flag");
        if (position != null) fields.add("position");
        // fixed is a primitive boolean and can't be null, so its name is added unconditionally to
        // keep the count in step with the values.
        fields.add("fixed");
        if (url != null) fields.add("url");
        if (fid != null) fields.add("fid");
        if (fname != null) fields.add("fname");
        if (fsqn != null) fields.add("fsqn");
        String[] array = new String[fields.size()];
        for (int i = 0, n = array.length; i < n; i++)
            array[i] = fields.get(i).toString();
        fields.clear();
        return array;

    }

    /**
     * Yields the same strings in the same order as getValues, so either one pairs with getFields.
     */
    public String[] getValues2() {
        List<Object> values = new ArrayList<>();
        if (columnid != null) values.add(columnid);
        if (name != null) values.add(name);
        if (summary != null) values.add(summary);
        if (logo != null) values.add(logo);
        if (sqn != null) values.add(sqn);
        if (theme != null) values.add(theme);
        if (ctime != null) values.add(ctime);
        if (flag != null) values.add(flag);
        if (position != null) values.add(position);
        // Added as a Boolean, which becomes "true" or "false" in the result.
        values.add(fixed);
        if (url != null) values.add(url);
        if (fid != null) values.add(fid);
        if (fname != null) values.add(fname);
        if (fsqn != null) values.add(fsqn);

        String[] array = new String[values.size()];
        for (int i = 0, n = array.length; i < n; i++)
            array[i] = values.get(i).toString();
        values.clear();
        return array;
    }

    /**
     * Gives the values that match getFields position by position. After jsonToBean every listed
     * field is non-null, so all fourteen entries appear.
     */
    public String[] getValues() {
        List<Object> values = new ArrayList<>();
        if (columnid != null) values.add(columnid);
        if (name != null) values.add(name);
        if (summary != null) values.add(summary);
        if (logo != null) values.add(logo);
        if (sqn != null) values.add(sqn);
        if (theme != null) values.add(theme);
        if (ctime != null) values.add(ctime);
        if (flag != null) values.add(flag);
        if (position != null) values.add(position);
        values.add(fixed);
        if (url != null) values.add(url);
        if (fid != null) values.add(fid);
        if (fname != null) values.add(fname);
        if (fsqn != null) values.add(fsqn);
        String[] array = new String[values.size()];
        for (int i = 0, n = array.length; i < n; i++)
            array[i] = values.get(i).toString();
        values.clear();
        return array;

    }

    /**
     * Builds a bean from one JSON object using the opt getters, which fall back to 0, false or
     * empty text instead of failing on a missing key. For example, a missing "sqn" yields sqn 0,
     * not null. The name is trimmed of surrounding whitespace.
     */
    public static ColumnBean jsonToBean(JSONObject json) throws Exception {
        ColumnBean bean = new ColumnBean();
        bean.setColumnid(json.optInt("id"));
        bean.setName(json.optString("name").trim());
        bean.setSummary(json.optString("content", ""));
        bean.setLogo(json.optString("logo", ""));
        bean.setSqn(json.optInt("sqn"));
        bean.setTheme(json.optInt("theme"));
        bean.setCtime(json.optLong("ctime", 0l));
        bean.setFixed(json.optBoolean("fixed"));
        bean.setPosition(json.optInt("position"));
        bean.setUrl(json.optString("url"));
        bean.setFid(json.optInt("fid"));
        bean.setFname(json.optString("fname"));
        bean.setFsqn(json.optInt("fsqn"));

        // flag becomes 1 if either "fixed" or "subscibed" is true in the JSON; otherwise it keeps
        // its default of 0. Example: fixed false and subscibed true gives flag 1.
        if (json.optBoolean("fixed") || json.optBoolean("subscibed")) {
            bean.setFlag(1);
        }
        return bean;
    }

    @Override
    public String toString() {
        // Leaves out url, fid, fname, fsqn and the boolean markers, so two beans that differ only
        // in those print alike.
        return "ColumnBean{" +
                "id=" + id +
                ", columnid=" + columnid +
                ", name='" + name + '\'' +
                ", summary='" + summary + '\'' +
                ", logo='" + logo + '\'' +
                ", sqn=" + sqn +
                ", theme=" + theme +
                ", ctime=" + ctime +
                ", position=" + position +
                ", flag=" + flag +
                ", fixed=" + fixed +
                '}';
    }
}
