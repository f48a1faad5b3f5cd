// Plain stand-in for the Aliyun Player 5.x SDK (not served): what prepare learnt about the source.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private int duration;
    private String title;
    private String coverUrl;
    private String status;
    private List<TrackInfo> trackInfos = new ArrayList<>();

    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public List<TrackInfo> getTrackInfos() { return trackInfos; }
}
