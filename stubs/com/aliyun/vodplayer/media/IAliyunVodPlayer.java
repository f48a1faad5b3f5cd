// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.media, not served): the VOD player's
// listener interfaces.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {
    interface OnPreparedListener { void onPrepared(); }

    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(int what, int extra, String msg); }

    interface OnInfoListener { void onInfo(int what, int extra); }

    interface OnBufferingUpdateListener { void onBufferingUpdate(int percent); }
}
