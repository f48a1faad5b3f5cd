/*
 * Plays an ad video inside a RelativeLayout by stacking a VideoRenderView under a TipsView
 * overlay, and creates a NetWatchdog for network changes. Event listener objects built with this
 * view are set on the render view, and the open sourceVideoPlayer* methods take the matching event
 * data: they update cached position, duration and state, switch tip overlays and forward to the
 * optional mOut* listeners. mPlayerState is set eagerly by start, pause and stop and overwritten
 * by sourceVideoPlayerStateChanged. A source whose duration is not positive is never paused:
 * pausing stops it and starting it again re-prepares. The host must forward onResume, onStop and
 * onDestroy and call startNetWatch to begin watching.
 */
package com.common.video.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.UrlSource
import com.cicada.player.utils.Logger
import com.common.frame.utils.ToastUtil
import com.common.video.R
import com.common.video.listener.OnAutoPlayListener
import com.common.video.listener.OnCollectListener
import com.common.video.listener.OnStoppedListener
import com.common.video.listener.OnTipClickListener
import com.common.video.utils.NetWatchdog
import com.common.video.view.tips.TipsView
import com.common.video.widget.listener.MyNetAdChangeListener
import com.common.video.widget.listener.MyNetAdConnectedListener
import com.common.video.widget.listener.NetStateConnectedListener
import com.common.video.widget.listener.OnTimeExpiredErrorListener
import com.common.video.widget.listener.PlayerAdLoadEndHandler
import com.common.video.widget.listener.VideoPlayerAdCompletionListener
import com.common.video.widget.listener.VideoPlayerAdErrorListener
import com.common.video.widget.listener.VideoPlayerAdInfoListener
import com.common.video.widget.listener.VideoPlayerAdLoadingStatusListener
import com.common.video.widget.listener.VideoPlayerAdOnSeiDataListener
import com.common.video.widget.listener.VideoPlayerAdOnTrackReadyListener
import com.common.video.widget.listener.VideoPlayerAdPreparedListener
import com.common.video.widget.listener.VideoPlayerAdRenderingStartListener
import com.common.video.widget.listener.VideoPlayerAdStateChangedListener
import com.common.video.widget.listener.VideoPlayerAdTrackChangedListener

import java.util.HashMap

/**
 * 视频广告播放
 */
class VideoAdPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    /**
     * Owns the player; every playback call goes through it with null-safe calls, so nothing
     * happens once it is null.
     */
    private var mRenderView: VideoRenderView? = null
    /**
     * Kept so the tip's continue action can prepare the same source again after playback ended or
     * failed.
     */
    private var mUrlSource: UrlSource? = null
    private var mNetWatchdog: NetWatchdog? = null
    private var mMediaInfo: MediaInfo? = null
    private var mTipsView: TipsView? = null
    private var mVideoBufferedPosition: Long = 0
    private var mCurrentPosition: Long = 0
    /**
     * Read from the player when prepared; a value of zero or less makes pause, start, resume and
     * save take the stop or re-prepare paths.
     */
    private var mSourceDuration: Long = 0
    /**
     * Marks media infos whose loading has ended; stop only calls the player's stop when the
     * current media info has an entry, and drops the entry either way.
     */
    private val hasLoadEnd: HashMap<MediaInfo?, Boolean> = HashMap<MediaInfo?, Boolean>()
    private val vodPlayerLoadEndHandler: PlayerAdLoadEndHandler = PlayerAdLoadEndHandler(this)
    private var isCompleted = false
    /**
     * True until the first network-type change: that first change shows no reload, and only later
     * changes reload the player.
     */
    private var initNetWatch: Boolean = true
    private var mInBackground = false
    /**
     * Set once the user taps continue; resumePlayerState then no longer pauses playback on a
     * cellular connection.
     */
    private var mIsOperatorPlay = false
    private var mPlayerState: Int = IPlayer.idle
    var mOnStoppedListener: OnStoppedListener? = null
    var mOutTimeExpiredErrorListener: OnTimeExpiredErrorListener? = null
    var mOutOnTipClickListener: OnTipClickListener? = null
    var mNetConnectedListener: NetStateConnectedListener? = null
    var mOutOnTrackReadyListener: IPlayer.OnTrackReadyListener? = null
    var mOutOnTrackChangedListener: IPlayer.OnTrackChangedListener? = null
    var mOutCompletionListener: IPlayer.OnCompletionListener? = null
    var mOutPreparedListener: IPlayer.OnPreparedListener? = null
    var mOutInfoListener: IPlayer.OnInfoListener? = null
    var mOutErrorListener: IPlayer.OnErrorListener? = null
    var mOutFirstFrameStartListener: IPlayer.OnRenderingStartListener? = null
    var mOutOnSeiDataListener: IPlayer.OnSeiDataListener? = null
    var mOutAutoPlayListener: OnAutoPlayListener? = null

    /**
     * Delegates to the render view; reads give null and writes are dropped when there is no render
     * view.
     */
    var playerConfig: PlayerConfig?
        get() {
            return mRenderView?.playerConfig
        }
        set(config) {
            mRenderView?.playerConfig = config
        }

    /**
     * The render view is added before the tips view, so the tips overlay is drawn above the video;
     * the watchdog is created but not started here.
     */
    init {
        id = R.id.video_player_view
        initPlayer()
        initTipsView()
        initNetWatchdog()
    }


    private fun addSubView(view: View) {
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun initNetWatchdog() {
        mNetWatchdog = NetWatchdog(getContext())
        mNetWatchdog?.setNetChangeListener(MyNetAdChangeListener(this))
        mNetWatchdog?.setNetConnectedListener(MyNetAdConnectedListener(this))
    }

    private fun initPlayer() {
        mRenderView = VideoRenderView(getContext())
        addSubView(mRenderView!!)
        mRenderView!!.setSurfaceType(VideoRenderView.SurfaceType.TEXTURE_VIEW)
        mRenderView!!.setOnRenderingStartListener(VideoPlayerAdRenderingStartListener(this))
        mRenderView!!.setOnPreparedListener(VideoPlayerAdPreparedListener(this))
        mRenderView!!.setOnTrackReadyListener(VideoPlayerAdOnTrackReadyListener(this))
        mRenderView!!.setOnErrorListener(VideoPlayerAdErrorListener(this))
        mRenderView!!.setOnTrackChangedListener(VideoPlayerAdTrackChangedListener(this))
        mRenderView!!.setOnLoadingStatusListener(VideoPlayerAdLoadingStatusListener(this))
        mRenderView!!.setOnStateChangedListener(VideoPlayerAdStateChangedListener(this))
        mRenderView!!.setOnCompletionListener(VideoPlayerAdCompletionListener(this))
        mRenderView!!.setOnInfoListener(VideoPlayerAdInfoListener(this))
        mRenderView!!.setOnSeiDataListener(VideoPlayerAdOnSeiDataListener(this))
    }

    private fun initTipsView() {
        mTipsView = TipsView(getContext())
        // A player in idle, stopped, completion or error cannot just resume, so autoplay is turned
        // on and the saved source is prepared again; any other state calls start.
        mTipsView!!.setOnTipClickListener(object : OnTipClickListener {
            override fun onContinuePlay() {
                mIsOperatorPlay = true
                mTipsView?.hideAll()
                if (mPlayerState == IPlayer.idle || mPlayerState == IPlayer.stopped || mPlayerState == IPlayer.completion || mPlayerState == IPlayer.error) {
                    mRenderView?.setAutoPlay(true)
                    mUrlSource?.let { prepareUrlSource(it) }
                } else {
                    start()
                }
            }

            override fun onReplay() {
                rePlay()
            }

            override fun onExit() {
                mTipsView?.hideAll()
                mOutOnTipClickListener?.onExit()
            }

            override fun onShare(shareType: Int) {
                super.onShare(shareType)
            }

            override fun onReward() {
                super.onReward()
            }

            override fun onRefreshSts() {
                mOutTimeExpiredErrorListener?.onTimeExpiredError()
            }

            override fun onCollect(listener: OnCollectListener) {
                super.onCollect(listener)
            }

            // Besides stopping, finishes the host screen when the view's context is an Activity.
            override fun onStopPlay() {
                mTipsView?.hideAll()
                stop()
                if (context is Activity) {
                    val activity = context as Activity
                    activity.finish()
                }
            }

            override fun onRetryPlay(currentWindow: Int) {
                mOutOnTipClickListener?.onRetryPlay(currentWindow)
            }

            override fun onWait() {
                mTipsView?.hideAll()
                mTipsView?.showNetLoadingTipView()
            }
        })
        addSubView(mTipsView!!)
    }

    /**
     * The loading tip is shown before the source is set and stays until sourceVideoPlayerPrepared
     * hides it.
     */
    private fun prepareUrlSource(urlSource: UrlSource) {
        mTipsView?.showNetLoadingTipView()
        mRenderView?.setDataSource(urlSource)
        mRenderView?.prepare()
    }

    /**
     * 恢复
     */
    private fun resumePlayerState() {
        if (mPlayerState == IPlayer.idle) {
            return
        }
        if (NetWatchdog.is4GConnected(getContext()) && !mIsOperatorPlay && isPlaying) {
            pause()
        } else if (mSourceDuration <= 0 && mPlayerState == IPlayer.stopped) {
            mRenderView?.prepare()
        } else {
            start()
        }
    }

    /**
     * 暂停
     */
    private fun savePlayerState() {
        if (mSourceDuration <= 0) {
            mPlayerState = IPlayer.stopped
            mRenderView?.stop()
        } else {
            pause()
        }
    }

    /**
     * Returns false in every case, so setUrlSource always prepares; it only shows the data-usage
     * toast when on cellular and initNetWatch is still true, whatever mIsOperatorPlay is.
     */
    private fun show4gTips(): Boolean {
        if (NetWatchdog.is4GConnected(getContext())) {
            if (mIsOperatorPlay) {
                if (initNetWatch) {
                    ToastUtil.show("运营商网络下，请注意流量变化")
                }
            } else {
                if (initNetWatch) {
                    ToastUtil.show("运营商网络下，请注意流量变化")
                }
            }
            return false
        }
        return false
    }

    /**
     * Playback is stopped before the error overlay is shown.
     */
    private fun showErrorTipView(errorCode: Int, codeHex: String?, msg: String?) {
        stop()
        mTipsView?.showErrorTipView(errorCode, codeHex, msg)
    }

    /**
     * Example: if loading ended for the current media info, state becomes stopped and the player
     * stops; if not, the player is left as is and only the map entry (if any) is removed.
     */
    private fun stop() {
        val currentMediaInfo = mRenderView?.mediaInfo
        if (hasLoadEnd[currentMediaInfo] != null) {
            mPlayerState = IPlayer.stopped
            mRenderView?.stop()
        }
        hasLoadEnd.remove(currentMediaInfo)
    }

    fun enableNativeLog() {
        Logger.getInstance(getContext()).enableConsoleLog(true)
        Logger.getInstance(getContext()).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_DEBUG)
    }

    /**
     * Ignored while an error tip is shown; the first call only clears initNetWatch, later calls
     * reload the player.
     */
    fun on4GToWifi() {
        if (mTipsView?.isErrorShow == true) return
        if (!initNetWatch) {
            reload()
        }
        initNetWatch = false
    }

    /**
     * Stops before releasing the player, then drops the watchdog, tips view and cached media info.
     */
    fun onDestroy() {
        stop()
        mRenderView?.release()
        mNetWatchdog?.stopWatch()
        mNetWatchdog = null
        mTipsView = null
        mMediaInfo = null
        hasLoadEnd.clear()
        stopNetWatch()
    }

    fun onResume() {
        mInBackground = false
        resumePlayerState()
    }

    fun onStop() {
        mInBackground = true
        savePlayerState()
    }

    /**
     * Like on4GToWifi, but the data-usage toast appears only on the first change, before
     * initNetWatch is cleared.
     */
    fun onWifiTo4G() {
        if (mTipsView?.isErrorShow == true) return
        if (!initNetWatch) {
            reload()
        }
        if (initNetWatch) {
            ToastUtil.show("运营商网络下，请注意流量变化")
        }
        initNetWatch = false
    }

    /**
     * Only acts in started or prepared. Example: duration 0 in started gives stopped and player
     * stop; duration 30000 gives paused and player pause.
     */
    fun pause() {
        if (mPlayerState == IPlayer.started || mPlayerState == IPlayer.prepared) {
            if (mSourceDuration <= 0) {
                mPlayerState = IPlayer.stopped
                mRenderView?.stop()
            } else {
                mPlayerState = IPlayer.paused
                mRenderView?.pause()
            }
        }
    }

    /**
     * Prepares the already set source again with the loading tip shown; rePlay and reTry do the
     * same steps.
     */
    fun rePlay() {
        this.isCompleted = false
        mTipsView?.hideAll()
        mTipsView?.showNetLoadingTipView()
        mRenderView?.prepare()
    }

    fun reTry() {
        this.isCompleted = false
        mTipsView?.hideAll()
        mTipsView?.showNetLoadingTipView()
        mRenderView?.prepare()
    }

    /**
     * Clears completion flag and cached positions before stop, so a new source starts from zero.
     */
    fun reset() {
        isCompleted = false
        mCurrentPosition = 0
        mVideoBufferedPosition = 0
        mTipsView?.hideAll()
        stop()
    }

    fun setAutoPlay(autoPlay: Boolean) {
        mRenderView?.setAutoPlay(autoPlay)
    }

    fun setCacheConfig(config: CacheConfig?) {
        mRenderView?.setCacheConfig(config)
    }

    /**
     * Resets the previous playback, stores the new source and prepares it.
     */
    fun setUrlSource(urlSource: UrlSource) {
        mUrlSource = null
        reset()
        mUrlSource = urlSource
        if (!show4gTips()) {
            prepareUrlSource(urlSource)
        }
    }

    /**
     * The hex form is the code in base 16, for example code 4000 gives "fa0"; the error view is
     * shown before the outer listener hears of it.
     */
    open fun sourceVideoPlayerError(errorInfo: ErrorInfo) {
        mTipsView?.hideAll()
        val code: Int = errorInfo.code.getValue()
        showErrorTipView(code, Integer.toHexString(code), errorInfo.getMsg())
        mOutErrorListener?.onError(errorInfo)
    }


    open fun sourceVideoPlayerCompletion() {
        mOutCompletionListener?.onCompletion()
    }


    /**
     * Position and buffered position are cached from info events; every info event is then passed
     * to the outer listener, whatever its code.
     */
    open fun sourceVideoPlayerInfo(infoBean: InfoBean) {
        when (infoBean.code) {
            InfoCode.CurrentPosition -> {
                this.mCurrentPosition = infoBean.extraValue
            }

            InfoCode.BufferedPosition -> {
                this.mVideoBufferedPosition = infoBean.extraValue
            }

            InfoCode.AutoPlayStart -> {
                mOutAutoPlayListener?.onAutoPlayStarted()
            }

            else -> {}
        }
        mOutInfoListener?.onInfo(infoBean)
    }

    open fun sourceVideoPlayerLoadingBegin() {
        mTipsView?.hideNetLoadingTipView()
        mTipsView?.showBufferLoadingTipView()
    }

    /**
     * The error tip is hidden only if playing resumed. The media info cached at prepare time is
     * marked so a later stop really stops the player, and message 1 goes to the load-end handler.
     */
    open fun sourceVideoPlayerLoadingEnd() {
        if (isPlaying) {
            mTipsView?.hideErrorTipView()
        }
        mTipsView?.hideBufferLoadingTipView()
        mMediaInfo?.let {
            hasLoadEnd.put(it, true)
        }
        vodPlayerLoadEndHandler.sendEmptyMessage(1)
    }

    /**
     * At 100 percent the buffer tip is hidden without waiting for loading end.
     */
    open fun sourceVideoPlayerLoadingProgress(percent: Int) {
        mTipsView?.updateLoadingPercent(percent)
        if (percent == 100) {
            mTipsView?.hideBufferLoadingTipView()
        }
    }

    open fun sourceVideoPlayerOnVideoRenderingStart() {
        mOutFirstFrameStartListener?.onRenderingStart()
    }

    /**
     * Returns early if the player has no media info, leaving the loading tips shown and the outer
     * prepared listener not called. Otherwise the duration is cached and copied into the media
     * info as an Int.
     */
    open fun sourceVideoPlayerPrepared() {
        mMediaInfo = mRenderView?.mediaInfo
        if (mMediaInfo == null) return
        val playerPlugin: VideoRenderView? = mRenderView
        if (playerPlugin != null) {
            mSourceDuration = playerPlugin.getDuration()
            mMediaInfo?.setDuration(mSourceDuration.toInt())
            val trackInfo: TrackInfo? = playerPlugin.currentTrack(TrackInfo.Type.TYPE_VOD)
            val currentQuality: String? = trackInfo?.vodDefinition
        }
        mTipsView?.hideNetLoadingTipView()
        mTipsView?.hideBufferLoadingTipView()
        mOutPreparedListener?.onPrepared()
    }


    /**
     * Stores the reported state, replacing any value set by start, pause or stop, and tells the
     * stop listener of started, paused and stopped only.
     */
    open fun sourceVideoPlayerStateChanged(playerState: Int) {
        mPlayerState = playerState
        when(playerState){
            IPlayer.started -> {  mOnStoppedListener?.onVideoStart()}
            IPlayer.paused -> {  mOnStoppedListener?.onVideoPause()}
            IPlayer.stopped -> { mOnStoppedListener?.onVideoStop() }
        }
    }

    /**
     * A failed track change stops playback before the outer listener is told.
     */
    open fun sourceVideoPlayerTrackInfoChangedFail(trackInfo: TrackInfo, errorInfo: ErrorInfo) {
        mTipsView?.hideNetLoadingTipView()
        stop()
        mOutOnTrackChangedListener?.onChangedFail(trackInfo, errorInfo)
    }

    /**
     * Only a VOD track change restarts playback and hides the loading tip; every change is still
     * forwarded.
     */
    open fun sourceVideoPlayerTrackInfoChangedSuccess(trackInfo: TrackInfo) {
        if (trackInfo.type === TrackInfo.Type.TYPE_VOD) {
            start()
            mTipsView?.hideNetLoadingTipView()
        }
        mOutOnTrackChangedListener?.onChangedSuccess(trackInfo)
    }

    /**
     * Example: duration 0 and state stopped means the player cannot resume, so it is prepared
     * again; any other case marks started and starts.
     */
    fun start() {
        if (mSourceDuration <= 0 && mPlayerState == IPlayer.stopped) {
            mRenderView?.prepare()
        } else {
            mPlayerState = IPlayer.started
            mRenderView?.start()
        }
    }

    fun onTrackReady(mediaInfo: MediaInfo) {
        mOutOnTrackReadyListener?.onTrackReady(mediaInfo)
    }

    fun onSeiData(type: Int, bytes: ByteArray) {
        mOutOnSeiDataListener?.onSeiData(type, bytes)
    }

    private fun reload() {
        mRenderView?.reload()
    }

    /**
     * Does nothing after onDestroy has dropped the watchdog.
     */
    fun startNetWatch() {
        if (mNetWatchdog == null) {
            return
        }
        mNetWatchdog?.startWatch()
    }

    private fun stopNetWatch() {
        if (mNetWatchdog == null) {
            return
        }
        mNetWatchdog?.stopWatch()
    }

    fun onNetDisconnected() {
    }

    /**
     * Both read the local state mirror, not the player itself.
     */
    val isPaused: Boolean
        get() = mPlayerState == IPlayer.paused

    val isPlaying: Boolean
        get() = mPlayerState == IPlayer.started
}
