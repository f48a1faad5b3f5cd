// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.media, not served): the player API's modes, states and listeners.
package com.aliyun.vodplayer.media;

public interface PlayerApi {
    enum MirrorMode { VIDEO_MIRROR_MODE_NONE, VIDEO_MIRROR_MODE_HORIZONTAL, VIDEO_MIRROR_MODE_VERTICAL }

    enum Rotation {
        DEFAULT(0), ROTATE_90(90), ROTATE_180(180), ROTATE_270(270);

        private final int rotate;

        Rotation(int rotate) {
            this.rotate = rotate;
        }

        public int getRotate() {
            return rotate;
        }
    }

    enum PlayerState { Idle, Prepared, Started, Paused, Stopped, Completed, Error, Replay, ChangeQuality, Released }

    interface VideoSizeChangeListener { void onVideoSizeChanged(int width, int height); }

    interface BufferingUpdateListener { void onBufferingUpdate(int percent); }

    interface SeekCompleteListener { void onSeekComplete(); }

    interface CompletedListener { void onCompletion(); }

    interface PreparedListener { void onPrepared(); }

    interface ErrorListener { void onError(int what, int extra, String msg); }

    interface InfoListener { void onInfo(int what, int extra); }

    interface StoppedListener { void onStopped(); }

    interface PcmDataListener { void onPcmData(byte[] data, int size); }

    interface CircleStartListener { void onCircleStart(); }

    interface ReplayListener { void onReplay(); }

    interface AutoStartListener { void onAutoStart(); }

    interface FirstFrameListener { void onFirstFrame(); }

    interface QualityChangeListener { void onQualityChanged(String definition); }

    interface BufferListener {
        void onBufferStart();

        void onBufferEnd();

        void onBufferProgress(int percent);
    }
}
