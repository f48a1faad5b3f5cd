package com.pelmevo.zgjkj.weight.videoplayer;

import player.PlayerSettings;

/**
 * Keeps the one lesson video player playing now (through the controller that started it), so
 * that starting another releases it and screens can pause, resume or leave full screen on it.
 */
public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private NiceVideoPlayerController currentController;

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public static VideoPlayerManager instance() {
        return INSTANCE;
    }

    /** Called when a player starts: another controller's player is released first. */
    public void setCurrentController(NiceVideoPlayerController controller) {
        if (currentController != controller) {
            releasePlayer();
            currentController = controller;
        }
    }

    public VideoPlayer getCurrentPlayer() {
        return currentController == null ? null : currentController.player;
    }

    public NiceVideoPlayerController getCurrentController() {
        return currentController;
    }

    public VideoPlayer getCurrent() {
        return getCurrentPlayer();
    }

    public VideoPlayer getCurrentNiceVideoPlayer() {
        return getCurrentPlayer();
    }

    /** 0: the framework MediaPlayer (NiceVideoPlayer), else the Aliyun player. */
    public int getPlayerType() {
        return PlayerSettings.getInstance().getPlayerType();
    }

    public boolean isFullScreen() {
        VideoPlayer player = getCurrentPlayer();
        return player != null && player.isFullScreen();
    }

    public void pause() {
        VideoPlayer player = getCurrentPlayer();
        if (player != null && (player.isPlaying() || player.isBuffering())) {
            player.pause();
        }
    }

    public void resume() {
        VideoPlayer player = getCurrentPlayer();
        if (player != null && (player.isPaused() || player.isBufferingPaused())) {
            player.resume();
        }
    }

    /** Stops the current player, keeping where it was for the next play. */
    public void stopPlayer() {
        VideoPlayer player = getCurrentPlayer();
        if (player != null) {
            player.saveAndReset();
        }
    }

    public void releasePlayer() {
        VideoPlayer player = getCurrentPlayer();
        if (player != null) {
            player.release();
        }
        currentController = null;
    }

    /** Back key: leaves full screen or the tiny window first; true when it did. */
    public boolean handleBackPressed() {
        VideoPlayer player = getCurrentPlayer();
        if (player != null) {
            if (player.isFullScreen()) {
                return player.exitFullScreen();
            } else if (player.isTinyScreen()) {
                return player.exitTinyScreen();
            }
        }
        return false;
    }
}
