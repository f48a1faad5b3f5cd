/*
 * Wraps an Aliyun VOD player in a FrameLayout, keeping its own playback state and screen mode and
 * reporting every change to a NiceVideoPlayerController. A caller sets the url and controller,
 * then calls start(), which from IDLE obtains audio focus, creates the player, registers the
 * listeners, adds a SurfaceView and prepares the source asynchronously. The player's listeners
 * then drive currentState, and onPrepared chooses a start position from an explicit seek, a stored
 * history record or a saved position. saveAndReset records the position in history and releases
 * everything back to IDLE. The controller must be set before start(), because prepare() and the
 * listeners call it directly.
 */
package com.pelmevo.zgjkj.weight.videoplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import com.pelmevo.zgjkj.beans.VideoPlayHistoryBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;

/**
 * 针对阿里云播放器
 */
public class AliNiceVideoPlayer extends FrameLayout implements VideoPlayer {

    // 播放器的状态
    private static final int STATE_IDLE = 0;
    /**
     * currentState holds one of these values; the two BUFFERING states remember whether playback
     * was running or paused when buffering began, so buffer end and resume can return to the
     * matching state.
     */
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_BUFFERING_PLAYING = 5;
    private static final int STATE_BUFFERING_PAUSED = 6;
    private static final int STATE_COMPLETED = 7;
    private static final int STATE_ERROR = -1;

    // 播放器的模式
    private static final int MODE_NORMAL = 10;
    /**
     * currentMode holds one of these values; saveAndReset forces it back to MODE_NORMAL.
     */
    private static final int MODE_FULL_SCREEN = 11;
    private static final int MODE_TINY_WINDOW = 12;

    /**
     * Created lazily by initMediaPlayer and set to null by release, so it is null before the first
     * start and after any release; setSpeed, pause and resume call it without a check and need a
     * started player.
     */
    public com.aliyun.vodplayer.media.AliyunVodPlayer mediaPlayer;
    private VideoSurfaceView surfaceView;
    private NiceVideoPlayerController controller;

    /**
     * Set by startFrom and consumed once in onPrepared, then cleared; 0 means no explicit
     * position, so the history lookup applies.
     */
    private long seekPosition;

    private Context context;
    private FrameLayout containerLayout;


    public int currentState = STATE_IDLE;
    private int currentMode = MODE_NORMAL;

    private AudioManager audioManager;
    /**
     * Created on first attach; started when playback is prepared or resumed from PAUSED, stopped
     * on pause and release, and handed to the controller when the surface is destroyed.
     */
    private PageTimer progressTimer;

    private String tag;

    private String url;
    /**
     * When true, onPrepared falls back to the position saved by VideoPlayerHelper if no history
     * record holds a position above 0.
     */
    private boolean resumeFromHistory = true;
    /**
     * Read by surfaceDestroyed, which only notifies the controller while this is MODE_NORMAL;
     * exitTinyScreen sets it back to MODE_NORMAL.
     */
    private int pendingMode = MODE_NORMAL;

    /**
     * Last percentage reported by bufferingListener; release does not clear it, so it keeps its
     * last value.
     */
    private int bufferPercentage;
    private boolean muted = false;


