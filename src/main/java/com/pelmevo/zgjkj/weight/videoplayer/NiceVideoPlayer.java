package com.pelmevo.zgjkj.weight.videoplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Lesson video player on the framework MediaPlayer (player type 0), with the same states and
 * modes as AliNiceVideoPlayer: it resumes from the saved position and reports every state change
 * to its controller.
 */
public class NiceVideoPlayer extends FrameLayout implements VideoPlayer {
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_BUFFERING_PLAYING = 5;
    private static final int STATE_BUFFERING_PAUSED = 6;
    private static final int STATE_COMPLETED = 7;

    private static final int MODE_NORMAL = 10;
    private static final int MODE_FULL_SCREEN = 11;
    private static final int MODE_TINY_WINDOW = 12;

    private final Context context;
    private final FrameLayout containerLayout;
    private MediaPlayer mediaPlayer;
    private VideoSurfaceView surfaceView;
    private NiceVideoPlayerController controller;
    private AudioManager audioManager;

    private int currentState = STATE_IDLE;
    private int currentMode = MODE_NORMAL;
    private String url;
    private long seekPosition;
    private int bufferPercentage;
    private boolean muted;

    public NiceVideoPlayer(Context context) {
        super(context);
        this.context = context;
        containerLayout = new FrameLayout(context);
        containerLayout.setBackgroundColor(Color.BLACK);
        addView(containerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setState(int state) {
        currentState = state;
        if (controller != null) controller.onPlayStateChanged(state);
    }

    @Override
    public void setController(NiceVideoPlayerController controller) {
        this.controller = controller;
        controller.reset();
        controller.setNiceVideoPlayer(this);
        controller.onPlayStateChanged(currentState);
    }

    @Override
    public void setController1(NiceVideoPlayerController controller) {
        this.controller = controller;
        controller.reset();
        controller.setNiceVideoPlayer1(this);
        controller.onPlayStateChanged(currentState);
    }

    @Override
    public int getmCurrentMode() {
        return currentMode;
    }

    @Override
    public void setPlayMute(boolean isMute) {
        muted = isMute;
        if (mediaPlayer != null) {
            float v = muted ? 0f : 1f;
            mediaPlayer.setVolume(v, v);
        }
    }

    @Override
    public boolean getPlayMute() {
        return muted;
    }

    @Override
    public void setSpeed(float speed) {
        if (mediaPlayer != null) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public void setUp(String url) {
        this.url = url;
    }

    @Override
    public void start() {
        if (currentState != STATE_IDLE) {
            PlayerLog.log("start() only from STATE_IDLE, now " + currentState);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            PlayerLog.log("start() without a url");
            return;
        }
        VideoPlayerManager.instance().setCurrentController(controller);
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            setState(STATE_PREPARED);
            mp.start();
            long position = seekPosition != 0 ? seekPosition : VideoPlayerHelper.getSavedPlayPosition(context, url);
            seekPosition = 0;
            if (position > 0) mp.seekTo((int) position);
            setPlayMute(muted);
            setState(STATE_PLAYING);
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (surfaceView != null) surfaceView.adaptVideoSize(width, height);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            setState(STATE_COMPLETED);
            saveAndReset();
            containerLayout.setKeepScreenOn(false);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setState(currentState == STATE_PAUSED || currentState == STATE_BUFFERING_PAUSED
                        ? STATE_BUFFERING_PAUSED : STATE_BUFFERING_PLAYING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (currentState == STATE_BUFFERING_PLAYING) setState(STATE_PLAYING);
                else if (currentState == STATE_BUFFERING_PAUSED) setState(STATE_PAUSED);
            }
            return true;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        if (surfaceView == null) {
            surfaceView = new VideoSurfaceView(context);
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (mediaPlayer != null) mediaPlayer.setDisplay(null);
                    if (isNormalScreen() && controller != null) controller.onSurfaceDestroyed(null);
                }
            });
            containerLayout.addView(surfaceView, 0,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        containerLayout.setKeepScreenOn(true);
        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(url));
            setState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            PlayerLog.log("setDataSource failed: " + e);
            setState(STATE_ERROR);
        }
    }

