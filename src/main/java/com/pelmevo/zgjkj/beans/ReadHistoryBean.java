package com.pelmevo.zgjkj.beans;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;


@Entity(tableName = "table_newsreaded",indices = {@Index(value = {"id"},unique = true)})
public class ReadHistoryBean implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public Integer _id;
    public Integer id;
    public String name;
    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    public String type;
    public Long time;

    public ReadHistoryBean() {
    }

    @Ignore
    public ReadHistoryBean(Integer id, String name, String type, Long time) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.time = time;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    // Takes an int but stores its decimal text, matching the TEXT affinity of the type column: 3
    // becomes "3".
    public void setType(int type) {
        this.type = String.valueOf(type);
    }

    // Unboxes time, so it throws NullPointerException while time is null, as it is after the
    // no-arg constructor.
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "HistoryBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", time=" + time +
                '}';
    }
}
