// Plain stand-in for the old Aliyun VOD player SDK (com.alivc.player, not served): the low-level player interface: its modes and listeners.
package com.alivc.player;

public interface MediaPlayer {
    enum VideoMirrorMode { VIDEO_MIRROR_MODE_NONE, VIDEO_MIRROR_MODE_HORIZONTAL, VIDEO_MIRROR_MODE_VERTICAL }

    enum VideoRotate {
        ROTATE_0(0), ROTATE_90(90), ROTATE_180(180), ROTATE_270(270);

        private final int rotate;

        VideoRotate(int rotate) {
            this.rotate = rotate;
        }

        public int getRotate() {
            return rotate;
        }
    }

    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_BUFFERING_START = 101;
    int MEDIA_INFO_BUFFERING_END = 102;

    interface MediaPlayerVideoSizeChangeListener { void onVideoSizeChange(int width, int height); }

    interface MediaPlayerBufferingUpdateListener { void onBufferingUpdateListener(int percent); }

    interface MediaPlayerSeekCompleteListener { void onSeekCompleted(); }

    interface MediaPlayerCompletedListener { void onCompleted(); }

    interface MediaPlayerPreparedListener { void onPrepared(); }

    interface MediaPlayerErrorListener { void onError(int errorCode, String msg); }

    interface MediaPlayerInfoListener { void onInfo(int what, int extra); }

    interface MediaPlayerStoppedListener { void onStopped(); }

    interface MediaPlayerCircleStartListener { void onCircleStart(); }

    interface MediaPlayerPcmDataListener { void onPcmData(byte[] data, int size); }
}
