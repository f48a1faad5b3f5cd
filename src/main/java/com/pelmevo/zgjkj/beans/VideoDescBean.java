package com.pelmevo.zgjkj.beans;

/** The video a video page shows (its "video" object). */
public class VideoDescBean {
}
