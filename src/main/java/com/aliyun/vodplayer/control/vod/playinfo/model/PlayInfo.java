package com.aliyun.vodplayer.control.vod.playinfo.model;

/** One playable stream of a video: its address, format, definition and size, and whether it is encrypted. */
public class PlayInfo {
    private String playUrl;
    private String definition;
    private String format;
    private String templateId;
    private int width;
    private double duration;
    private boolean encrypted;
    private String videoId;
    private String keyInfo;

    public String getPlayUrl() { return playUrl; }
    public void setPlayUrl(String playUrl) { this.playUrl = playUrl; }
    public String getDefinition() { return definition; }
    public void setDefinition(String definition) { this.definition = definition; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public String getTemplateId() { return templateId; }
    public void setTemplateId(String templateId) { this.templateId = templateId; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public double getDuration() { return duration; }
    public void setDuration(double duration) { this.duration = duration; }
    public boolean isEncrypted() { return encrypted; }
    public void setEncrypted(boolean encrypted) { this.encrypted = encrypted; }
    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public String getKeyInfo() { return keyInfo; }
    public void setKeyInfo(String keyInfo) { this.keyInfo = keyInfo; }
}
