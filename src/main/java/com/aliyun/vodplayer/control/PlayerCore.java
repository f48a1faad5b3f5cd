/*
 * Wraps a media engine behind PlayerApi, driving playback through a state machine and passing
 * engine callbacks on to listeners set by the caller. setDataSource builds a flow from the media
 * source and requestPlayInfo starts it. When the flow reports that play info is ready,
 * prepareInternal creates the engine on first use, picks a PlayInfo through the quality selector,
 * sets up caching and looping, and calls prepare. The inner listener classes take engine events,
 * update the state machine and the completed and preparing flags, then call the matching outer
 * listener. Playback commands are ignored until both engine and state machine exist and the state
 * machine allows the action.
 */
package com.aliyun.vodplayer.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.CacheRuleChecker;
import com.alivc.player.VcPlayerLog;
import com.alivc.player.logreport.ErrorEvent;
import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.vodplayer.control.engine.MediaPlayerWrapper;
import com.aliyun.vodplayer.control.flow.BaseFlow;
import com.aliyun.vodplayer.control.flow.cacheable.CacheableFlow;
import com.aliyun.vodplayer.control.flow.playauth.PlayAuthFlow;
import com.aliyun.vodplayer.control.vod.playinfo.model.PlayInfo;
import com.aliyun.vodplayer.media.CacheConfig;
import com.aliyun.vodplayer.media.MediaSource;
import com.aliyun.vodplayer.media.PlayerApi;
import com.aliyun.vodplayer.stats.PlayInfoRequestStats;
import com.aliyun.vodplayer.stats.QualityChangeStats;
import com.aliyun.vodplayer.stats.ReplayStats;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayerCore implements PlayerApi {
    private final static String logTag = "" + PlayerCore.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and handed out by getExecutor; nothing in this
     * class submits work to it.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();
    private Context context = null;
    private PlayerStateMachine stateMachine = null;
    private MediaPlayerWrapper player = null;
    private InfoListener infoListener = null;
    private ErrorListener errorListener = null;
    private ReplayListener replayListener = null;
    private AutoStartListener autoStartListener = null;
    private PreparedListener preparedListener = null;
    private CompletedListener completionListener = null;
    private StoppedListener loopEndListener = null;
    private PcmDataListener pcmDataListener = null;
    private SeekCompleteListener seekCompleteListener = null;
    private BufferingUpdateListener bufferingUpdateListener = null;
    private VideoSizeChangeListener videoSizeChangedListener = null;
    private CircleStartListener circleStartListener = null;
    private BufferListener bufferListener = null;
    private QualityChangeListener qualityChangeListener = null;
    private FirstFrameListener firstFrameListener = null;

    /**
     * Read only in the normal prepared branch of InnerPreparedListener, where true starts playback
     * and fires autoStartListener.
     */
    private boolean autoPlay = false;
    /**
     * These four cache settings are passed unchanged to checkCache on every prepareInternal run.
     */
    private boolean cacheEnabled = false;
    private String cacheKey = null;
    private int cacheSize = 0;
    private long cacheTimeMs = 0;

    /**
     * Public parameters attached to stats and error events; its request id is renewed on stop, on
     * destroy and on every play info request after the first.
     */
    private AlivcEventPublicParam statsReporter = null;
    /**
     * Holds the last non-empty server request id from a flow callback; empty ids leave the
     * previous one in place, and error events carry this value.
     */
    private String requestId = "";

    /**
     * Rebuilt from the source on each accepted setDataSource and cleared by destroy;
     * onPlayInfoReady prepares nothing once it is null.
     */
    private BaseFlow flow;
    /**
     * qualityChooser, cacheConfig and targetQuality are copied from the flow in onPlayInfoReady
     * before each prepare.
     */
    private QualitySelector qualityChooser;
    private CacheConfig cacheConfig;
    private String targetQuality;
    /**
     * Definition that prepareInternal selects instead of targetQuality while the state is
     * ChangeQuality.
     */
    private String pendingDefinition = null;
    private String videoId = null;
    /**
     * Kept even when no engine exists, so initPlayer can hand it to an engine created later.
     */
    private Surface surface = null;

    /**
     * Set on completion so getCurrentPosition reports the full duration; cleared at the start of
     * every prepareInternal.
     */
    private boolean completed = false;
    /**
     * Lets the first play info request reuse the request id made in the constructor; each later
     * request renews it.
     */
    private boolean firstStart = true;

    /**
     * Fixes the stats parameters and creates the first request id; the engine and state machine
     * are not created here but on the first prepare.
     */
    public PlayerCore(Context context) {
        this.context = context;
        statsReporter = new AlivcEventPublicParam(context);
        statsReporter.setModule("saas_player");
        statsReporter.setVideoType(AlivcEventPublicParam.VideoType.vod);
        statsReporter.setUi((AlivcEventPublicParam.Ui) null);
        statsReporter.setDefinition(AlivcEventPublicParam.Definition.custom);
        statsReporter.setProduct("player");
        statsReporter.setSubModule("play");
        statsReporter.setLogStore("newplayer");
        statsReporter.setAppVersion("3.3.0");
        statsReporter.refreshRequestId();
        VcPlayerLog.e(logTag, "");
    }

    /**
     * True from requestPlayInfo until prepared, an error or an early return in prepareInternal;
     * while it is true, setDataSource and requestPlayInfo do nothing.
     */
    private boolean preparing = false;

    /**
     * Chooses whether initPlayer calls MediaPlayerWrapper.enableNativeLog or disableNativeLog for
     * each new engine.
     */
    private boolean useHwDecoder = false;
    /**
     * Stored so prepareInternal can apply it again to every load, including an engine created
     * after the call.
     */
    private boolean looping = false;

    private MirrorMode mirrorMode = MirrorMode.VIDEO_MIRROR_MODE_NONE;
    private Rotation scaleMode = Rotation.DEFAULT;

    /**
     * Only asks an existing engine to refresh its surface; source, state and flags stay as they
     * are.
     */
    public void reset() {
        if (player != null)
            player.refreshSurface();
    }

    /**
     * The speed is not stored, so a call made before the engine exists is lost and is not applied
     * at prepare.
     */
    public void setSpeed(float speedValue) {
        if (player != null) {
            player.setPlaySpeed(speedValue);
        }
    }

    /**
     * Calls made before the first prepare are dropped, since there is no engine to hold a start
     * position yet.
     */
    public void seek(int position) {
        if (player != null && stateMachine != null) {
            // Seeking not allowed yet: remember the position as the start position instead
            if (!stateMachine.canPerform(PlayerStateMachine.PlayerAction.Seek)) {
                player.setStartPosition(position);
                return;
            }
            player.seekTo(position);
        }
    }

    /**
     * The surface is stored first so a later initPlayer applies it even when no engine exists yet.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setVideoSurface(this.surface);
        }
    }

    /**
     * The holder's surface is read once here; if the holder later gives a new surface, this must
     * be called again.
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        setSurface(surfaceHolder.getSurface());
    }


    /**
     * Ignored while a request or prepare is in flight, so the earlier source keeps loading. An
     * existing state machine is put back to Idle before the new flow's request starts.
     */
    public void setDataSource(MediaSource source) {
        if (preparing) {
            return;
        }
        flow = BaseFlow.create(source);
        if (null != stateMachine) {
            stateMachine.setState(PlayerApi.PlayerState.Idle);
        }
        requestPlayInfo();
    }

    /**
     * The inner listener classes read these fields when each event arrives, so listeners may be
     * set or replaced before or after prepare.
     */
    public void setBufferingUpdateListener(BufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setCompletionListener(CompletedListener listener) {
        completionListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    public void setPreparedListener(PreparedListener listener) {
        preparedListener = listener;
    }

    public void setVideoSizeChangedListener(VideoSizeChangeListener listener) {
        videoSizeChangedListener = listener;
    }

    /**
     * Applied at once if an engine exists, and prepareInternal calls this again before each
     * prepare.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setCirclePlay(this.looping);
        }

    }

    /**
     * The state becomes Started as soon as play is called, without waiting for any engine
     * callback.
     */
    public void start() {
        if (player != null && stateMachine != null) {
            if (!stateMachine.canPerform(PlayerStateMachine.PlayerAction.Start)) {
                return;
            }
            player.play();
            stateMachine.setState(PlayerState.Started);
        }
    }

    /**
     * Maps a 0 to 100 scale onto the engine's float volume, for example 50 becomes 0.5f; the value
     * is neither clamped nor stored.
     */
    public void setVolume(int volume) {
        if (player == null) {
            return;
        }
        player.setVolume((volume * 1.0f) / 100);

    }

    /**
     * Like start, the state becomes Paused right after the engine call, and nothing happens if the
     * state machine rejects Pause.
     */
    public void pause() {
        if (player != null && stateMachine != null) {
            if (!stateMachine.canPerform(PlayerStateMachine.PlayerAction.Pause)) {
                return;
            }
            player.pause();
            stateMachine.setState(PlayerState.Paused);
        }
    }

    /**
     * A new request id is made after stopping so the next session's stats are not tied to this
     * one.
     */
    public void stop() {
        if (player != null && stateMachine != null) {
            if (!stateMachine.canPerform(PlayerStateMachine.PlayerAction.Stop)) {
                return;
            }
            player.stop();
            stateMachine.setState(PlayerState.Stopped);
            statsReporter.refreshRequestId();
        }
    }

    public void noop() {

    }

    /**
     * releasePlayer acts only when the state machine allows Release, but the fields are nulled
     * either way, so a later setDataSource builds a new engine and state machine in initPlayer.
     */
    public void destroy() {
        releasePlayer();
        stateMachine = null;
        player = null;
        flow = null;
        statsReporter.refreshRequestId();
    }

    /**
     * Returns 0 while no engine exists.
     */
    public long getDuration() {
        if (player == null) {
            return 0;
        }
        return player.getDuration();
    }

    /**
     * After completion the duration is returned instead of the engine's position, so the reported
     * position sits at the end.
     */
    public long getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        VcPlayerLog.d(logTag, "getCurrentPosition isCompletion = " + completed);
        if (completed) {
            return getDuration();
        }
        return player.getCurrentPosition();
    }

    /**
     * Idle is reported before the first prepare and after destroy, when no state machine exists.
     */
    public PlayerState getState() {
        if (stateMachine == null) {
            return PlayerState.Idle;
        }
        return stateMachine.getState();
    }

    /**
     * Null until play info has been ready once and supplied a quality selector.
     */
    public String getDefinition() {
        if (qualityChooser != null) {
            return qualityChooser.getCurrentQuality();
        }
        return null;
    }

    /**
     * Holds the core only weakly so a running flow does not keep it alive; once the core is
     * collected, flow results are dropped.
     */
    private static class WeakFlowListener implements BaseFlow.PlayInfoListener {
        private WeakReference<PlayerCore> playerRef;

        WeakFlowListener(PlayerCore core) {
            playerRef = new WeakReference<>(core);
        }

        @Override
        public void onPlayInfoError(int code, final String msg, String requestId) {
            PlayerCore playerCore = playerRef.get();
            if (null != playerCore)
                playerCore.onPlayInfoError(code, msg, requestId);
        }

        @Override
        public void onPlayInfoReady(String requestId) {
            PlayerCore playerCore = playerRef.get();
            if (null != playerCore)
                playerCore.onPlayInfoReady(requestId);
        }
    }

    /**
     * Clears preparing so a new source can be set, and reports to errorListener and to the error
     * event; the state machine is not changed here.
     */
    private void onPlayInfoError(final int code, final String msg, String requestId) {
        if (!TextUtils.isEmpty(requestId)) {
            this.requestId = requestId;
        }
        PlayInfoRequestStats.onRequestEnd(statsReporter);
        VcPlayerLog.e(logTag, "VideoPlayInfoRequest fail : code = " + code + ", msg = " + msg);
        preparing = false;
        if (errorListener != null) {
            errorListener.onError(code, 2, msg);
        }
        ErrorEvent.ErrorEventArgs errorEventArgs = new ErrorEvent.ErrorEventArgs();
        errorEventArgs.error_code = code;
        errorEventArgs.error_msg = msg;
        errorEventArgs.servier_requestID = this.requestId;
        ErrorEvent.sendEvent(errorEventArgs, statsReporter);
    }

    /**
     * Ends the request timing, then copies the flow's cache config, quality selector and target
     * quality before preparing, since prepareInternal and checkCache read these fields.
     */
    private void onPlayInfoReady(String requestId) {
        if (!TextUtils.isEmpty(requestId)) {
            this.requestId = requestId;
        }
        PlayInfoRequestStats.onRequestEnd(statsReporter);
        if (null != flow) {
            this.cacheConfig = flow.getCacheConfig();
            this.qualityChooser = flow.getQualitySelector();
            this.targetQuality = flow.getTargetQuality();
            prepareInternal();
        }
    }

    /**
     * This and the following inner listeners read the outer listener field at event time; a null
     * field drops the event after logging.
     */
    private class InnerCircleStartListener implements CircleStartListener {
        @Override
        public void onCircleStart() {
            VcPlayerLog.d(logTag, "InnerCircleStartListener $ onCircleStart  ");
            if (circleStartListener != null) {
                circleStartListener.onCircleStart();
            }
        }
    }

    private class VideoSizeChangedListener implements VideoSizeChangeListener {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            VcPlayerLog.d(logTag, "InnerVideoSizeChangedListener $ onVideoSizeChanged  width = " + width + " , height = " + height);
            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(width, height);
            }
        }
    }

    private class InnerSeekCompleteListener implements SeekCompleteListener {
        @Override
        public void onSeekComplete() {
            VcPlayerLog.d(logTag, "InnerSeekCompleteListener $ onSeekComplete  ");
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete();
            }
        }
    }

    private class InnerPcmDataListener implements PcmDataListener {
        @Override
        public void onPcmData(byte[] pcmData, int size) {
            if (pcmDataListener != null) {
                pcmDataListener.onPcmData(pcmData, size);
            }
        }
    }

    /**
     * Forwards the engine's stopped event to loopEndListener.
     */
    private class LoopEndListener implements StoppedListener {
        @Override
        public void onStopped() {
            if (loopEndListener != null) {
                loopEndListener.onStopped();
            }
        }
    }

    private class InnerBufferingUpdateListener implements BufferingUpdateListener {
        @Override
        public void onBufferingUpdate(int percent) {
            VcPlayerLog.d(logTag, "InnerBufferingUpdateListener $ onBufferingUpdate == percent = " + percent);
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdate(percent);
            }
        }
    }

    /**
     * State and the completed flag are updated before notifying, so a listener that asks for the
     * position already gets the duration; a state machine must exist here.
     */
    private class CompletionListener implements CompletedListener {
        @Override
        public void onCompletion() {
            VcPlayerLog.d(logTag, " InnerCompletionListener $ onCompletion");
            stateMachine.setState(PlayerState.Completed);
            completed = true;
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        }
    }

    /**
     * Clears preparing so a new source can be accepted, sets Error, and passes the engine's two
     * codes and message on unchanged.
     */
    private class InnerErrorListener implements ErrorListener {
        @Override
        public void onError(int arg0, int arg1, String msg) {

            preparing = false;
            stateMachine.setState(PlayerState.Error);
            VcPlayerLog.w(logTag, "InnerErrorListener $ onError == arg0 = " + arg0 + ", arg1 = " + arg1);
            if (errorListener != null) {
                errorListener.onError(arg0, arg1, msg);
            }

            if (getState() == PlayerState.Replay) {
                ReplayStats.onReplayResult(statsReporter, false);
            }
        }
    }

    /**
     * Picks one of three paths by the state before prepare: a quality switch, a replay, or a
     * normal first prepare.
     */
    private class InnerPreparedListener implements PreparedListener {
        @Override
        public void onPrepared() {
            VcPlayerLog.d(logTag, "InnerPreparedListener $ onPrepared");
            preparing = false;
            // A null state machine means destroy ran while the engine was preparing, so nothing
            // more is done.
            if (stateMachine == null) {
                VcPlayerLog.w(logTag, "InnerPreparedListener $ onPrepared released, return");
                return;
            }

            // The tag map is built from the selector for the current definition, so qualityChooser
            // must be non-null by this point.
            double duration = qualityChooser.getDuration(getDefinition(), false);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("bitRate", duration);
            player.setTag(paramsMap);

            // Quality switch: playback resumes at once without preparedListener, and the new
            // definition goes to qualityChangeListener and the quality stats.
            if (stateMachine.getState() == PlayerState.ChangeQuality) {
                VcPlayerLog.d(logTag, "");
                stateMachine.setState(PlayerState.Prepared);
                start();
                changeQualityPosition = 0;

                VcPlayerLog.e(logTag, "切换清晰度 $ onPrepared mOutChangeQualityListener = " + qualityChangeListener);
                if (qualityChangeListener != null) {
                    qualityChangeListener.onQualityChanged(getDefinition());
                }
                QualityChangeStats.onQualityChanged(statsReporter, videoId, getDefinition());
            } else if (stateMachine.getState().equals(PlayerState.Replay)) {
                VcPlayerLog.d(logTag, "重播 $ onPrepared");
                stateMachine.setState(PlayerState.Prepared);
                start();
                if (replayListener != null) {
                    replayListener.onReplay();
                }
                ReplayStats.onReplayResult(statsReporter, true);
            } else {
                // Normal prepare: preparedListener is told first, then playback starts only if
                // autoPlay is set.
                stateMachine.setState(PlayerState.Prepared);

                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (autoPlay) {
                    start();
                    if (autoStartListener != null) {
                        autoStartListener.onAutoStart();
                    }
                }
            }
        }
    }

    /**
     * Code 3 goes to firstFrameListener, 101 and 102 to buffer start and end, and 105 to buffer
     * progress with value; every code, these included, is then passed to infoListener.
     */
    private class InnerInfoListener implements InfoListener {
        @Override
        public void onInfo(final int infoCode, final int value) {
            VcPlayerLog.d(logTag, "InnerInfoListener $ onInfo == arg0 = " + infoCode + ", arg1 = " + value);
            if (3 == infoCode) {
                if (stateMachine != null && stateMachine.getState() == PlayerState.ChangeQuality) {
                    VcPlayerLog.d(logTag, "");
                }
                if (firstFrameListener != null) {
                    firstFrameListener.onFirstFrame();
                }
            } else if (101 == infoCode) {
                VcPlayerLog.d(logTag, "");
                if (bufferListener != null) {
                    bufferListener.onBufferStart();
                }
            } else if (102 == infoCode) {
                VcPlayerLog.d(logTag, "");
                if (bufferListener != null) {
                    bufferListener.onBufferEnd();
                }
            } else if (105 == infoCode) {
                VcPlayerLog.d(logTag, "" + value + "%");
                if (bufferListener != null) {
                    bufferListener.onBufferProgress(value);
                }
            }

            if (infoListener != null) {
                infoListener.onInfo(infoCode, value);
            }
        }


    }

    // Decides whether the current source may be cached and passes the result to the player
    private void checkCache(boolean isExternalCache, String cacheKey, int cacheSize, long cacheTimeMs) {
        boolean caCache;
        // For a flow that is not a CacheableFlow, the rule checker judges the config's cache key
        // against the limit for the current quality; for a CacheableFlow it judges the URL of the
        // play info chosen with an empty definition. Caching is off unless isExternalCache is
        // true, and the caller's key, size and time reach the engine either way.
        if (flow == null || !(flow instanceof CacheableFlow)) {
            if (isExternalCache) {
                CacheRuleChecker checker = new CacheRuleChecker(cacheKey, cacheSize, cacheTimeMs);
                // Needs cacheConfig and qualityChooser to be non-null whenever caching is enabled.
                caCache = checker.canCache(this.cacheConfig.getCacheKey(), cacheConfig.getCacheLimit(qualityChooser.getCurrentQuality()));
            } else {
                caCache = false;
            }
            VcPlayerLog.d("" + logTag, "caCache = " + caCache);
            this.player.setPlayingCache(caCache, cacheKey, cacheSize, cacheTimeMs);
            return;
        }
        if (isExternalCache) {
            CacheRuleChecker checker = new CacheRuleChecker(cacheKey, cacheSize, cacheTimeMs);
            PlayInfo playInfo = qualityChooser.selectPlayInfo("", false);
            if (playInfo != null) {
                caCache = checker.canUrlCache(playInfo.getPlayUrl());
            } else {
                caCache = false;
            }
        } else {
            caCache = false;
        }
        this.player.setPlayingCache(caCache, cacheKey, cacheSize, cacheTimeMs);
    }

    /**
     * Static accessor for the pool shared by all instances.
     */
    public static ExecutorService getExecutor() {
        return executor;
    }

    private void requestPlayInfo() {
        if (preparing) {
            return;
        }
        // The first request keeps the id made in the constructor; later ones get a fresh id so
        // each attempt is reported apart.
        if (firstStart) {
            firstStart = false;
        } else {
            statsReporter.refreshRequestId();
        }
        // Set before the source check so the failure path below must clear it again.
        preparing = true;
        // Without a source, the no-input-file error is reported to errorListener and as an error
        // event, and no flow is started.
        if (!BaseFlow.hasSetSource(flow)) {
            VcPlayerLog.w(logTag, "！！！！！BaseFlow.hasSetSource");
            preparing = false;
            AliyunErrorCode err = AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE;
            if (errorListener != null) {
                errorListener.onError(err.getCode(), 2, err.getDescription(context));
            }
            ErrorEvent.ErrorEventArgs errorEventArgs = new ErrorEvent.ErrorEventArgs();
            errorEventArgs.error_code = err.getCode();
            errorEventArgs.error_msg = err.getDescription(context);
            errorEventArgs.videoTimeStampMs = 0;
            errorEventArgs.servier_requestID = requestId;
            ErrorEvent.sendEvent(errorEventArgs, statsReporter);
            return;
        }
        // Request timing starts for a PlayAuthFlow and for any flow that is not a CacheableFlow;
        // any other CacheableFlow starts none.
        if (flow instanceof PlayAuthFlow) {
            PlayInfoRequestStats.onRequestStart(statsReporter, "");
        } else if (!(flow instanceof CacheableFlow)) {
            PlayInfoRequestStats.onRequestStart(statsReporter, "");
        }
        // A new weak listener is set on each request, so results reach this core only while it is
        // still reachable.
        flow.setListener(new WeakFlowListener(this));
        flow.start();
    }

    /**
     * Reset to 0 after a quality switch finishes preparing.
     */
    private long changeQualityPosition = 0;

    /**
     * Runs after play info is ready and ends with an asynchronous prepare whose result arrives in
     * InnerPreparedListener or InnerErrorListener.
     */
    private void prepareInternal() {
        VcPlayerLog.d(logTag, "");
        completed = false;
        // The engine is created lazily, and it is created again after destroy has cleared it.
        if (player == null) {
            initPlayer();
        }
        if (stateMachine == null) {
            preparing = false;
            return;
        }
        // If the state machine rejects Prepare, preparing is cleared and the call returns without
        // any error report.
        if (!stateMachine.canPerform(PlayerStateMachine.PlayerAction.Prepare)) {
            preparing = false;
            return;
        }

        VcPlayerLog.d(logTag, "");

        PlayInfo playInfo = null;
        boolean isLocal = false;
        if (null != flow) {
            isLocal = flow.isLocal();
        }

        VcPlayerLog.d("", "mQualityChooser = " + qualityChooser + " , mTargetQuality = " + targetQuality);
        // During a quality switch the pending definition is selected, otherwise the flow's target
        // quality; with no selector playInfo stays null and the error path below runs.
        if (qualityChooser != null && stateMachine.getState() == PlayerState.ChangeQuality) {
            playInfo = qualityChooser.selectPlayInfo(pendingDefinition, isLocal);
        } else if (qualityChooser != null) {
            playInfo = qualityChooser.selectPlayInfo(targetQuality, isLocal);
        }

        VcPlayerLog.d("" + logTag, "playInfo = " + playInfo);
        // The same no-input-file error is used both for a missing play info and for an empty play
        // URL.
        AliyunErrorCode err = AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE;
        if (playInfo == null) {
            preparing = false;
            if (errorListener != null) {
                errorListener.onError(err.getCode(), 2, err.getDescription(context));
            }
            ErrorEvent.ErrorEventArgs errorEventArgs = new ErrorEvent.ErrorEventArgs();
            errorEventArgs.error_code = err.getCode();
            errorEventArgs.error_msg = err.getDescription(context);
            errorEventArgs.servier_requestID = requestId;
            ErrorEvent.sendEvent(errorEventArgs, statsReporter);
            return;
        }

        String playURL = playInfo.getPlayUrl();
        if (null != qualityChooser) {
            statsReporter.setDefinition(QualitySelector.parseQuality(qualityChooser.getCurrentQuality()));
            VcPlayerLog.w(PlayerCore.logTag, "prepareAsync  url  Definition = " + qualityChooser.getCurrentQuality());
        } else {
            statsReporter.setDefinition(QualitySelector.parseQuality(""));
            VcPlayerLog.w(PlayerCore.logTag, "prepareAsync  url  Definition = OD");
        }
        VcPlayerLog.w(PlayerCore.logTag, "prepareAsync  url  = " + playURL);
        if (TextUtils.isEmpty(playURL)) {
            preparing = false;
            if (errorListener != null) {
                errorListener.onError(err.getCode(), 2, err.getDescription(context));
            }
            ErrorEvent.ErrorEventArgs errorEventArgs = new ErrorEvent.ErrorEventArgs();
            errorEventArgs.error_code = err.getCode();
            errorEventArgs.error_msg = err.getDescription(context);
            errorEventArgs.videoTimeStampMs = 0;
            errorEventArgs.servier_requestID = requestId;
            ErrorEvent.sendEvent(errorEventArgs, statsReporter);
            return;
        }
        // The video id comes from the selector when one exists, otherwise null is passed.
        if (qualityChooser != null) {
            player.setPlayInfo(playInfo, qualityChooser.getVideoId());
        } else {
            player.setPlayInfo(playInfo, null);
        }
        // Caching and looping are set after the play info and before prepare so they apply to this
        // load.
        checkCache(cacheEnabled, cacheKey, cacheSize, cacheTimeMs);
        setLooping(looping);
        player.prepare();
    }

    /**
     * Each new engine gets a fresh inner listener for every event type it reports, plus the shared
     * stats parameters and the stored surface, which may still be null.
     */
    private void initPlayer() {
        player = new MediaPlayerWrapper(context);
        player.setInfoListener(new InnerInfoListener());
        player.setErrorListener(new InnerErrorListener());
        player.setPreparedListener(new InnerPreparedListener());
        player.setCompletedListener(new CompletionListener());
        player.setStoppedListener(new LoopEndListener());
        player.setPcmDataListener(new InnerPcmDataListener());

        player.setSeekCompleteListener(new InnerSeekCompleteListener());
        player.setBufferingUpdateListener(new InnerBufferingUpdateListener());
        player.setVideoSizeChangeListener(new VideoSizeChangedListener());

        player.setCircleStartListener(new InnerCircleStartListener());

        player.setPublicParameter(statsReporter);
        player.setVideoSurface(surface);
        if (useHwDecoder) {
            MediaPlayerWrapper.enableNativeLog();
        } else {
            MediaPlayerWrapper.disableNativeLog();
        }

        // Keep the existing state machine while switching quality
        if (stateMachine == null || stateMachine.getState() != PlayerState.ChangeQuality) {
            stateMachine = new PlayerStateMachine();
            stateMachine.setState(PlayerState.Idle);
        }
    }

    /**
     * The engine is stopped before release, and the state becomes Released; if the state machine
     * rejects Release, the engine is left as it is.
     */
    private void releasePlayer() {
        if (player == null || stateMachine == null) {
            return;
        }
        if (!stateMachine.canPerform(PlayerStateMachine.PlayerAction.Release)) {
            return;
        }
        player.stop();
        player.release();
        if (stateMachine != null) {
            stateMachine.setState(PlayerState.Released);
        }
    }
}
