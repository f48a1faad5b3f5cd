package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class CommentCountEvent implements Serializable {

    private int id;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
