package com.pelmevo.zgjkj.beans;

/** The video a video page shows (its "video" object). */
public class VideoDescBean {
    private int id;
    private String title;
    private String briefintroduction;
    private String videourl;
    private String bgimage;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBriefintroduction() {
        return briefintroduction;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getBgimage() {
        return bgimage;
    }
}
