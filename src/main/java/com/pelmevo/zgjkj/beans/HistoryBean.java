package com.pelmevo.zgjkj.beans;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * One entry of the reading history (a lesson, article ...), kept in a Room table keyed by id; time
 * is when it was read (ms). The DAO reads and writes the fields directly.
 */
@Entity
public class HistoryBean {
    @PrimaryKey
    @NonNull
    public Integer id = 0;
    public String name;
    public Integer type;
    public Long time;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
