package com.pelmevo.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A news item read on the device: its title and where reading (scroll or playback position) stopped.
 */
@Entity
public class NewsBean {

    @Id(autoincrement = true)
    private Long id;
    private int newsId;
    private String newsTitle;
    private long position;

    public NewsBean() {
    }

    public NewsBean(Long id, int newsId, String newsTitle, long position) {
        this.id = id;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
