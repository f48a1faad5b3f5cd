package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A block of search keywords: its title and the keywords (strings) shown as tags.
 */
public class SearchKeyWordsDataBean implements Serializable {
    private String title;
    private List<String> keyWords;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(List<String> keyWords) {
        this.keyWords = keyWords;
    }
}
