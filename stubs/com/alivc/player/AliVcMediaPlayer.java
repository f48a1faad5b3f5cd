// Plain stand-in for the old Aliyun VOD player SDK (com.alivc.player, not served): a low-level player that keeps
// state and decodes nothing. prepare reads the URL's duration (android.media.MediaMetadataRetriever; 0 when unknown)
// and calls onPrepared; the first play reports onInfo(3) (rendering start). While playing the position follows the
// clock at the set speed; reaching the duration calls onCompleted (or, with circle play, onCircleStart and starts
// over). An empty URL answers onError(4003). stop calls onStopped.
package com.alivc.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.clientinforeport.AlivcEventPublicParam;

import java.util.HashMap;
import java.util.Map;

public class AliVcMediaPlayer implements MediaPlayer {
    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Surface surface;
    private String url;
    private int durationMs;
    private int positionMs;
    private long playingSince;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private boolean circlePlay;
    private float speed = 1f;
    private int volume = 100;
    private int generation;
    private Map<String, Object> tag;
    private VideoMirrorMode mirrorMode = VideoMirrorMode.VIDEO_MIRROR_MODE_NONE;
    private VideoRotate rotate = VideoRotate.ROTATE_0;

    private MediaPlayerVideoSizeChangeListener videoSizeListener;
    private MediaPlayerBufferingUpdateListener bufferingListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerInfoListener infoListener;
    private MediaPlayerStoppedListener stoppedListener;
    private MediaPlayerCircleStartListener circleStartListener;
    private MediaPlayerPcmDataListener pcmDataListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (durationMs > 0 && getCurrentPosition() >= durationMs) {
                if (circlePlay) {
                    positionMs = 0;
                    playingSince = SystemClock.uptimeMillis();
                    if (circleStartListener != null) {
                        circleStartListener.onCircleStart();
                    }
                } else {
                    positionMs = durationMs;
                    playing = false;
                    if (completedListener != null) {
                        completedListener.onCompleted();
                    }
                    return;
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public static void init(Context context) {
    }

    public AliVcMediaPlayer(Context context, Surface surface) {
        this.surface = surface;
    }

    static int readDuration(String uri) {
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

    public void prepare(String url, int startPosition, int playerType, String key, int circleCount) {
        final int gen = ++generation;
        this.url = url;
        handler.removeCallbacks(tick);
        playing = false;
        prepared = false;
        rendered = false;
        positionMs = Math.max(0, startPosition);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation) {
                    return;
                }
                String u = AliVcMediaPlayer.this.url;
                if (u == null || u.isEmpty()) {
                    if (errorListener != null) {
                        errorListener.onError(AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE.getCode(), "no input file");
                    }
                    return;
                }
                durationMs = readDuration(u);
                if (durationMs > 0) {
                    positionMs = Math.min(positionMs, durationMs);
                }
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (bufferingListener != null) {
                    bufferingListener.onBufferingUpdateListener(100);
                }
            }
        });
    }

    public void play() {
        if (!prepared || playing) {
            return;
        }
        if (durationMs > 0 && positionMs >= durationMs) {
            positionMs = 0;
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        if (!rendered) {
            rendered = true;
            if (infoListener != null) {
                infoListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void resume() {
        play();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        positionMs = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        generation++;
        handler.removeCallbacks(tick);
        playing = false;
        prepared = false;
        positionMs = 0;
        if (stoppedListener != null) {
            stoppedListener.onStopped();
        }
    }

    public void destroy() {
        generation++;
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int position) {
        if (!prepared) {
            return;
        }
        positionMs = Math.max(0, durationMs > 0 ? Math.min(position, durationMs) : position);
        playingSince = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekCompleted();
                }
            }
        });
    }

    public int getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        int pos = positionMs + (int) ((SystemClock.uptimeMillis() - playingSince) * speed);
        return durationMs > 0 ? Math.min(pos, durationMs) : pos;
    }

    public int getDuration() {
        return durationMs;
    }

    public void setPlaySpeed(float speed) {
        if (playing) {
            positionMs = getCurrentPosition();
            playingSince = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    public float getPlaySpeed() {
        return speed;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceChanged() {
    }

    public void setPublicParameter(AlivcEventPublicParam parameter) {
    }

    public void setPlayingCache(boolean enable, String dir, int maxDuration, long maxSizeMB) {
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public void setRenderMirrorMode(VideoMirrorMode mode) {
        this.mirrorMode = mode;
    }

    public void setRenderRotate(VideoRotate rotate) {
        this.rotate = rotate;
    }

    public void setTag(Map<String, Object> tag) {
        this.tag = tag;
    }

    public void enableNativeLog() {
    }

    public void disableNativeLog() {
    }

    public void setVideoSizeChangeListener(MediaPlayerVideoSizeChangeListener l) { videoSizeListener = l; }
    public void setBufferingUpdateListener(MediaPlayerBufferingUpdateListener l) { bufferingListener = l; }
    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener l) { seekCompleteListener = l; }
    public void setCompletedListener(MediaPlayerCompletedListener l) { completedListener = l; }
    public void setPreparedListener(MediaPlayerPreparedListener l) { preparedListener = l; }
    public void setErrorListener(MediaPlayerErrorListener l) { errorListener = l; }
    public void setInfoListener(MediaPlayerInfoListener l) { infoListener = l; }
    public void setStoppedListener(MediaPlayerStoppedListener l) { stoppedListener = l; }
    public void setCircleStartListener(MediaPlayerCircleStartListener l) { circleStartListener = l; }
    public void setPcmDataListener(MediaPlayerPcmDataListener l) { pcmDataListener = l; }
}
