package com.pelmevo.zgjkj.beans.topic;

/** One topic type of the topic list's type bar ("typeList"); select is the bar's own selection mark. */
public class TopicTypeBean {
    private int id;
    private String title;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
