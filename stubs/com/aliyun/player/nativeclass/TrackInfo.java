// Plain stand-in for the Aliyun Player 5.x SDK (not served): one stream (quality) of a source.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type { TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD }

    public int index;
    public Type mType = Type.TYPE_VOD;
    public String description;
    public int videoWidth;
    public int videoHeight;
    public String vodDefinition;
    public String vodPlayUrl;

    public TrackInfo() {
    }

    public TrackInfo(int index, Type type, String vodDefinition, String vodPlayUrl) {
        this.index = index;
        this.mType = type;
        this.vodDefinition = vodDefinition;
        this.vodPlayUrl = vodPlayUrl;
    }

    public int getIndex() { return index; }
    public Type getType() { return mType; }
    public String getDescription() { return description; }
    public int getVideoWidth() { return videoWidth; }
    public int getVideoHeight() { return videoHeight; }
    public String getVodDefinition() { return vodDefinition; }
}
