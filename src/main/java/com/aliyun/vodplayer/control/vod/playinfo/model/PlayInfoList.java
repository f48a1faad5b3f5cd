package com.aliyun.vodplayer.control.vod.playinfo.model;

import java.util.ArrayList;
import java.util.List;

/** The streams offered for one video. */
public class PlayInfoList {
    private final List<PlayInfo> playInfos = new ArrayList<>();

    public List<PlayInfo> getPlayInfos() {
        return playInfos;
    }

    public void add(PlayInfo playInfo) {
        playInfos.add(playInfo);
    }
}
