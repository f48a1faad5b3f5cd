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

    /** Plays on: from the start when idle, completed or failed, else resumes where it paused. */
    default void restart() {
        if (isIdle() || isCompleted() || isError()) start();
        else resume();
    }

    /** Stops playing, keeping where it was for the next play. */
    default void stopPlayback() {
        saveAndReset();
    }

    default boolean isBufferingPlaying() {
        return isBuffering();
    }

    /** Audio started elsewhere: the video gives way. */
    default void onMusicPlay() {
        if (isPlaying() || isBuffering()) pause();
    }

    /** Shown small, over the other screens. */
    default boolean isFloating() {
        return isTinyScreen();
    }

    /** Holds a started video (playing, buffering, paused or about to play). */
    default boolean isActive() {
        return isPreparing() || isPrepared() || isPlaying() || isBuffering() || isPaused() || isBufferingPaused();
    }
}
