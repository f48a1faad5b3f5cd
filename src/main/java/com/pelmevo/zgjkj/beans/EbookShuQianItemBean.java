package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class EbookShuQianItemBean implements Serializable {

    private int index;
    private String titel;
    private String content;

    public EbookShuQianItemBean() {
    }

    public EbookShuQianItemBean(int index, String titel, String content) {
        this.index = index;
        this.titel = titel;
        this.content = content;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
