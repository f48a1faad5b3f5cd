package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * A knowledge point: a short video clip of a course (videoId, its play url, course_id of the
 * course it belongs to), with title, description, length text, cover image and the share page
 * (knowledgeUrl).
 */
public class KnowledgeBean implements Serializable {
    private int id;
    private int videoId;
    private int course_id;
    private String title;
    private String desc;
    private String length;
    private String imgUrl;
    private String url;
    private String knowledgeUrl;

    public int getId() {
        return id;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLength() {
        return length;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getKnowledgeUrl() {
        return knowledgeUrl;
    }
}