    private android.view.SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // start() creates the player before adding the surface view, so after a start the
            // holder can be handed over here; the null check covers a release that ran first.
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.d(tag, "onSurfaceChanged is valid ? " + holder.getSurface().isValid());
            if (mediaPlayer != null) {
                mediaPlayer.surfaceChanged();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.d(tag, "onSurfaceDestroy.");
            // Only in normal mode with no pending mode change is the controller told, and it
            // receives the progress timer.
            if (pendingMode == MODE_NORMAL && isNormalScreen()) {
                controller.onSurfaceDestroyed(progressTimer);
            }
        }
    };


    private com.aliyun.vodplayer.media.IAliyunVodPlayer.OnPreparedListener preparedListener = new com.aliyun.vodplayer.media.IAliyunVodPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {
            currentState = STATE_PREPARED;
            controller.onPlayStateChanged(currentState);
            PlayerLog.log("onPrepared ——> STATE_PREPARED");
            // The timer and playback start together; any seek below is applied to the already
            // started player.
            progressTimer.start();
            mediaPlayer.start();
            // Position priority: explicit seekPosition, then the history record's position, then
            // the saved position. Example: startFrom(30000) seeks to 30000 and clears
            // seekPosition; a later restart after completion finds history position 0 and saved
            // position 0, so it plays from 0.
            if (seekPosition != 0) {
                mediaPlayer.seekTo((int) seekPosition);
                seekPosition = 0;
            } else {
                VideoPlayHistoryBean videoPlayHistoryBean = AppDataManager.getInstance().getVideoHistoryInfoByUrl(url);
                if (null != videoPlayHistoryBean && videoPlayHistoryBean.getCurrent() > 0) {
                    // Integer.parseInt throws NumberFormatException for a stored position beyond
                    // int range, while the (int) casts elsewhere would wrap instead.
                    mediaPlayer.seekTo(Integer.parseInt(Long.toString(videoPlayHistoryBean.getCurrent())));
                } else if (resumeFromHistory) {
                    long position = VideoPlayerHelper.getSavedPlayPosition(context, url);
                    mediaPlayer.seekTo((int) position);
                }
            }
            // Re-applies the mute flag to this player instance; setMuteMode(0) sets its volume to
            // 0.
            if (muted) {
                setMuteMode(0);
            }
        }
    };

    private com.aliyun.vodplayer.media.IAliyunVodPlayer.OnVideoSizeChangedListener videoSizeListener = new com.aliyun.vodplayer.media.IAliyunVodPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            surfaceView.adaptVideoSize(width, height);
            PlayerLog.log("onVideoSizeChanged ——> width：" + width + "， height：" + height);
        }
    };

    private com.aliyun.vodplayer.media.IAliyunVodPlayer.OnCompletionListener completionListener = new com.aliyun.vodplayer.media.IAliyunVodPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            // The state is set to COMPLETED before saveAndReset, so the history records position
            // 0; saveAndReset then releases the player and resets the controller, leaving the
            // state IDLE.
            currentState = STATE_COMPLETED;
            controller.onPlayStateChanged(currentState);
            saveAndReset();
            PlayerLog.log("onCompletion ——> STATE_COMPLETED");
            // 清除屏幕常亮
            containerLayout.setKeepScreenOn(false);
        }

    };

    private com.aliyun.vodplayer.media.IAliyunVodPlayer.OnErrorListener errorListener = new com.aliyun.vodplayer.media.IAliyunVodPlayer.OnErrorListener() {
        @Override
        public void onError(int what, int extra, String msg) {
            // These codes return without changing state or stopping the player.
            if (what == -38 || what == Integer.MIN_VALUE || extra == -38 || extra == Integer.MIN_VALUE) {
                // 忽略这些错误码
                return;
            }
            currentState = STATE_ERROR;
            controller.onPlayStateChanged(currentState);
            // The player is stopped but kept; resume() from ERROR goes through saveAndReset and a
            // fresh start.
            mediaPlayer.stop();
            PlayerLog.log("onError ——> STATE_ERROR ———— what：" + what + ", extra: " + extra);
        }
    };

    private com.aliyun.vodplayer.media.IAliyunVodPlayer.OnInfoListener infoListener = new com.aliyun.vodplayer.media.IAliyunVodPlayer.OnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // Code 3 sets PLAYING; code 101 enters the buffering state matching paused or playing;
            // code 102 leaves buffering to the matching state; any other code is only logged.
            if (what == 3) {
                currentState = STATE_PLAYING;
                controller.onPlayStateChanged(currentState);
                PlayerLog.log("onInfo ——> MEDIA_INFO_VIDEO_RENDERING_START：STATE_PLAYING");
            } else if (what == 101) {
                // Example: pausing and then receiving 101 gives BUFFERING_PAUSED, so the later 102
                // returns to PAUSED rather than PLAYING.
                if (currentState == STATE_PAUSED || currentState == STATE_BUFFERING_PAUSED) {
                    currentState = STATE_BUFFERING_PAUSED;
                    PlayerLog.log("onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PAUSED");
                } else {
                    currentState = STATE_BUFFERING_PLAYING;
                    PlayerLog.log("onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PLAYING");
                }
                controller.onPlayStateChanged(currentState);
            } else if (what == 102) {
                // The first branch changes the state to PLAYING, so the second test cannot also
                // match on the same call.
                if (currentState == STATE_BUFFERING_PLAYING) {
                    currentState = STATE_PLAYING;
                    controller.onPlayStateChanged(currentState);
                    PlayerLog.log("onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PLAYING");
                }
                if (currentState == STATE_BUFFERING_PAUSED) {
                    currentState = STATE_PAUSED;
                    controller.onPlayStateChanged(currentState);
                    PlayerLog.log("onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PAUSED");
                }
            } else {
                PlayerLog.log("onInfo ——> what：" + what);
            }
        }
    };

    private com.aliyun.vodplayer.media.IAliyunVodPlayer.OnBufferingUpdateListener bufferingListener = new com.aliyun.vodplayer.media.IAliyunVodPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            bufferPercentage = percent;
        }
    };


    public AliNiceVideoPlayer(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * tag holds the simple class name and is used as the log tag for surface events.
     */
    public AliNiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        tag = this.getClass().getSimpleName();
        this.context = context;
        initView();
    }

    /**
     * The black container fills this view; the surface view is later inserted at index 0, beneath
     * any other children of the container.
     */
    private void initView() {
        Logger.logErrorTagged("lcq", tag);

        containerLayout = new FrameLayout(context);
        containerLayout.setBackgroundColor(Color.BLACK);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(containerLayout, params);
    }

    /**
     * The timer is created only once, tagged with the url at that moment; a later setUp does not
     * change the tag.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (null == progressTimer) {
            progressTimer = PageTimer.create(11);
            progressTimer.setPageTag(url);
        }

    }

    /**
     * Resets the controller, binds it to this player and pushes the current state so its UI
     * matches at once; setController1 does the same through setNiceVideoPlayer1.
     */
    @Override
    public void setController(NiceVideoPlayerController controller) {
        this.controller = controller;
        this.controller.reset();
        this.controller.setNiceVideoPlayer(this);
        this.controller.onPlayStateChanged(currentState);
    }

    @Override
    public void setController1(NiceVideoPlayerController controller) {
        this.controller = controller;
        this.controller.reset();
        this.controller.setNiceVideoPlayer1(this);
        this.controller.onPlayStateChanged(currentState);
    }

    /**
     * 获取视频频当前模式
     */
    @Override
    public int getmCurrentMode() {
        return currentMode;
    }

    /**
     * 设置局部静音
     */
    @Override
    public void setPlayMute(boolean isMute) {
        muted = isMute;
        if (muted) {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0);
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1);
            }
        }
    }

    /**
     * 获取局部静音状态
     */
    @Override
    public boolean getPlayMute() {
        return muted;
    }

    /**
     * 倍速
     */
    @Override
    public void setSpeed(float speed) {
        mediaPlayer.setPlaySpeed(speed);
    }

    @Override
    public void setUp(String url) {
        this.url = url;
    }

    @Override
    public void start() {
        // Only from IDLE: initMediaPlayer registers listeners and moves to PREPARING before the
        // surface is added and prepareAsync starts loading; on an empty url prepare() shows a
        // toast and leaves the state IDLE.
        if (currentState == STATE_IDLE) {
            // 设置正在播放的Player
            VideoPlayerManager.instance().setCurrentController(controller);

            initAudio();
            initMediaPlayer();
            initSurface();
            String urlData = url;
            com.aliyun.vodplayer.media.AliyunLocalSource.AliyunLocalSourceBuilder sourceBuilder = new com.aliyun.vodplayer.media.AliyunLocalSource.AliyunLocalSourceBuilder();
            sourceBuilder.setSource(urlData);
            mediaPlayer.prepareAsync(sourceBuilder.build());
        } else {
            PlayerLog.log("NiceVideoPlayer只有在mCurrentState == STATE_IDLE时才能调用start方法.");
        }
    }

    @Override
    public void startFrom(long position) {
        this.seekPosition = position;
        start();
    }

    @Override
    public void resume() {
        // PAUSED goes to PLAYING and restarts the timer; BUFFERING_PAUSED goes to
        // BUFFERING_PLAYING without the timer; COMPLETED or ERROR saves, releases and starts again
        // from scratch.
        if (currentState == STATE_PAUSED) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            controller.onPlayStateChanged(currentState);
            progressTimer.start();
            PlayerLog.log("STATE_PLAYING");
        } else if (currentState == STATE_BUFFERING_PAUSED) {
            mediaPlayer.start();
            currentState = STATE_BUFFERING_PLAYING;
            controller.onPlayStateChanged(currentState);
            PlayerLog.log("STATE_BUFFERING_PLAYING");
        } else if (currentState == STATE_COMPLETED || currentState == STATE_ERROR) {
            saveAndReset();
            start();
        } else {
            PlayerLog.log("NiceVideoPlayer在mCurrentState == " + currentState + "时不能调用restart()方法.");
        }
    }

    @Override
    public void pause() {
        // The first branch changes the state to PAUSED, so the second test cannot then match; the
        // timer stops only when pausing from PLAYING.
        if (currentState == STATE_PLAYING) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            controller.onPlayStateChanged(currentState);
            PlayerLog.log("STATE_PAUSED");
            progressTimer.stop();
        }
        if (currentState == STATE_BUFFERING_PLAYING) {
            mediaPlayer.pause();
            currentState = STATE_BUFFERING_PAUSED;
            controller.onPlayStateChanged(currentState);
            PlayerLog.log("STATE_BUFFERING_PAUSED");
        }
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            // The long is cast to int, so values beyond int range wrap.
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public void setVolume(int volume) {
        if (audioManager != null) {
            // Changes the device music stream volume, not the player volume; it has no effect
            // before start() since audioManager is null then.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    @Override
    public void setMuteMode(int mode) {
        if (mediaPlayer != null) {
            // The mode value is passed straight through as the player volume.
            mediaPlayer.setVolume(mode);
        }
    }

    @Override
    public boolean isIdle() {
        return currentState == STATE_IDLE;
    }

    @Override
    public boolean isPreparing() {
        return currentState == STATE_PREPARING;
    }

    @Override
    public boolean isPrepared() {
        return currentState == STATE_PREPARED;
    }

    @Override
    public boolean isBuffering() {
        // True only for BUFFERING_PLAYING; BUFFERING_PAUSED is reported by isBufferingPaused.
        return currentState == STATE_BUFFERING_PLAYING;
    }

    @Override
    public boolean isBufferingPaused() {
        return currentState == STATE_BUFFERING_PAUSED;
    }

    @Override
    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        Log.i("isPause", currentState + "");
        return currentState == STATE_PAUSED;
    }

    @Override
    public boolean isError() {
        return currentState == STATE_ERROR;
    }

    @Override
    public boolean isCompleted() {
        return currentState == STATE_COMPLETED;
    }

    @Override
    public boolean isFullScreen() {
        return currentMode == MODE_FULL_SCREEN;
    }

    @Override
    public boolean isTinyScreen() {
        return currentMode == MODE_TINY_WINDOW;
    }

    @Override
    public boolean isNormalScreen() {
        return currentMode == MODE_NORMAL;
    }

    @Override
    public int getMaxVolume() {
        // Returns 0 before start and after release, when audioManager is null.
        if (audioManager != null) {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    @Override
    public int getVolume() {
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    @Override
    public long getDuration() {
        // Both getters return 0 when no player exists, including right after release.
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    public long getTcpSpeed() {
        // Always returns 0.
        return 0;
    }


    private void initAudio() {
        // Focus is requested once per manager; release abandons it and clears the field, so the
        // next start requests it again.
        if (audioManager == null) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void initMediaPlayer() {
        // An existing player is reused, but prepare() runs on every call, re-registering
        // listeners.
        if (mediaPlayer == null) {
            mediaPlayer = new com.aliyun.vodplayer.media.AliyunVodPlayer(context);
        }
        prepare();
    }

    private void initSurface() {
        if (surfaceView == null) {
            // The view is built once per release cycle and placed at index 0 so it sits beneath
            // the container's other children.
            surfaceView = new VideoSurfaceView(context);
            surfaceView.setZOrderOnTop(false);
            surfaceView.getHolder().addCallback(surfaceCallback);
            // 先把surfaceView移除，然后添加进容器
            containerLayout.removeView(surfaceView);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER);
            containerLayout.addView(surfaceView, 0, params);
        }
    }

    private void prepare() {
        // Registers the listeners and reports PREPARING through the controller, so the controller
        // must already be set.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("视频链接无效");
            return;
        }
        containerLayout.setKeepScreenOn(true);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        currentState = STATE_PREPARING;
        controller.onPlayStateChanged(currentState);
        PlayerLog.log("STATE_PREPARING");
    }

    @Override
    public void enterFullScreen() {
        // Hides the action bar and forces landscape on the activity found from the context; the
        // view itself is not moved.
        if (currentMode == MODE_FULL_SCREEN) return;

        VideoPlayerHelper.hideActionBar(context);
        VideoPlayerHelper.scanForActivity(context).setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        currentMode = MODE_FULL_SCREEN;
        controller.onPlayModeChanged(currentMode);
        PlayerLog.log("mCurrentMode:" + currentMode);
    }

    @Override
    public boolean exitFullScreen() {
        // Reverses enterFullScreen, hides the controller's full-screen view if it has one, and
        // re-sends the current state so the controller redraws it.
        if (currentMode == MODE_FULL_SCREEN) {
            VideoPlayerHelper.showActionBar(context);
            VideoPlayerHelper.scanForActivity(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            currentMode = MODE_NORMAL;
            controller.onPlayModeChanged(currentMode);
            controller.onExitFullScreen();
            if (controller.getFullScreenView() != null) {
                controller.getFullScreenView().setVisibility(View.GONE);
            }
            PlayerLog.log("mCurrentMode:" + currentMode);
            controller.onPlayStateChanged(currentState);
            return true;
        }
        return false;
    }

    @Override
    public boolean exitTinyScreen() {
        // Also clears pendingMode so surfaceDestroyed can notify the controller again.
        if (currentMode == MODE_TINY_WINDOW) {
            pendingMode = MODE_NORMAL;
            currentMode = MODE_NORMAL;
            controller.onPlayModeChanged(currentMode);
            PlayerLog.log("mCurrentMode :" + currentMode);
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // 释放AudioFocus
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
        // 释放播放器
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (progressTimer != null) {
            progressTimer.stop();
        }
        // 移除SurfaceView
        if (surfaceView != null) {
            containerLayout.removeView(surfaceView);
            surfaceView = null;
        }

        currentState = STATE_IDLE;
    }

    @Override
    public void saveAndReset() {
        // Positions are read before release(), which nulls the player and would make them 0.
        // Example: playing at 42000 ms saves 42000 in both stores; COMPLETED saves 0; IDLE,
        // PREPARING, PREPARED or ERROR save nothing.
        if (isPlaying() || isBuffering() || isBufferingPaused() || isPaused()) {
            VideoPlayerHelper.savePlayPosition(context, url, getCurrentPosition());

            VideoPlayHistoryBean model = new VideoPlayHistoryBean();
            model.setUrl(url);
            model.setDuration(getDuration());
            model.setTime(System.currentTimeMillis());
            model.setCurrent(getCurrentPosition());

            AppDataManager.getInstance().insertVideoPlayHistory(model);

        } else if (isCompleted()) {
            VideoPlayerHelper.savePlayPosition(context, url, 0);

            VideoPlayHistoryBean model = new VideoPlayHistoryBean();
            model.setUrl(url);
            model.setDuration(getDuration());
            model.setTime(System.currentTimeMillis());
            model.setCurrent(0L);

            AppDataManager.getInstance().insertVideoPlayHistory(model);
        }

        // After saving, the mode returns to normal, the player is released, the controller is
        // reset and garbage collection is requested.
        currentMode = MODE_NORMAL;
        release();
        if (controller != null) {
            controller.reset();
        }
        Runtime.getRuntime().gc();
    }

}
