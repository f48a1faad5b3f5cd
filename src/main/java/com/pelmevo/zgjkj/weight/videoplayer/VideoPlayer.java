package com.pelmevo.zgjkj.weight.videoplayer;

/**
 * A lesson video player as its controller drives it: source, play / pause / seek, volume and
 * speed, its play state and screen mode.
 */
public interface VideoPlayer {
    void setController(NiceVideoPlayerController controller);

    void setController1(NiceVideoPlayerController controller);

    int getmCurrentMode();

    void setPlayMute(boolean isMute);

    boolean getPlayMute();

    void setSpeed(float speed);

    void setUp(String url);

    void start();

    void startFrom(long position);

    void resume();

    void pause();

    void seekTo(long time);

    void setVolume(int volume);

    void setMuteMode(int mode);

    boolean isIdle();

    boolean isPreparing();

    boolean isPrepared();

    boolean isBuffering();

    boolean isBufferingPaused();

    boolean isPlaying();

    boolean isPaused();

    boolean isError();

    boolean isCompleted();

    boolean isFullScreen();

    boolean isTinyScreen();

    boolean isNormalScreen();

    int getMaxVolume();

    int getVolume();

    long getDuration();

    long getCurrentPosition();

    int getBufferPercentage();

    void enterFullScreen();

    boolean exitFullScreen();

    boolean exitTinyScreen();

    void release();

    void saveAndReset();
}
