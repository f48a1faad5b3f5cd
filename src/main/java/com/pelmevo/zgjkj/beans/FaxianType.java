package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/** A category of the discover (faxian) page: id, name and its sort weight. */
public class FaxianType implements Serializable {
    private int id;
    private String name;
    private int weight;

    public FaxianType() {
    }

    public FaxianType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