    @Override
    public void startFrom(long position) {
        seekPosition = position;
        start();
    }

    @Override
    public void resume() {
        if (currentState == STATE_PAUSED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (currentState == STATE_BUFFERING_PAUSED) {
            mediaPlayer.start();
            setState(STATE_BUFFERING_PLAYING);
        } else if (currentState == STATE_COMPLETED || currentState == STATE_ERROR) {
            saveAndReset();
            start();
        }
    }

    @Override
    public void pause() {
        if (currentState == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (currentState == STATE_BUFFERING_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) mediaPlayer.seekTo((int) time);
    }

    @Override
    public void setVolume(int volume) {
        if (audioManager != null) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    @Override
    public void setMuteMode(int mode) {
        if (mediaPlayer != null) mediaPlayer.setVolume(mode, mode);
    }

    @Override public boolean isIdle() { return currentState == STATE_IDLE; }
    @Override public boolean isPreparing() { return currentState == STATE_PREPARING; }
    @Override public boolean isPrepared() { return currentState == STATE_PREPARED; }
    @Override public boolean isBuffering() { return currentState == STATE_BUFFERING_PLAYING; }
    @Override public boolean isBufferingPaused() { return currentState == STATE_BUFFERING_PAUSED; }
    @Override public boolean isPlaying() { return currentState == STATE_PLAYING; }
    @Override public boolean isPaused() { return currentState == STATE_PAUSED; }
    @Override public boolean isError() { return currentState == STATE_ERROR; }
    @Override public boolean isCompleted() { return currentState == STATE_COMPLETED; }
    @Override public boolean isFullScreen() { return currentMode == MODE_FULL_SCREEN; }
    @Override public boolean isTinyScreen() { return currentMode == MODE_TINY_WINDOW; }
    @Override public boolean isNormalScreen() { return currentMode == MODE_NORMAL; }

    @Override
    public int getMaxVolume() {
        return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    @Override
    public int getVolume() {
        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null && currentState >= STATE_PREPARED ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null && currentState >= STATE_PREPARED ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public void enterFullScreen() {
        if (currentMode == MODE_FULL_SCREEN) return;
        VideoPlayerHelper.hideActionBar(context);
        if (VideoPlayerHelper.scanForActivity(context) != null) {
            VideoPlayerHelper.scanForActivity(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        currentMode = MODE_FULL_SCREEN;
        if (controller != null) controller.onPlayModeChanged(currentMode);
    }

    @Override
    public boolean exitFullScreen() {
        if (currentMode != MODE_FULL_SCREEN) return false;
        VideoPlayerHelper.showActionBar(context);
        if (VideoPlayerHelper.scanForActivity(context) != null) {
            VideoPlayerHelper.scanForActivity(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        currentMode = MODE_NORMAL;
        if (controller != null) {
            controller.onPlayModeChanged(currentMode);
            controller.onExitFullScreen();
            if (controller.getFullScreenView() != null) controller.getFullScreenView().setVisibility(GONE);
            controller.onPlayStateChanged(currentState);
        }
        return true;
    }

    @Override
    public boolean exitTinyScreen() {
        if (currentMode != MODE_TINY_WINDOW) return false;
        currentMode = MODE_NORMAL;
        if (controller != null) controller.onPlayModeChanged(currentMode);
        return true;
    }

    @Override
    public void release() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surfaceView != null) {
            containerLayout.removeView(surfaceView);
            surfaceView = null;
        }
        currentState = STATE_IDLE;
    }

    @Override
    public void saveAndReset() {
        if (isPlaying() || isBuffering() || isBufferingPaused() || isPaused()) {
            VideoPlayerHelper.savePlayPosition(context, url, getCurrentPosition());
        } else if (isCompleted()) {
            VideoPlayerHelper.savePlayPosition(context, url, 0);
        }
        currentMode = MODE_NORMAL;
        release();
        if (controller != null) controller.reset();
    }
}
