/*
 * Wraps one AliVcMediaPlayer, which is built on the first prepare and destroyed by release.
 * Settings such as surface, cache, circle play, mirror mode, rotation and public parameters are
 * kept in fields, so they can be given before the native player exists. initPlayer reapplies them
 * to each new instance, and setters that find a live player also apply them at once. Native
 * callbacks are forwarded to PlayerApi listeners read from fields at event time. The expected
 * order is setPlayInfo, an optional setStartPosition, prepare, play, and then stop or release.
 */
package com.aliyun.vodplayer.control.engine;

import android.content.Context;
import android.view.Surface;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.AliyunErrorCode;
import com.alivc.player.MediaPlayer;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.vodplayer.control.vod.playinfo.model.PlayInfo;
import com.aliyun.vodplayer.media.PlayerApi;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 播放器的包装
 */
public class MediaPlayerWrapper {
    private final static String TAG = "a";
    /**
     * Static, so one switch covers every wrapper. It is read only when initPlayer builds a player,
     * so changing it does not affect a player that already exists.
     */
    private static boolean nativeLogEnabled = false;
    //Android上下文
    private Context context = null;
    //播放器对象
    private AliVcMediaPlayer player = null;
    //播放器类型
    private int playerType = 1;
    //播放的链接
    private String url = null;
    //播放加密视频时用到的Key
    private String key = null;
    //Key的随机量
    private int circleCount = 10;
    //绘制输出的位置
    private Surface surface = null;
    //开始播放时的起始位置
    private int startPosition = 0;
    //逻辑中各种想要设置到本播放器的参数
    private boolean cacheEnabled = false;
    /**
     * These cache fields hold values given to setPlayingCache while no player exists, and
     * initPlayer applies them. They are not updated when a live player receives new cache
     * settings.
     */
    private String cacheDir = null;
    private int cacheSize = 0;
    private long cacheDuration = 0;
    private boolean circlePlay = false;
    AlivcEventPublicParam publicParameters = null;
    private PlayerApi.VideoSizeChangeListener videoSizeListener = null;
    private PlayerApi.BufferingUpdateListener bufferingListener = null;
    private PlayerApi.SeekCompleteListener seekCompleteListener = null;
    private PlayerApi.CompletedListener completedListener = null;
    private PlayerApi.PreparedListener preparedListener = null;
    private PlayerApi.ErrorListener errorListener = null;
    private PlayerApi.InfoListener infoListener = null;
    private PlayerApi.StoppedListener stoppedListener = null;
    private PlayerApi.PcmDataListener pcmDataListener = null;
    private PlayerApi.CircleStartListener circleStartListener = null;
    private int lastErrorCode = AliyunErrorCode.ALIVC_SUCCESS.getCode();
    /**
     * Remembered along with rotation so initPlayer can reapply the last choice to a newly built
     * player.
     */
    private PlayerApi.MirrorMode mirrorMode = PlayerApi.MirrorMode.VIDEO_MIRROR_MODE_NONE;
    private PlayerApi.Rotation rotation = PlayerApi.Rotation.DEFAULT;

    /**
     * Runs the library's global init with the context. No player is built yet, so most calls do
     * nothing until prepare.
     */
    public MediaPlayerWrapper(Context context) {
        this.context = context;
        AliVcMediaPlayer.init(this.context);
    }

    public static void enableNativeLog() {
        nativeLogEnabled = true;
    }

    public static void disableNativeLog() {
        nativeLogEnabled = false;
    }

