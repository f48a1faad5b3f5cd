// Plain stand-in for the Aliyun Player 5.x SDK (not served): a player that keeps state and decodes nothing.
// prepare reads the source's duration (android.media.MediaMetadataRetriever; 0 when unknown), then calls
// onTrackReady, the prepared state and onPrepared, and with auto-play onInfo(AutoPlayStart) and start. While started
// the position follows the clock at the set speed, reported as onInfo(CurrentPosition) each 500 ms, and reaching the
// duration ends in the completion state and onCompletion (or loops). A VidAuth source needs the VOD service, which is
// not there: prepare answers onError.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.util.HashMap;

class PlainAliPlayer implements AliPlayer {
    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UrlSource urlSource;
    private VidAuth vidAuth;
    private int state = idle;
    private MediaInfo mediaInfo;
    private TrackInfo track;
    private long positionMs;
    private long startedAt;
    private boolean rendered;
    private float speed = 1f;
    private float volume = 1f;
    private boolean mute;
    private boolean loop;
    private boolean autoPlay;
    private PlayerConfig config = new PlayerConfig();
    private CacheConfig cacheConfig;
    private MirrorMode mirrorMode = MirrorMode.MIRROR_MODE_NONE;
    private RotateMode rotateMode = RotateMode.ROTATE_0;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private int generation;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnTrackReadyListener trackReadyListener;
    private OnRenderingStartListener renderingStartListener;
    private OnSeiDataListener seiDataListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnStateChangedListener stateChangedListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private OnTrackChangedListener trackChangedListener;
    private OnLoadingStatusListener loadingStatusListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != started) {
                return;
            }
            long pos = currentPosition();
            long duration = getDuration();
            if (duration > 0 && pos >= duration) {
                positionMs = duration;
                info(InfoCode.CurrentPosition, duration);
                if (loop) {
                    positionMs = 0;
                    startedAt = SystemClock.uptimeMillis();
                    info(InfoCode.LoopingStart, 0);
                } else {
                    setState(completion);
                    if (completionListener != null) {
                        completionListener.onCompletion();
                    }
                    return;
                }
            } else {
                info(InfoCode.CurrentPosition, pos);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    PlainAliPlayer(Context context) {
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    private void info(InfoCode code, long value) {
        if (infoListener != null) {
            InfoBean bean = new InfoBean();
            bean.setCode(code);
            bean.setExtraValue(value);
            infoListener.onInfo(bean);
        }
    }

    private void fail(ErrorCode code, String msg) {
        handler.removeCallbacks(tick);
        setState(error);
        if (errorListener != null) {
            ErrorInfo e = new ErrorInfo();
            e.setCode(code);
            e.setMsg(msg);
            errorListener.onError(e);
        }
    }

    private long currentPosition() {
        if (state != started) {
            return positionMs;
        }
        long pos = positionMs + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        long duration = getDuration();
        return duration > 0 ? Math.min(pos, duration) : pos;
    }

    private static int readDuration(String uri) {
        if (uri == null) {
            return 0;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                r.setDataSource(uri, new HashMap<String, String>());
            } else {
                r.setDataSource(uri.startsWith("file://") ? uri.substring(7) : uri);
            }
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d.trim());
        } catch (Throwable t) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void setDataSource(UrlSource source) {
        urlSource = source;
        vidAuth = null;
    }

    @Override
    public void setDataSource(VidAuth source) {
        vidAuth = source;
        urlSource = null;
    }

    @Override
    public void prepare() {
        final int gen = ++generation;
        handler.removeCallbacks(tick);
        positionMs = 0;
        rendered = false;
        setState(initalized);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation) {
                    return;
                }
                if (vidAuth != null) {
                    fail(ErrorCode.ERROR_SERVER_VOD_UNKNOWN, "VOD service not available for vid " + vidAuth.getVid());
                    return;
                }
                if (urlSource == null || urlSource.getUri() == null || urlSource.getUri().isEmpty()) {
                    fail(ErrorCode.ERROR_DATASOURCE_EMPTYURL, "empty url");
                    return;
                }
                mediaInfo = new MediaInfo();
                mediaInfo.setTitle(urlSource.getTitle());
                mediaInfo.setCoverUrl(urlSource.getCoverPath());
                mediaInfo.setDuration(readDuration(urlSource.getUri()));
                track = new TrackInfo(0, TrackInfo.Type.TYPE_VOD, "OD", urlSource.getUri());
                mediaInfo.getTrackInfos().add(track);
                if (trackReadyListener != null) {
                    trackReadyListener.onTrackReady(mediaInfo);
                }
                setState(prepared);
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (autoPlay && gen == generation && state == prepared) {
                    info(InfoCode.AutoPlayStart, 0);
                    start();
                }
            }
        });
    }

    @Override
    public void start() {
        if (state == completion) {
            positionMs = 0;
        } else if (state != prepared && state != paused && state != started) {
            return;
        }
        if (state == started) {
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        setState(started);
        if (!rendered) {
            rendered = true;
            if (renderingStartListener != null) {
                renderingStartListener.onRenderingStart();
            }
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void pause() {
        if (state != started) {
            return;
        }
        positionMs = currentPosition();
        handler.removeCallbacks(tick);
        setState(paused);
    }

    @Override
    public void stop() {
        generation++;
        handler.removeCallbacks(tick);
        if (state == idle) {
            return;
        }
        positionMs = 0;
        setState(stopped);
    }

    @Override
    public void reset() {
        stop();
        mediaInfo = null;
        track = null;
        urlSource = null;
        vidAuth = null;
        setState(idle);
    }

    @Override
    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        preparedListener = null;
        completionListener = null;
        infoListener = null;
        errorListener = null;
        trackReadyListener = null;
        renderingStartListener = null;
        seiDataListener = null;
        seekCompleteListener = null;
        stateChangedListener = null;
        videoSizeChangedListener = null;
        trackChangedListener = null;
        loadingStatusListener = null;
    }

    @Override
    public void seekTo(long position) {
        seekTo(position, SeekMode.Inaccurate);
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        if (state != prepared && state != started && state != paused && state != completion) {
            return;
        }
        long duration = getDuration();
        long target = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        positionMs = target;
        startedAt = SystemClock.uptimeMillis();
        if (state == completion) {
            setState(paused);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete();
                }
                info(InfoCode.CurrentPosition, currentPosition());
            }
        });
    }

    @Override
    public long getDuration() {
        return mediaInfo == null ? 0 : mediaInfo.getDuration();
    }

    /** Not in the SDK's interface (it reports position by onInfo); here for the stand-in's own callers. */
    public long getCurrentPosition() {
        return currentPosition();
    }

    @Override
    public int getPlayerState() {
        return state;
    }

    @Override
    public void setSpeed(float speed) {
        if (state == started) {
            positionMs = currentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    @Override
    public float getSpeed() { return speed; }

    @Override
    public void setVolume(float volume) { this.volume = volume; }

    @Override
    public float getVolume() { return volume; }

    @Override
    public void setMute(boolean mute) { this.mute = mute; }

    @Override
    public boolean isMute() { return mute; }

    @Override
    public void setLoop(boolean loop) { this.loop = loop; }

    @Override
    public boolean isLoop() { return loop; }

    @Override
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    @Override
    public boolean isAutoPlay() { return autoPlay; }

    @Override
    public MediaInfo getMediaInfo() { return mediaInfo; }

    @Override
    public TrackInfo currentTrack(TrackInfo.Type type) {
        return track != null && track.getType() == type ? track : null;
    }

    @Override
    public void selectTrack(final int index) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (trackChangedListener == null || mediaInfo == null) {
                    return;
                }
                if (index >= 0 && index < mediaInfo.getTrackInfos().size()) {
                    track = mediaInfo.getTrackInfos().get(index);
                    trackChangedListener.onChangedSuccess(track);
                } else {
                    ErrorInfo e = new ErrorInfo();
                    e.setCode(ErrorCode.ERROR_UNKNOWN);
                    e.setMsg("no track " + index);
                    trackChangedListener.onChangedFail(track, e);
                }
            }
        });
    }

    @Override
    public void setDefaultBandWidth(int bandWidth) { }

    @Override
    public void enableHardwareDecoder(boolean enable) { }

    @Override
    public PlayerConfig getConfig() { return config; }

    @Override
    public void setConfig(PlayerConfig config) { this.config = config == null ? new PlayerConfig() : config; }

    @Override
    public void setCacheConfig(CacheConfig config) { this.cacheConfig = config; }

    @Override
    public void setMirrorMode(MirrorMode mode) { this.mirrorMode = mode; }

    @Override
    public MirrorMode getMirrorMode() { return mirrorMode; }

    @Override
    public void setRotateMode(RotateMode mode) { this.rotateMode = mode; }

    @Override
    public RotateMode getRotateMode() { return rotateMode; }

    @Override
    public void setScaleMode(ScaleMode mode) { this.scaleMode = mode; }

    @Override
    public ScaleMode getScaleMode() { return scaleMode; }

    @Override
    public void setSurface(Surface surface) { }

    @Override
    public void setDisplay(SurfaceHolder holder) { }

    @Override
    public void surfaceChanged() { }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }

    @Override
    public void setOnInfoListener(OnInfoListener l) { infoListener = l; }

    @Override
    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }

    @Override
    public void setOnTrackReadyListener(OnTrackReadyListener l) { trackReadyListener = l; }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStartListener = l; }

    @Override
    public void setOnSeiDataListener(OnSeiDataListener l) { seiDataListener = l; }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { seekCompleteListener = l; }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) { stateChangedListener = l; }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { videoSizeChangedListener = l; }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener l) { trackChangedListener = l; }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) { loadingStatusListener = l; }
}
