package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.List;

/** Base of a recommended news item: the keywords the reader may mark as not interesting (the not-interested report sends the item as it is). */
public class TuijianNewsKeyWords implements Serializable {
    private List<InterestedBean> keywords;

    public List<InterestedBean> getKeywords() {
        return keywords;
    }

    /** One keyword of the item. */
    public static class InterestedBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