    /**
     * Builds the player on the current surface, then installs forwarders that read the listener
     * fields when an event arrives. A listener left null simply drops its events.
     */
    private void initPlayer() {
        VcPlayerLog.d(TAG, "initAlivcMediaPlayer surface = " + surface);
        player = new AliVcMediaPlayer(context, surface);
        player.setPublicParameter(publicParameters);
        //设置视频宽高回调接口
        player.setVideoSizeChangeListener(new MediaPlayer.MediaPlayerVideoSizeChangeListener() {
            @Override
            public void onVideoSizeChange(int width, int height) {
                if (videoSizeListener != null) {
                    videoSizeListener.onVideoSizeChanged(width, height);
                }
            }
        });
        //设置视频buffer百分比变化监听接口
        player.setBufferingUpdateListener(new MediaPlayer.MediaPlayerBufferingUpdateListener() {
            @Override
            public void onBufferingUpdateListener(int percent) {
                if (bufferingListener != null) {
                    bufferingListener.onBufferingUpdate(percent);
                }
            }
        });
        //设置视频seek完成回调接口
        player.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {
            @Override
            public void onSeekCompleted() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete();
                }
            }
        });
        //设置视频播放完成回调接口
        player.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {
            @Override
            public void onCompleted() {
                if (completedListener != null) {
                    completedListener.onCompletion();
                }
            }
        });
        //设置视频准备完成事件
        player.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
        //设置视频Error事件接口
        player.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (errorListener != null) {
                    errorListener.onError(errorCode, errorCode, errorMsg);
                }
            }
        });
        //设置视频Info事件接口
        player.setInfoListener(new MediaPlayer.MediaPlayerInfoListener() {
            @Override
            public void onInfo(int infoCode, int extraVal) {
                if (infoListener != null) {
                    infoListener.onInfo(infoCode, extraVal);
                }
            }
        });
        player.setStoppedListener(new MediaPlayer.MediaPlayerStoppedListener() {
            @Override
            public void onStopped() {
                if (stoppedListener != null) {
                    stoppedListener.onStopped();
                }
            }
        });
        // These two go through static classes that hold only a weak reference to this wrapper.
        // Once the wrapper is collected, their events are dropped.
        player.setCircleStartListener(new CircleStartForwarder(this));
        player.setPcmDataListener(new PcmDataForwarder(this));
        if (nativeLogEnabled) {
            player.enableNativeLog();
        } else {
            player.disableNativeLog();
        }
        // Cache is applied here only if it was enabled before the player existed.
        if (cacheEnabled) {
            player.setPlayingCache(true, cacheDir, cacheSize, cacheDuration);
        }
        player.setCirclePlay(circlePlay);
        // Runs after player is assigned, so each setter takes its non-null branch and pushes the
        // remembered value to the new instance.
        setMirrorMode(mirrorMode);
        setRotation(rotation);
    }

    private void dispatchCircleStart() {
        if (circleStartListener != null) {
            circleStartListener.onCircleStart();
        }
    }

    private static class CircleStartForwarder implements MediaPlayer.MediaPlayerCircleStartListener {
        private WeakReference<MediaPlayerWrapper> owner;

        public CircleStartForwarder(MediaPlayerWrapper playerWrapper) {
            this.owner = new WeakReference<MediaPlayerWrapper>(playerWrapper);
        }

        @Override
        public void onCircleStart() {
            MediaPlayerWrapper playerWrapper = owner.get();
            if (playerWrapper != null) {
                playerWrapper.dispatchCircleStart();
            }
        }
    }

    private static class PcmDataForwarder implements MediaPlayer.MediaPlayerPcmDataListener {
        private WeakReference<MediaPlayerWrapper> owner;

        public PcmDataForwarder(MediaPlayerWrapper playerWrapper) {
            owner = new WeakReference<MediaPlayerWrapper>(playerWrapper);
        }

        @Override
        public void onPcmData(byte[] data, int size) {
            MediaPlayerWrapper playerWrapper = owner.get();
            if (playerWrapper != null) {
                playerWrapper.dispatchPcmData(data, size);
            }
        }
    }

    private void dispatchPcmData(byte[] data, int size) {

        if (pcmDataListener != null) {
            pcmDataListener.onPcmData(data, size);
        }
    }

    /**
     * Clears the event listeners before destroying, so nothing is forwarded during teardown. The
     * circle-start and PCM listeners are kept. A later prepare builds a fresh player, and the
     * cleared listeners must be set again to receive its events.
     */
    private void releasePlayer() {
        videoSizeListener = null;
        bufferingListener = null;
        seekCompleteListener = null;
        completedListener = null;
        preparedListener = null;
        errorListener = null;
        infoListener = null;
        stoppedListener = null;
        if (player == null)
            return;
        VcPlayerLog.w(TAG, "innerDestroy start");
        player.destroy();
        player = null;
        VcPlayerLog.w(TAG, "innerDestroy end");
    }

    private void innerStop() {
        if (player == null) {
            return;
        }
        VcPlayerLog.d(TAG, "innerStop");
        player.stop();
    }

    private void innerPause() {
        if (player == null) {
            return;
        }
        VcPlayerLog.d(TAG, "innerPause");
        player.pause();
    }

    private void innerPlay() {
        if (player == null) {
            return;
        }
        VcPlayerLog.d(TAG, "innerPlay");
        if (player.isPlaying()) {
            player.resume();
        } else {
            player.play();
        }
    }

    /**
     * Builds the player on first use, then prepares it with the url, key and circle count stored
     * by setPlayInfo. startPosition is reset to 0 afterwards, so an offset applies to one prepare
     * only. For example, setStartPosition(5000) followed by two prepares starts the second one at
     * 0.
     */
    private void innerPrepare() {
        if (player == null) {
            initPlayer();
        }
        VcPlayerLog.d(TAG, "innerPrepare， encrypted = " + (key != null));
        player.prepare(url, startPosition, playerType, key, circleCount);
        startPosition = 0;
    }

    public void prepare() {
        innerPrepare();
    }

    /**
     * Multiplies by 100 and truncates, so 0.255 gives 25. Before the player exists the call is
     * ignored and not remembered.
     */
    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume((int) (volume * 100));
        }
    }

    public void setStartPosition(int pos) {
        startPosition = pos;
    }

    /**
     * The surface is stored even with no player, so initPlayer builds the next player on it.
     */
    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        if (player == null)
            return;
        VcPlayerLog.d(TAG, "setVideoSurface surface = " + surface);
        player.setVideoSurface(surface);
    }

    public void setPublicParameter(AlivcEventPublicParam parameter) {
        this.publicParameters = parameter;
        if (player != null) {
            player.setPublicParameter(publicParameters);
        }
    }

    /**
     * Must run before prepare, which reads url, key and circleCount. For an encrypted entry,
     * TBMPlayer derives the key and circle count from the play auth and video ID. Otherwise the
     * key is cleared, which innerPrepare logs as unencrypted, and the circle count returns to 10.
     * A null playInfo throws.
     */
    public void setPlayInfo(PlayInfo playInfo, String playAuth) {
        url = playInfo.getPlayUrl();
        if (playInfo.isEncrypted()) {
            String videoId = playInfo.getVideoId();
            key = TBMPlayer.getKey(playAuth, videoId, playInfo.getKeyInfo());
            circleCount = TBMPlayer.getCircleCount(playAuth, videoId, "");
        } else {
            key = null;
            circleCount = 10;
        }
    }

    /**
     * Listener setters only store the reference. Because the forwarders read the fields at event
     * time, a listener set before or after prepare takes effect.
     */
    public void setBufferingUpdateListener(PlayerApi.BufferingUpdateListener l) {
        this.bufferingListener = l;
    }

    public void setCircleStartListener(PlayerApi.CircleStartListener l) {
        this.circleStartListener = l;
    }

    public void setCompletedListener(PlayerApi.CompletedListener l) {
        this.completedListener = l;
    }

    public void setErrorListener(PlayerApi.ErrorListener l) {
        this.errorListener = l;
    }

    public void setInfoListener(PlayerApi.InfoListener l) {
        this.infoListener = l;
    }

    public void setPcmDataListener(PlayerApi.PcmDataListener l) {
        this.pcmDataListener = l;
    }

    public void setPreparedListener(PlayerApi.PreparedListener l) {
        this.preparedListener = l;
    }

    public void setSeekCompleteListener(PlayerApi.SeekCompleteListener l) {
        this.seekCompleteListener = l;
    }

    public void setStoppedListener(PlayerApi.StoppedListener l) {
        this.stoppedListener = l;
    }

    public void setVideoSizeChangeListener(PlayerApi.VideoSizeChangeListener l) {
        this.videoSizeListener = l;
    }

    /**
     * Translates by ordinal, so PlayerApi.MirrorMode must list NONE, HORIZONTAL and VERTICAL at
     * the same positions as the library enum. Any other ordinal falls back to NONE.
     */
    public void setMirrorMode(PlayerApi.MirrorMode mirrorMode) {
        this.mirrorMode = mirrorMode;
        if (player != null) {
            MediaPlayer.VideoMirrorMode mode = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE;
            if (mirrorMode.ordinal() == MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE.ordinal()) {
                mode = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE;
            } else if (mirrorMode.ordinal() == MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_HORIZONTAL.ordinal()) {
                mode = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_HORIZONTAL;
            } else if (mirrorMode.ordinal() == MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_VERTICAL.ordinal()) {
                mode = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_VERTICAL;
            }
            player.setRenderMirrorMode(mode);
        }
    }

    /**
     * Matches by rotate value rather than by ordinal. A value matching none of the four library
     * rotations falls back to ROTATE_0.
     */
    public void setRotation(PlayerApi.Rotation rotation) {
        this.rotation = rotation;
        if (player != null) {
            MediaPlayer.VideoRotate rotateMode = MediaPlayer.VideoRotate.ROTATE_0;
            if (rotation.getRotate() == MediaPlayer.VideoRotate.ROTATE_0.getRotate()) {
                rotateMode = MediaPlayer.VideoRotate.ROTATE_0;
            } else if (rotation.getRotate() == MediaPlayer.VideoRotate.ROTATE_90.getRotate()) {
                rotateMode = MediaPlayer.VideoRotate.ROTATE_90;
            } else if (rotation.getRotate() == MediaPlayer.VideoRotate.ROTATE_180.getRotate()) {
                rotateMode = MediaPlayer.VideoRotate.ROTATE_180;
            } else if (rotation.getRotate() == MediaPlayer.VideoRotate.ROTATE_270.getRotate()) {
                rotateMode = MediaPlayer.VideoRotate.ROTATE_270;
            }
            player.setRenderRotate(rotateMode);
        }
    }

    /**
     * Not remembered, so a call before the player exists has no effect.
     */
    public void setTag(Map<String, Object> map) {
        if (player != null) {
            player.setTag(map);
        }
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
        if (player != null) {
            player.setCirclePlay(this.circlePlay);
        }
    }

    /**
     * With no player, the settings are stored for initPlayer. With a live player they go straight
     * to it, and the stored fields stay as they were.
     */
    public void setPlayingCache(boolean cacheEnable, String cacheDir, int cacheMaxDuration, long cacheMaxSizeMB) {
        if (player == null) {
            cacheEnabled = cacheEnable;
            this.cacheDir = cacheDir;
            cacheSize = cacheMaxDuration;
            cacheDuration = cacheMaxSizeMB;
            return;
        }
        player.setPlayingCache(cacheEnable, cacheDir, cacheMaxDuration, cacheMaxSizeMB);
    }

    public void play() {
        innerPlay();
    }

    public void setPlaySpeed(float v) {
        if (player != null) {
            player.setPlaySpeed(v);
        }
    }

    public void seekTo(int seekTime) {
        innerSeekTo(seekTime);
    }

    public void pause() {
        innerPause();
    }

    /**
     * Public, unlike the other inner methods, and seekTo simply delegates here. The call is
     * ignored when no player exists.
     */
    public void innerSeekTo(int seekTime) {
        if (player == null) {
            return;
        }
        VcPlayerLog.d(TAG, "innerSeekTo " + seekTime);
        player.seekTo(seekTime);
    }

    public void stop() {
        innerStop();
    }

    public void release() {
        releasePlayer();
    }

    /**
     * Returns 0 when no player exists, such as before the first prepare or after release.
     */
    public int getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    public int getDuration() {
        if (player == null) {
            return 0;
        }
        return player.getDuration();
    }

    /**
     * 通知播放器Surface已变化
     */
    public void refreshSurface() {
        if (player == null) {
            return;
        }
        player.setSurfaceChanged();
    }
}
