package com.common.video.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

/**
 * The player's picture: holds one AliPlayer and the view it draws on (a TextureView or a
 * SurfaceRenderView), handing the surface to the player as it comes and goes.
 */
public class VideoRenderView extends FrameLayout {
    public enum SurfaceType { TEXTURE_VIEW, SURFACE_VIEW }

    private final AliPlayer mPlayer;
    private View mDisplayView;

    public VideoRenderView(Context context) {
        this(context, null);
    }

    public VideoRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
    }

    public void setSurfaceType(SurfaceType type) {
        if (mDisplayView != null) {
            removeView(mDisplayView);
        }
        if (type == SurfaceType.TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                private Surface mSurface;

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    mSurface = new Surface(texture);
                    mPlayer.setSurface(mSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                    mPlayer.surfaceChanged();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    mPlayer.setSurface(null);
                    if (mSurface != null) {
                        mSurface.release();
                        mSurface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            mDisplayView = textureView;
        } else {
            SurfaceRenderView surfaceView = new SurfaceRenderView(getContext());
            surfaceView.addRenderCallback(new IRenderView.IRenderCallback() {
                @Override
                public void onSurfaceCreate(Surface surface) {
                    mPlayer.setSurface(surface);
                }

                @Override
                public void onSurfaceChanged(int width, int height) {
                    mPlayer.surfaceChanged();
                }

                @Override
                public void onSurfaceDestroyed() {
                    mPlayer.setSurface(null);
                }
            });
            mDisplayView = surfaceView;
        }
        addView(mDisplayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) { mPlayer.setOnPreparedListener(l); }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) { mPlayer.setOnCompletionListener(l); }

    public void setOnInfoListener(IPlayer.OnInfoListener l) { mPlayer.setOnInfoListener(l); }

    public void setOnErrorListener(IPlayer.OnErrorListener l) { mPlayer.setOnErrorListener(l); }

    public void setOnTrackReadyListener(IPlayer.OnTrackReadyListener l) { mPlayer.setOnTrackReadyListener(l); }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener l) { mPlayer.setOnRenderingStartListener(l); }

    public void setOnSeiDataListener(IPlayer.OnSeiDataListener l) { mPlayer.setOnSeiDataListener(l); }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener l) { mPlayer.setOnSeekCompleteListener(l); }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener l) { mPlayer.setOnStateChangedListener(l); }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener l) { mPlayer.setOnTrackChangedListener(l); }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener l) { mPlayer.setOnLoadingStatusListener(l); }

    public void setDataSource(UrlSource source) { mPlayer.setDataSource(source); }

    public void setDataSource(VidAuth source) { mPlayer.setDataSource(source); }

    public void setAutoPlay(boolean autoPlay) { mPlayer.setAutoPlay(autoPlay); }

    public void prepare() { mPlayer.prepare(); }

    public void start() { mPlayer.start(); }

    public void pause() { mPlayer.pause(); }

    public void stop() { mPlayer.stop(); }

    /** Plays the current source again from a fresh prepare (after a network change). */
    public void reload() {
        mPlayer.stop();
        mPlayer.prepare();
    }

    public void release() { mPlayer.release(); }

    public void seekTo(long position, IPlayer.SeekMode mode) { mPlayer.seekTo(position, mode); }

    public long getDuration() { return mPlayer.getDuration(); }

    public float getSpeed() { return mPlayer.getSpeed(); }

    public void setSpeed(float speed) { mPlayer.setSpeed(speed); }

    public float getVolume() { return mPlayer.getVolume(); }

    public void setVolume(float volume) { mPlayer.setVolume(volume); }

    public MediaInfo getMediaInfo() { return mPlayer.getMediaInfo(); }

    public TrackInfo currentTrack(TrackInfo.Type type) { return mPlayer.currentTrack(type); }

    public PlayerConfig getPlayerConfig() { return mPlayer.getConfig(); }

    public void setPlayerConfig(PlayerConfig config) {
        if (config != null) mPlayer.setConfig(config);
    }

    public void setCacheConfig(CacheConfig config) { mPlayer.setCacheConfig(config); }

    public void setMirrorMode(IPlayer.MirrorMode mode) { mPlayer.setMirrorMode(mode); }

    public void setRotateModel(IPlayer.RotateMode mode) { mPlayer.setRotateMode(mode); }

    public void setDefaultBandWidth(int bandWidth) { mPlayer.setDefaultBandWidth(bandWidth); }

    public void enableHardwareDecoder(boolean enable) { mPlayer.enableHardwareDecoder(enable); }
}
