package com.pelmevo.zgjkj.weight.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;

/**
 * Base of the lesson player's control layer: holds the player (and the ad player) it drives,
 * refreshes the progress once a second while started, and turns drags on the picture into seek
 * (horizontal), brightness (left half) and volume (right half) changes.
 */
public abstract class NiceVideoPlayerController extends FrameLayout implements View.OnTouchListener {
    private static final long PROGRESS_INTERVAL = 1000L;
    private static final int THRESHOLD = 80;

    protected VideoPlayer player;
    protected VideoPlayer adPlayer;
    protected boolean isLive;
    /** Address of the lesson being shown; empty until the host gives one. */
    protected String url;

    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private boolean progressRunning;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (progressRunning) progressHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    private float downX;
    private float downY;
    private boolean needChangePosition;
    private boolean needChangeVolume;
    private boolean needChangeBrightness;
    private long gestureDownPosition;
    private int gestureDownVolume;
    private float gestureDownBrightness;
    private int newPositionProgress;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public NiceVideoPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceVideoPlayerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNiceVideoPlayer(VideoPlayer videoPlayer) {
        player = videoPlayer;
    }

    public void setNiceVideoPlayer1(VideoPlayer videoPlayer) {
        adPlayer = videoPlayer;
    }

    public abstract void setTitle(String title);

    public void setTitle(Spannable title) {
        setTitle(title == null ? null : title.toString());
    }

    public abstract void setImage(@DrawableRes int resId);

    public ImageView getCoverView() {
        return null;
    }

    public ImageView getImage() {
        return getCoverView();
    }

    /** The view laid over the picture in full screen (hidden again on leaving it), if any. */
    public View getFullScreenView() {
        return null;
    }

    /** Called by the player each time its play state changes; true when the controller handled it. */
    protected abstract boolean onPlayStateChanged(int playState);

    /** Called by the player when it enters or leaves full screen / tiny window. */
    protected abstract void onPlayModeChanged(int playMode);

    protected abstract void updateProgress();

    public void onExitFullScreen() {
    }

    /** The player's surface went away while shown in the page: the watch timer goes to the host. */
    public void onSurfaceDestroyed(PageTimer pageTimer) {
        onShare(pageTimer);
    }

    public void onShare(PageTimer pageTimer) {
        notifyCallback(pageTimer);
    }

    public void notifyCallback(PageTimer pageTimer) {
    }

    /** Back to the first look: timer stopped, controls as before playing. */
    public void reset() {
        cancelProgressTimer();
        onPlayReset();
    }

    protected void onPlayReset() {
        resetUi();
    }

    protected void resetUi() {
    }

    public void onRelease() {
        cancelProgressTimer();
    }

    public boolean isFullScreen() {
        return player != null && player.isFullScreen();
    }

    public boolean isTinyWindow() {
        return player != null && player.isTinyScreen();
    }

    public boolean isFloatingWindow() {
        return isTinyWindow();
    }

    public boolean enterTinyWindow() {
        return player != null && player.exitFullScreen();
    }

    public boolean exitTinyWindow() {
        return player != null && player.exitTinyScreen();
    }

    public boolean exitFloatingWindow() {
        return player != null && player.exitFullScreen();
    }

    public boolean resumeFromFloat() {
        return player != null && player.exitTinyScreen();
    }

    /** Seeking is offered unless the lesson is live. */
    public boolean isSeekEnabled() {
        return !isLive;
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        progressRunning = true;
        progressHandler.post(progressTask);
    }

    protected void cancelProgressTimer() {
        progressRunning = false;
        progressHandler.removeCallbacks(progressTask);
    }

    protected void startProgressUpdate() {
        startProgressTimer();
    }

