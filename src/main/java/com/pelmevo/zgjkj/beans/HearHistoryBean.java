/*
 * Room entity for table_newsheared holding one history entry per id, with a name, type text and a
 * Long time.
 */
package com.pelmevo.zgjkj.beans;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * The unique index on id means a second row with the same id conflicts on insert, while _id is the
 * auto-assigned primary key.
 */
@Entity(indices = {@Index(value = {"id"},
        unique = true)},
        tableName = "table_newsheared")
public class HearHistoryBean implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public Integer _id;
    public Integer id;
    public String name;
    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    public String type;
    public Long time;

    // Marked @Ignore so that Room builds rows with the no-argument constructor; this one serves
    // only code that creates entries directly.
    @Ignore
    public HearHistoryBean(Integer id, String name, String type, Long time) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.time = time;
    }

    public HearHistoryBean() {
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

    // Takes an int and stores its decimal text, so 3 becomes "3" in the TEXT column.
    public void setType(int type) {
        this.type = String.valueOf(type);
    }

    // Unboxes the Long, so time must be set before this is called.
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
