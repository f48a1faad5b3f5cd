// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.media, not served): the VOD player, run on
// the plain com.alivc.player.AliVcMediaPlayer (state, no decoding). setVolume takes the mute mode (0 muted, else on).
// Info codes as the SDK's: 3 rendering start, 101/102 buffering start/end.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.view.SurfaceHolder;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;

public class AliyunVodPlayer {
    private final AliVcMediaPlayer player;
    private IAliyunVodPlayer.OnPreparedListener preparedListener;
    private IAliyunVodPlayer.OnVideoSizeChangedListener videoSizeListener;
    private IAliyunVodPlayer.OnCompletionListener completionListener;
    private IAliyunVodPlayer.OnErrorListener errorListener;
    private IAliyunVodPlayer.OnInfoListener infoListener;
    private IAliyunVodPlayer.OnBufferingUpdateListener bufferingListener;
    private boolean muted;

    public AliyunVodPlayer(Context context) {
        AliVcMediaPlayer.init(context);
        player = new AliVcMediaPlayer(context, null);
        player.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
        player.setVideoSizeChangeListener(new MediaPlayer.MediaPlayerVideoSizeChangeListener() {
            @Override
            public void onVideoSizeChange(int width, int height) {
                if (videoSizeListener != null) {
                    videoSizeListener.onVideoSizeChanged(width, height);
                }
            }
        });
        player.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {
            @Override
            public void onCompleted() {
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
        player.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
            @Override
            public void onError(int errorCode, String msg) {
                if (errorListener != null) {
                    errorListener.onError(errorCode, errorCode, msg);
                }
            }
        });
        player.setInfoListener(new MediaPlayer.MediaPlayerInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                if (infoListener != null) {
                    infoListener.onInfo(what, extra);
                }
            }
        });
        player.setBufferingUpdateListener(new MediaPlayer.MediaPlayerBufferingUpdateListener() {
            @Override
            public void onBufferingUpdateListener(int percent) {
                if (bufferingListener != null) {
                    bufferingListener.onBufferingUpdate(percent);
                }
            }
        });
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener l) { preparedListener = l; }
    public void setOnVideoSizeChangedListener(IAliyunVodPlayer.OnVideoSizeChangedListener l) { videoSizeListener = l; }
    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener l) { completionListener = l; }
    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener l) { errorListener = l; }
    public void setOnInfoListener(IAliyunVodPlayer.OnInfoListener l) { infoListener = l; }
    public void setOnBufferingUpdateListener(IAliyunVodPlayer.OnBufferingUpdateListener l) { bufferingListener = l; }

    public void prepareAsync(AliyunLocalSource source) {
        player.prepare(source == null ? null : source.getSource(), 0, 1, null, 10);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setVideoSurface(holder == null ? null : holder.getSurface());
    }

    public void surfaceChanged() {
        player.setSurfaceChanged();
    }

    public void start() {
        if (player.isPlaying()) {
            return;
        }
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public void setPlaySpeed(float speed) {
        player.setPlaySpeed(speed);
    }

    /** Mute mode: 0 muted, otherwise sound on. */
    public void setVolume(int mode) {
        muted = mode == 0;
        player.setVolume(muted ? 0 : 100);
    }

    public boolean isMuted() {
        return muted;
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        player.stop();
    }

    public void release() {
        player.destroy();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }
}
