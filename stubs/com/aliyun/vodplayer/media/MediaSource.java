// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.media, not served): base of the play sources.
package com.aliyun.vodplayer.media;

public class MediaSource {
    private String title;
    private String coverPath;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCoverPath() { return coverPath; }
    public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
}
