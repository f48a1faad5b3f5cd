package com.pelmevo.zgjkj.beans;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * Where playback of a video address stopped (current, ms), its length and when it was saved;
 * kept in a Room table keyed by url. The DAO reads and writes the fields directly.
 */
@Entity
public class VideoPlayHistoryBean {
    @PrimaryKey
    @NonNull
    public String url = "";
    public Long current;
    public Long duration;
    public Long time;

    public String getUrl() {
        return url;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }

    /** 0 when nothing was saved. */
    public long getCurrent() {
        return current == null ? 0 : current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "VideoPlayHistoryBean{url='" + url + "', current=" + current + ", duration=" + duration + ", time=" + time + '}';
    }
}
