package com.aliyun.vodplayer.control.flow.playauth;

import com.aliyun.vodplayer.control.flow.BaseFlow;
import com.aliyun.vodplayer.media.MediaSource;

/**
 * A source played by video id and play auth: its streams come from the VOD service, which this
 * build does not reach, so the request answers an error.
 */
public class PlayAuthFlow extends BaseFlow {
    public PlayAuthFlow(MediaSource source) {
        super(source);
    }

    @Override
    public void start() {
        fail(4500, "VOD play-info service not available", "");
    }
}