    protected void stopProgressUpdate() {
        cancelProgressTimer();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (player == null || !isFullScreen() || player.isIdle() || player.isError() || player.isPreparing()
                || player.isPrepared() || player.isCompleted()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                needChangePosition = false;
                needChangeVolume = false;
                needChangeBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - downX;
                float deltaY = y - downY;
                if (!needChangePosition && !needChangeVolume && !needChangeBrightness) {
                    if (Math.abs(deltaX) >= THRESHOLD) {
                        needChangePosition = isSeekEnabled();
                        if (needChangePosition) cancelProgressTimer();
                        gestureDownPosition = player.getCurrentPosition();
                    } else if (Math.abs(deltaY) >= THRESHOLD) {
                        if (downX < getWidth() * 0.5f) {
                            needChangeBrightness = true;
                            gestureDownBrightness = windowBrightness();
                        } else {
                            needChangeVolume = true;
                            gestureDownVolume = player.getVolume();
                        }
                    }
                }
                if (needChangePosition) {
                    long duration = player.getDuration();
                    if (duration <= 0 || getWidth() == 0) break;
                    long newPosition = (long) (gestureDownPosition + duration * deltaX / getWidth());
                    newPosition = Math.max(0, Math.min(duration, newPosition));
                    newPositionProgress = (int) (100f * newPosition / duration);
                    onSeekChanged(duration, newPositionProgress, deltaX > 0);
                }
                if (needChangeBrightness && getHeight() > 0) {
                    float brightness = gestureDownBrightness - deltaY * 3 / getHeight();
                    brightness = Math.max(0.01f, Math.min(1f, brightness));
                    Activity activity = VideoPlayerHelper.scanForActivity(getContext());
                    if (activity != null) {
                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        params.screenBrightness = brightness;
                        activity.getWindow().setAttributes(params);
                    }
                    onBrightnessChanged((int) (100f * brightness));
                }
                if (needChangeVolume && getHeight() > 0) {
                    int maxVolume = player.getMaxVolume();
                    int volume = (int) (gestureDownVolume - deltaY * 3 * maxVolume / getHeight());
                    volume = Math.max(0, Math.min(maxVolume, volume));
                    player.setVolume(volume);
                    onVolumeChanged(maxVolume == 0 ? 0 : (int) (100f * volume / maxVolume));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (needChangePosition) {
                    player.seekTo((long) (player.getDuration() * newPositionProgress / 100f));
                    onSeekHidden();
                    startProgressTimer();
                    return true;
                }
                if (needChangeBrightness) {
                    onBrightnessHidden();
                    return true;
                }
                if (needChangeVolume) {
                    onVolumeHidden();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private float windowBrightness() {
        Activity activity = VideoPlayerHelper.scanForActivity(getContext());
        if (activity == null) return 0.5f;
        float b = activity.getWindow().getAttributes().screenBrightness;
        return b < 0 ? 0.5f : b;
    }

    /** A seek drag moved: the new place in percent of the duration, forward or back. */
    protected void onSeekChanged(long duration, int newPositionProgress, boolean fastForward) {
        onPositionChange(duration, newPositionProgress, fastForward);
    }

    protected void onSeekHidden() {
        onPositionChangeEnd();
    }

    protected void onVolumeChanged(int volumePercentage) {
        onVolumeChange(volumePercentage);
    }

    protected void onVolumeHidden() {
        onVolumeChangeEnd();
    }

    protected void onBrightnessChanged(int brightnessPercentage) {
        onBrightnessChange(brightnessPercentage);
    }

    protected void onBrightnessHidden() {
        onBrightnessChangeEnd();
    }

    protected void onPositionChange(long duration, int position, boolean direct) {
    }

    protected void onPositionChangeEnd() {
    }

    protected void onVolumeChange(int volumePercent) {
    }

    protected void onVolumeChangeEnd() {
    }

    protected void onBrightnessChange(int brightnessPercent) {
    }

    protected void onBrightnessChangeEnd() {
    }

    // The player this controller drives, as its screens call it.

    public void setUp(String url) {
        this.url = url;
        if (player != null) player.setUp(url);
    }

    public void start() {
        if (player != null) player.start();
    }

    /** Starts at position (ms). */
    public void start(long position) {
        if (player != null) player.startFrom(position);
    }

    public void playFrom(int position) {
        start((long) position);
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void resume() {
        if (player != null) player.resume();
    }

    public void restart() {
        if (player != null) player.restart();
    }

    public void stopPlayback() {
        if (player != null) player.stopPlayback();
    }

    public void release() {
        if (player != null) player.release();
    }

    /** Releases the player and puts the overlay back to its first state, before another lesson. */
    public void resetPlayer() {
        release();
        reset();
    }

    /** Seeks to a learning position given in seconds. */
    public void seekToPosition(Integer seconds) {
        if (player != null && seconds != null) player.seekTo(seconds * 1000L);
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public int getmCurrentMode() {
        return player == null ? 0 : player.getmCurrentMode();
    }

    public boolean isIdle() {
        return player == null || player.isIdle();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isPaused() {
        return player != null && player.isPaused();
    }

    public boolean isBufferingPlaying() {
        return player != null && player.isBufferingPlaying();
    }

    public boolean isBufferingPaused() {
        return player != null && player.isBufferingPaused();
    }
}
