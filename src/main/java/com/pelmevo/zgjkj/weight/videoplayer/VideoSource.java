package com.pelmevo.zgjkj.weight.videoplayer;

/**
 * One source a controller can play: its address and name.
 */
public class VideoSource {
    public String url;
    public String name;

    public VideoSource(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
