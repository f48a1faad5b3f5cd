// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.media, not served): under the shrunk name
// the code calls, the VOD player, run on the plain com.alivc.player.AliVcMediaPlayer (state, no decoding).
// a(source) prepares, b() starts, c() pauses, a(int) seeks, e() and d() stop, f() releases, g()/h() give the
// duration and position (ms), a(float) the speed, b(int) the mute mode (0 muted), a(holder)/a() the surface.
// Info codes as the SDK's: 3 rendering start, 101/102 buffering start/end.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.view.SurfaceHolder;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;

public class d {
    private final AliVcMediaPlayer player;
    private e.k preparedListener;
    private e.o videoSizeListener;
    private e.e_2 completionListener;
    private e.f errorListener;
    private e.h infoListener;
    private e.b bufferingListener;
    private boolean muted;

    public d(Context context) {
        AliVcMediaPlayer.init(context);
        player = new AliVcMediaPlayer(context, null);
        player.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                if (preparedListener != null) {
                    preparedListener.a();
                }
            }
        });
        player.setVideoSizeChangeListener(new MediaPlayer.MediaPlayerVideoSizeChangeListener() {
            @Override
            public void onVideoSizeChange(int width, int height) {
                if (videoSizeListener != null) {
                    videoSizeListener.a(width, height);
                }
            }
        });
        player.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {
            @Override
            public void onCompleted() {
                if (completionListener != null) {
                    completionListener.a();
                }
            }
        });
        player.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
            @Override
            public void onError(int errorCode, String msg) {
                if (errorListener != null) {
                    errorListener.a(errorCode, errorCode, msg);
                }
            }
        });
        player.setInfoListener(new MediaPlayer.MediaPlayerInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                if (infoListener != null) {
                    infoListener.a(what, extra);
                }
            }
        });
        player.setBufferingUpdateListener(new MediaPlayer.MediaPlayerBufferingUpdateListener() {
            @Override
            public void onBufferingUpdateListener(int percent) {
                if (bufferingListener != null) {
                    bufferingListener.a(percent);
                }
            }
        });
    }

    public void a(e.k l) { preparedListener = l; }
    public void a(e.o l) { videoSizeListener = l; }
    public void a(e.e_2 l) { completionListener = l; }
    public void a(e.f l) { errorListener = l; }
    public void a(e.h l) { infoListener = l; }
    public void a(e.b l) { bufferingListener = l; }

    /** prepareAsync of a URL source. */
    public void a(a source) {
        player.prepare(source == null ? null : source.getSource(), 0, 1, null, 10);
    }

    public void a(SurfaceHolder holder) {
        player.setVideoSurface(holder == null ? null : holder.getSurface());
    }

    public void a() {
        player.setSurfaceChanged();
    }

    public void b() {
        if (player.isPlaying()) {
            return;
        }
        player.play();
    }

    public void c() {
        player.pause();
    }

    public void a(int position) {
        player.seekTo(position);
    }

    public void a(float speed) {
        player.setPlaySpeed(speed);
    }

    /** Mute mode: 0 muted, otherwise sound on. */
    public void b(int mode) {
        muted = mode == 0;
        player.setVolume(muted ? 0 : 100);
    }

    public boolean isMuted() {
        return muted;
    }

    public void d() {
        player.stop();
    }

    public void e() {
        player.stop();
    }

    public void f() {
        player.destroy();
    }

    public long g() {
        return player.getDuration();
    }

    public long h() {
        return player.getCurrentPosition();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }
}
