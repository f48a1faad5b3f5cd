package com.aliyun.vodplayer.control.flow;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.vodplayer.control.QualitySelector;
import com.aliyun.vodplayer.control.flow.cacheable.CacheableFlow;
import com.aliyun.vodplayer.control.flow.playauth.PlayAuthFlow;
import com.aliyun.vodplayer.media.CacheConfig;
import com.aliyun.vodplayer.media.MediaSource;

/**
 * Turns a play source into play info (the streams and which quality to play), then tells its
 * listener on the main thread: a URL / local source at once, other sources through the VOD service.
 */
public abstract class BaseFlow {
    public interface PlayInfoListener {
        void onPlayInfoError(int code, String msg, String requestId);

        void onPlayInfoReady(String requestId);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final MediaSource source;
    protected PlayInfoListener listener;
    protected QualitySelector qualitySelector;
    protected final CacheConfig cacheConfig = new CacheConfig();

    protected BaseFlow(MediaSource source) {
        this.source = source;
    }

    /** The flow for a source: a URL / local file source plays directly, any other needs play auth. */
    public static BaseFlow create(MediaSource source) {
        if (source instanceof com.aliyun.vodplayer.media.AliyunLocalSource) {
            return new CacheableFlow((com.aliyun.vodplayer.media.AliyunLocalSource) source);
        }
        return new PlayAuthFlow(source);
    }

    public static boolean hasSetSource(BaseFlow flow) {
        return flow != null && flow.source != null;
    }

    public void setListener(PlayInfoListener listener) {
        this.listener = listener;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public QualitySelector getQualitySelector() {
        return qualitySelector;
    }

    /** The quality to start with; OD (original) unless a flow says otherwise. */
    public String getTargetQuality() {
        return "OD";
    }

    public boolean isLocal() {
        return false;
    }

    /** Works out the play info and reports it to the listener. */
    public abstract void start();

    protected void ready(final String requestId) {
        MAIN.post(() -> {
            if (listener != null) listener.onPlayInfoReady(requestId);
        });
    }

    protected void fail(final int code, final String msg, final String requestId) {
        MAIN.post(() -> {
            if (listener != null) listener.onPlayInfoError(code, msg, requestId);
        });
    }
}
