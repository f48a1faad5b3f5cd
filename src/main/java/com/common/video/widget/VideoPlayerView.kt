/*
 * Wraps one video or audio player in a RelativeLayout, stacking a render view, cover image,
 * control bar, gesture layer and tip overlay, and routing player callbacks, gestures and network
 * or orientation changes between them. Player events come in through the source* methods (called
 * from the listener adapters wired up in initPlayer), which update the shared fields mPlayerState,
 * mCurrentPosition and mSourceDuration and then forward to the optional mOut* listeners. User
 * actions go the other way, through switchPlayerState, seekTo, start and pause, into mRenderView.
 * A source is loaded with setUrlSource or setVidAuth, which reset the view before preparing. Hosts
 * should forward onResume, onStop and onDestroy, because pausing, live reconnecting and release
 * depend on them.
 */
package com.common.video.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.bumptech.glide.Glide
import com.cicada.player.utils.Logger
import com.common.frame.utils.LogUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.video.GlobalPlayerConfig
import com.common.video.R
import com.common.video.em.PlayState
import com.common.video.em.ScreenMode
import com.common.video.listener.GestureListener
import com.common.video.listener.OnAutoPlayListener
import com.common.video.listener.OnCollectListener
import com.common.video.listener.OnControlViewHideListener
import com.common.video.listener.OnDefinitionClickListener
import com.common.video.listener.OnPlayStateClickListener
import com.common.video.listener.OnScreenModeClickListener
import com.common.video.listener.OnSpeedClickListener
import com.common.video.listener.OnStoppedListener
import com.common.video.listener.OnTipClickListener
import com.common.video.listener.ViewAction
import com.common.video.utils.NetWatchdog
import com.common.video.utils.OrientationWatchDog
import com.common.video.view.control.ControlView
import com.common.video.view.gesture.GestureDialogManager
import com.common.video.view.gesture.GestureView
import com.common.video.view.tips.TipsView
import com.common.video.widget.listener.InnerOrientationListener
import com.common.video.widget.listener.MyNetChangeListener
import com.common.video.widget.listener.MyNetConnectedListener
import com.common.video.widget.listener.NetStateConnectedListener
import com.common.video.widget.listener.OnOrientationChangeListener
import com.common.video.widget.listener.OnPlayStateBtnClickListener
import com.common.video.widget.listener.OnPlayerLoadingListener
import com.common.video.widget.listener.OnScreenBrightnessListener
import com.common.video.widget.listener.OnSeekStartListener
import com.common.video.widget.listener.OnTimeExpiredErrorListener
import com.common.video.widget.listener.OnTopBarClickListener
import com.common.video.widget.listener.PlayerLoadEndHandler
import com.common.video.widget.listener.PlayerReconnectHandler
import com.common.video.widget.listener.VideoPlayerCompletionListener
import com.common.video.widget.listener.VideoPlayerErrorListener
import com.common.video.widget.listener.VideoPlayerInfoListener
import com.common.video.widget.listener.VideoPlayerLoadingStatusListener
import com.common.video.widget.listener.VideoPlayerOnSeekCompleteListener
import com.common.video.widget.listener.VideoPlayerOnSeiDataListener
import com.common.video.widget.listener.VideoPlayerOnTrackReadyListener
import com.common.video.widget.listener.VideoPlayerPreparedListener
import com.common.video.widget.listener.VideoPlayerRenderingStartListener
import com.common.video.widget.listener.VideoPlayerStateChangedListener
import com.pelmevo.common.common.bean.zhiku.SafeUrlBean

import org.greenrobot.eventbus.EventBus

import event.VideoEvent

import player.CacheDirProvider

@Suppress("IMPLICIT_CAST_TO_ANY")
class VideoPlayerView : RelativeLayout {
    /**
     * Every playback call goes through this render view; all uses are null-safe, so after
     * onDestroy they simply do nothing.
     */
    internal var mRenderView: VideoRenderView? = null
    var mControlView: ControlView? = null
    var mCurrentScreenMode = ScreenMode.Small
    private var mCoverView: ImageView? = null

    internal var mGestureDialogManager: GestureDialogManager? = null
    private var mTipsView: TipsView? = null
    private var mMediaInfo: MediaInfo? = null

    private var mGestureView: GestureView? = null
    private var mNetWatchdog: NetWatchdog? = null
    private var mOrientationWatchDog: OrientationWatchDog? = null

    private var videoType: Int = 0
    var orientationChangeListener: OnOrientationChangeListener? = null

    // 播放器状态：3 播放中，4 暂停，5 停止
    var mPlayerState = 0

    /**
     * Source length in milliseconds, read in sourceVideoPlayerPrepared; zero or less makes pause
     * and savePlayerState stop the player instead of pausing it, and makes start prepare again
     * instead of resuming.
     */
    var mSourceDuration: Long = 0
    /**
     * True while a drag seek or a seekTo call is in progress; onGestureEnd only seeks when it is
     * set, and seek completion, completion, reset and retry clear it.
     */
    internal var inSeek = false
    /**
     * Written by seekTo together with mSeekToPosition; neither is read anywhere in this class.
     */
    private var mSourceSeekToPosition: Int = 0
    private var mSeekToPosition: Int = 0
    /**
     * Last buffered position reported through InfoCode.BufferedPosition, in milliseconds.
     */
    private var mVideoBufferedPosition: Long = 0
    internal var isCompleted = false
    /**
     * Set once the user chooses to continue from a tip; after that resumePlayerState no longer
     * pauses automatically on a cellular connection.
     */
    private var mIsOperatorPlay = false
    /**
     * True between onStop and onResume; only written in this class.
     */
    private var mInBackground = false
    /**
     * Last playback position from InfoCode.CurrentPosition; the horizontal drag gesture measures
     * its offset from this value.
     */
    var mCurrentPosition: Long = 0
    /**
     * Brightness value handed to the gesture dialog as the starting point; it is updated after
     * every brightness drag and by setScreenBrightness.
     */
    private var mScreenBrightness = 0
    var mOutCompletionListener: IPlayer.OnCompletionListener? = null
    var mOutOnTipClickListener: OnTipClickListener? = null
    var mOutPreparedListener: IPlayer.OnPreparedListener? = null
    var mOutInfoListener: IPlayer.OnInfoListener? = null

    var mOutTimeExpiredErrorListener: OnTimeExpiredErrorListener? = null
    var mOutAutoPlayListener: OnAutoPlayListener? = null
    private var mVidAuth: VidAuth? = null
    private var mUrlSource: UrlSource? = null
    var mOutOnTrackReadyListener: IPlayer.OnTrackReadyListener? = null
    var mOutErrorListener: IPlayer.OnErrorListener? = null
    var mOutOnSeiDataListener: IPlayer.OnSeiDataListener? = null
    var mOuterSeekCompleteListener: IPlayer.OnSeekCompleteListener? = null

    /**
     * Public flag that is never read inside this class.
     */
    var isLimit = false

    /**
     * 直播重连次数
     */
    var reconnectCount = 0

    /**
     * Notified from sourceVideoPlayerOnVideoRenderingStart, right after the cover image is hidden.
     */
    var mOutFirstFrameStartListener: IPlayer.OnRenderingStartListener? = null
    /**
     * Drag seeking needs seekbarEnable, gestureEnable and gestureSeekEnable all true; brightness
     * and volume drags need only the first two.
     */
    private var seekbarEnable = true
    private var gestureEnable = true
    private var gestureSeekEnable = true
    /**
     * Together with isVideo this selects live behaviour: no double-tap toggle, reconnect on error,
     * and a reset of the retry counter on prepare.
     */
    private var isLive = false
    var onSpeedClickListener: OnSpeedClickListener? = null

    //控制栏隐藏回调
    var mOnControlViewHideListener: OnControlViewHideListener? = null

    /**
     * Defaults to true, so during construction every isVideo branch (the texture surface, the
     * rendering-start listener and the screen-mode, speed and definition listeners) is always
     * taken.
     */
    private var isVideo = true
    /**
     * Changing the mode later only switches visibility and updates the control bar; listeners
     * registered during construction stay in place.
     */
    fun setIsVideo(isVideo: Boolean, isLive: Boolean) {
        this.isVideo = isVideo
        this.isLive = isLive
        mCoverView?.visibility = if (isVideo) View.VISIBLE else View.GONE
        mGestureView?.visibility = if (isVideo) View.VISIBLE else View.GONE
        mControlView?.setIsVideo(isVideo, isLive)
        mRenderView?.visibility = if (!isVideo) View.GONE else View.VISIBLE
    }

    constructor(context: Context) : this(context, null)
    /**
     * The constructor runs all property initializers first, including hasLoadEnd and both
     * handlers, then this body, so the listener adapters find them ready.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        id = R.id.video_player_view
        // The order of these calls is also the z-order: render view at the bottom, then cover,
        // control bar, gesture strip and tips on top. initPlayer must come before
        // initPlayerConfig, which writes into mRenderView.
        initPlayer()
        initCoverView()
        initControlView()
        initGestureView()
        initTipsView()
        initNetWatchdog()
        initOrientationWatchdog()
        initGestureDialogManager()

        // Control and gesture layers start hidden; sourceVideoPlayerPrepared and start show them
        // once there is something to control.
        hideGestureAndControlViews()
        initPlayerConfig()
    }

    var onTopBarClickListener :OnTopBarClickListener? = null

    /**
     * Connects control-bar events either to playback methods in this view or to host listeners,
     * most of which may be null and are then skipped.
     */
    private fun initControlView() {
        mControlView = ControlView(context)
        addSubView(mControlView as View)
        mControlView?.mOnPlayStateClickListener = object : OnPlayStateClickListener {
            override fun onPlayStateClick() {
                switchPlayerState()
            }
            override fun onPlayNextClick(){
                onPlayStateBtnClickListener?.onPlayNextClick()
            }
            override fun onPlayPreviousClick(){
                onPlayStateBtnClickListener?.onPlayPreviousClick()
            }
        }

        // Seek-bar drags are handled by VideoPlayerSeekListener, which is given both the control
        // bar and this view.
        mControlView?.mOnSeekListener = VideoPlayerSeekListener(mControlView as ControlView,this)
        mControlView?.onTopBarClickListener = object : OnTopBarClickListener {
            override fun onBackClick() {
                onTopBarClickListener?.onBackClick()
            }

            override fun onShareClick() {
                onTopBarClickListener?.onShareClick()
            }

            override fun onCollectClick() {
                onTopBarClickListener?.onCollectClick()
            }

            override fun onServiceClick() {
                onTopBarClickListener?.onServiceClick()
            }
        }

        if (isVideo) {
            mControlView?.mOnScreenModeClickListener = object : OnScreenModeClickListener {
                override fun onClick() {
                    // Fullscreen toggles on the current mode; passing true as isClick lets the
                    // orientation change go ahead.
                    if (mCurrentScreenMode == ScreenMode.Small) {
                        changedToLandForwardScape(true)
                    } else {
                        changedToPortrait(true)
                    }
                }
            }
            mControlView?.mOnControlViewHideListener = object : OnControlViewHideListener {

                override fun onControlViewHide() {
                    mOnControlViewHideListener?.onControlViewHide()
                }

                override fun onControlViewShow() {
                    mOnControlViewHideListener?.onControlViewShow()
                }
            }

            mControlView?.onSpeedClickListener = object : OnSpeedClickListener {
                override fun onSpeedClick(speed: Float) {
                    // The new speed is applied to the player before the host hears about it.
                    mRenderView?.speed = speed
                    onSpeedClickListener?.onSpeedClick(speed)
                }

                override fun onSpeedEnter() {
                    onSpeedClickListener?.onSpeedEnter()
                }
            }

            mControlView?.onDefinitionClickListener = object : OnDefinitionClickListener {
                // Choosing a definition builds a new URL source and goes through setUrlSource,
                // which resets the view and prepares from the start.
                override fun onDefinition(url: String) {
                    val source = UrlSource().apply {
                        uri = url
                    }
                    setUrlSource(source)
                }
            }

        }
    }

    /**
     * For video the URL is loaded into the cover ImageView and a null or empty URL hides it; for
     * audio the URL goes to the control bar instead.
     */
    fun setCoverUri(coverUrl: String?) {
        if (isVideo) {
            if (!TextUtils.isEmpty(coverUrl)) {
                mCoverView?.let { Glide.with(context).load(coverUrl).into(it) }
            }
            mCoverView?.visibility = if (coverUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            mControlView?.setAudioCover(coverUrl)
        }
    }

    /**
     * 设置音频时长
     */
    fun setAudioTime(time: String?) {
        // Text that does not parse as an Int returns early, so the control bar is left as it was;
        // for example "95" passes 95 and "1:35" passes nothing.
        mControlView?.setAudioTime(time?.toIntOrNull() ?: return)
    }

    /**
     * The cover fills the view with FIT_XY, so images with a different aspect ratio get stretched.
     */
    private fun initCoverView() {
        mCoverView = ImageView(context).apply {
            id = R.id.custom_id_min
            scaleType = ImageView.ScaleType.FIT_XY
        }
        addSubView(mCoverView as View)
    }

    private fun initGestureDialogManager() {
        // The gesture dialogs need an Activity context; with any other context the manager stays
        // null and all seek, brightness and volume dialogs are skipped.
        if (context is Activity) {
            mGestureDialogManager = GestureDialogManager(context as Activity)
        }
    }

    private fun initGestureView() {
        mGestureView = GestureView(context)
        // The gesture view is an 80 dp strip centred vertically, not the whole area, so touches
        // are only handled in that band.
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(80f, context)).apply {
            addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
        addView(mGestureView, lp)
        mGestureView?.setOnGestureListener(object : GestureListener {
            override fun onDoubleTap() {
                // 双击播放
                if (!gestureEnable) return
                // Live sources ignore double tap, because pausing them would stop the stream.
                if (!isLive) switchPlayerState()
            }

            override fun onSingleTap() {
                if (!gestureEnable) return
                // 单击手势
                if (mControlView?.isShow() == false || mControlView?.getVisibility() != View.VISIBLE) {
                    mControlView?.show()
                } else {
                    mControlView?.hide(ViewAction.HideType.Normal)
                }
            }

            // mOldX and mOldY are two horizontal touch coordinates; their difference, scaled by
            // duration over view width, gives the seek offset in milliseconds.
            override fun onHorizontalDistance(mOldX: Float, mOldY: Float) {
                if (!(seekbarEnable && gestureEnable && gestureSeekEnable)) return
                // Without a render view there is no duration, and the drag is ignored.
                val duration = mRenderView?.duration ?: return
                val currentPosition = mCurrentPosition
                // 水平拖动处理
                var seekTo: Long
                var change: Long = 0
                // Seek previews are only computed in states 2, 3 and 4; in any other state the
                // preview target is 0.
                if (mPlayerState == 2 || mPlayerState == 4 || mPlayerState == 3) {
                    val videoWidth = this@VideoPlayerView.width
                    // Example: a 300 px drag on a 1080 px wide view over a 2,700,000 ms source
                    // gives 300 * 2,700,000 / 1080 = 750,000 ms, which getTargetPosition then
                    // scales down.
                    change = (mOldY - mOldX).toLong() * duration / videoWidth
                    seekTo = getTargetPosition(duration, currentPosition, change)
                } else {
                    seekTo = 0
                }
                // The drag only previews the target on the slider and in the dialog; the real seek
                // waits for onGestureEnd, which checks this flag.
                inSeek = true
                mGestureDialogManager?.showSeekDialog(this@VideoPlayerView, seekTo.toInt(), duration)
                mGestureDialogManager?.updateSeekDialog(duration, seekTo, change)
                mControlView?.setVideoPosition(seekTo.toInt())
                // Auto-hide stays off for the whole drag so the bar cannot disappear mid-gesture;
                // onGestureEnd turns it back on.
                mControlView?.closeAutoHide()
            }

            override fun onLeftVerticalDistance(mOldX: Float, mOldY: Float) {
                // Brightness change in percent of view height: a 200 px drag on an 800 px tall
                // view gives 25.
                if (!(seekbarEnable && gestureEnable)) return
                // 左侧垂直距离处理
                val brightness = ((mOldY - mOldX) * 100 / this@VideoPlayerView.height).toInt()
                mGestureDialogManager?.showBrightness(mScreenBrightness)
                val value = mGestureDialogManager?.updateBrightness(brightness)
                // The new value is passed to the host and also kept as the starting point for the
                // next drag.
                if (value != null) {
                    // 回调新的亮度值
                    mOnScreenBrightnessListener?.onScreenBrightness(value)
                    mScreenBrightness = value
                }
            }

            override fun onRightVerticalDistance(mOldX: Float, mOldY: Float) {
                if (!(seekbarEnable && gestureEnable)) return
                // 右侧垂直距离处理
                mRenderView?.let {
                    // Player volume is 0 to 1 and the dialog works in 0 to 100, so the value is
                    // scaled by 100 here and divided back when written.
                    val currentVolume = it.volume * 100
                    // Unlike brightness, the volume delta is measured against the render view
                    // height.
                    val changeVolume = ((mOldY - mOldX) * 100 / it.height).toInt()
                    mGestureDialogManager?.showVolumeDialog(this@VideoPlayerView, currentVolume)
                    val value = mGestureDialogManager?.updateVolumeDialog(changeVolume)
                    if (value != null) {
                        it.volume = value.toFloat() / 100
                    }
                }
            }

            // Completes a drag seek by reading the previewed position back from the control bar
            // and clamping it into the source.
            override fun onGestureEnd() {
                if (!(seekbarEnable && gestureEnable && gestureSeekEnable)) return
                // 手势结束
                mRenderView?.let {
                    val position = mControlView?.getVideoPosition()
                    if (position != null) {
                        var seekTo = position
                        // A target at or past the end is pulled back by one second, for example
                        // 180,000 on a 180,000 ms source becomes 179,000, so the seek does not
                        // land exactly on the end.
                        if (seekTo >= it.duration) {
                            seekTo = (it.duration - 1000).toInt()
                        }
                        if (seekTo <= 0) {
                            seekTo = 0
                        }

                        // Only a drag that set inSeek triggers a seek; brightness and volume
                        // gestures end here without one.
                        if (inSeek) {
                            seekTo(seekTo)
                            inSeek = false
                        }
                        mControlView?.openAutoHide()
                        mGestureDialogManager?.dismissVolumeDialog()
                        mGestureDialogManager?.dismissSeekDialog()
                    }
                }
            }
        })
    }

    /**
     * Only a video player changes mode; the orientation request goes to the Activity, reverse
     * landscape for isReverse and portrait for Small, and is skipped when the context is not an
     * Activity.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun changeScreenMode(screenMode: ScreenMode, isReverse: Boolean) {
        if (!isVideo) return
        mCurrentScreenMode = screenMode
        mGestureDialogManager?.setCurrentScreenMode(mCurrentScreenMode)
        mControlView?.setScreenModeStatus(mCurrentScreenMode)
        if (context is Activity) {
            if (mCurrentScreenMode == ScreenMode.Full) {
                if (isReverse) {
                    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                } else {
                    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            } else if (mCurrentScreenMode == ScreenMode.Small) {
                val currentActivity = (context as (Activity));
                currentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * Both flags are read from the cached mPlayerState: 3 means playing and 4 means paused.
     */
    val isPlaying: Boolean
        get() = mPlayerState == 3

    val isPaused: Boolean
        get() = mPlayerState == 4

    /**
     * Returns to a clean state for a new source: counters and flags are cleared, the cover is
     * shown for video, and overlays are reset before stopping.
     */
    fun reset() {
        reconnectCount = 0
        isCompleted = false
        inSeek = false
        mCurrentPosition = 0L
        mVideoBufferedPosition = 0L
        if (isVideo) mCoverView?.visibility = View.VISIBLE
        mTipsView?.hideAll()
        mControlView?.reset()
        mGestureView?.reset()
        stop()
    }

    /**
     * Same as reset except that it stops the player even when no load end was recorded for the
     * current media.
     */
    fun resetWithoutChecking() {
        reconnectCount = 0
        isCompleted = false
        inSeek = false
        mCurrentPosition = 0L
        mVideoBufferedPosition = 0L
        if (isVideo) mCoverView?.visibility = View.VISIBLE
        mTipsView?.hideAll()
        mControlView?.reset()
        mGestureView?.reset()
        stopWithoutChecking()
    }

    /**
     * Every player callback is wrapped in an adapter that holds this view, and these adapters call
     * back into the source* methods below.
     */
    private fun initPlayer() {
        mRenderView = VideoRenderView(context)
        addSubView(mRenderView as View)
        // isVideo is always true at this point, so a texture surface and the rendering-start
        // listener are always set up.
        if (isVideo) {
            mRenderView?.setSurfaceType(VideoRenderView.SurfaceType.TEXTURE_VIEW)
            mRenderView?.setOnRenderingStartListener(VideoPlayerRenderingStartListener(this))
        }
        mRenderView?.setOnPreparedListener(VideoPlayerPreparedListener(this))
        mRenderView?.setOnTrackReadyListener(VideoPlayerOnTrackReadyListener(this))
        mRenderView?.setOnErrorListener(VideoPlayerErrorListener(this))
        mRenderView?.setOnLoadingStatusListener(VideoPlayerLoadingStatusListener(this))
        mRenderView?.setOnStateChangedListener(VideoPlayerStateChangedListener(this))
        mRenderView?.setOnCompletionListener(VideoPlayerCompletionListener(this))
        mRenderView?.setOnInfoListener(VideoPlayerInfoListener(this))
        mRenderView?.setOnSeekCompleteListener(VideoPlayerOnSeekCompleteListener(this))
        mRenderView?.setOnSeiDataListener(VideoPlayerOnSeiDataListener(this))
    }

    /**
     * Copies the global defaults into the player; the config is read, changed and written back as
     * a whole, then the cache settings are applied.
     */
    private fun initPlayerConfig() {
        // 硬解码是否开启
        setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType)
        // 画面的镜像模式（水平、垂直、水平垂直）
        setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode)
        // 画面的旋转角度（0、90、180、270）
        setRenderRotate(GlobalPlayerConfig.mRotateMode)
        // 默认码率
        setDefaultBandWidth(GlobalPlayerConfig.mCurrentMutiRate.value)

        // With a null render view the config is null, every field write is skipped, and null is
        // written back.
        val playerConfig = getPlayerConfig()
        playerConfig?.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration
        playerConfig?.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration
        playerConfig?.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration

        // 允许最大延迟
        playerConfig?.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime
        // 网络超时
        playerConfig?.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout
        // 最大探测大小
        playerConfig?.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize
        // referrer
        playerConfig?.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer
        // 代理
        playerConfig?.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy
        // 网络重试次数
        playerConfig?.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount
        // 是否打开Sei
        playerConfig?.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei
        // 停止后是否清除画面
        playerConfig?.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop
        setPlayerConfig(playerConfig)
        initCacheConfig()
    }

    private fun setCacheConfig(cacheConfig: CacheConfig) {
        mRenderView?.setCacheConfig(cacheConfig)
    }

    private fun initCacheConfig() {
        val cacheConfig = CacheConfig()
        // Writes the computed cache directory back into the shared global config as well, so every
        // player built after this sees the same path.
        GlobalPlayerConfig.PlayCacheConfig.mDir = CacheDirProvider.cacheDirPath(context) + GlobalPlayerConfig.CACHE_DIR_PATH
        // 是否开启缓存功能
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache
        // 设置缓存目录
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir
        // 缓存的最大时长，单位s
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
        // 最大缓存大小，单位MB
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB
        setCacheConfig(cacheConfig)
    }

    fun setRenderMirrorMode(mirrorMode: IPlayer.MirrorMode?) {
        mRenderView?.setMirrorMode(mirrorMode)
    }

    fun setRenderRotate(rotateDegree: IPlayer.RotateMode?) {
        mRenderView?.setRotateModel(rotateDegree)
    }

    fun setDefaultBandWidth(defaultBandWidth: Int) {
        mRenderView?.setDefaultBandWidth(defaultBandWidth)
    }

    fun setEnableHardwareDecoder(enable: Boolean) {
        mRenderView?.enableHardwareDecoder(enable)
    }

    /**
     * Tip buttons either resume playback here or are forwarded to the host through
     * mOutOnTipClickListener or mOutTimeExpiredErrorListener.
     */
    private fun initTipsView() {
        mTipsView = TipsView(context).apply {
            setOnTipClickListener(object : OnTipClickListener {
                override fun onContinuePlay() {
                    mIsOperatorPlay = true
                    mTipsView?.hideAll()
                    // In states 0, 5, 6 and 7 the stored source is prepared again with auto play;
                    // the URL source wins over VidAuth when both are set. In other states playback
                    // simply starts.
                    if (mPlayerState == 0 || mPlayerState == 5 || mPlayerState == 7 || mPlayerState == 6) {
                        mRenderView?.setAutoPlay(true)
                        val urlSource = mUrlSource
                        val vidSource = mVidAuth
                        if (urlSource != null) {
                            prepareUrlSource(urlSource)
                        } else if (vidSource != null) {
                            prepareVidAuth(vidSource)
                        }
                    } else {
                        start()
                    }
                }

                // Stopping from a tip also finishes the host Activity when the context is one.
                override fun onStopPlay() {
                    mTipsView?.hideAll()
                    stop()
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }

                override fun onReplay() {
                    rePlay()
                }

                override fun onRefreshSts() {
                    mOutTimeExpiredErrorListener?.onTimeExpiredError()
                }

                override fun onShare(videoType: Int) {
                    mOutOnTipClickListener?.onShare(videoType)
                }

                override fun onCollect(listener: OnCollectListener) {
                    mOutOnTipClickListener?.onCollect(listener)
                }

                override fun onReward() {
                    mOutOnTipClickListener?.onReward()
                }

                // Choosing to wait swaps every tip for the network loading tip.
                override fun onWait() {
                    mTipsView?.hideAll()
                    mTipsView?.showNetLoadingTipView()
                }

                override fun onExit() {
                    mTipsView?.hideAll()
                    mOutOnTipClickListener?.onExit()
                }

                override fun onRetryPlay(videoType: Int) {
                    mOutOnTipClickListener?.onRetryPlay(videoType)
                }
            })

        }
        addSubView(mTipsView as View)
    }

    /**
     * Network changes come back through on4GToWifi, onWifiTo4G and onNetDisconnected; watching
     * only begins once startNetWatch is called.
     */
    private fun initNetWatchdog() {
        mNetWatchdog = NetWatchdog(context).apply {
            setNetChangeListener(MyNetChangeListener(this@VideoPlayerView))
            setNetConnectedListener(MyNetConnectedListener(this@VideoPlayerView))
        }
    }

    /**
     * Orientation events are only delivered between onResume and onStop, which start and stop this
     * watchdog.
     */
    private fun initOrientationWatchdog() {
        mOrientationWatchDog = OrientationWatchDog(context).apply {
            setOnOrientationListener(InnerOrientationListener(this@VideoPlayerView))
        }
    }

    /**
     * Each layer added this way fills the whole view; the gesture view is the only one given its
     * own size.
     */
    private fun addSubView(subView: View) {
        addView(subView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun changedToLandForwardScape(isClick: Boolean) {
        // isClick false returns without doing anything; callers use it as a condition, as
        // sourceVideoPlayerCompletion does.
        if (!isClick) return
        // Only Small switches to forward landscape, so a second call while already in Full does
        // nothing.
        if (mCurrentScreenMode == ScreenMode.Small) {
            changeScreenMode(ScreenMode.Full, false)
            orientationChangeListener?.orientationChange(true, mCurrentScreenMode)
        }
    }

    fun changedToLandReverseScape(isClick: Boolean) {
        // Unlike the forward case there is no mode check here, so reverse landscape is requested
        // again even when already in Full.
        if (!isClick) return
        changeScreenMode(ScreenMode.Full, true)
        orientationChangeListener?.orientationChange(true, mCurrentScreenMode)
    }

    fun changedToPortrait(isClick: Boolean) {
        if (!isClick) return
        // Only Full goes back to portrait, and the listener is told the new mode.
        if (mCurrentScreenMode == ScreenMode.Full) {
            changeScreenMode(ScreenMode.Small, false)
            orientationChangeListener?.orientationChange(true, mCurrentScreenMode)
        }
    }

    fun onResume() {
        mInBackground = false
        mOrientationWatchDog?.startWatch()
        // Restores playback from the state saved in onStop.
        resumePlayerState()
    }

    fun onStop() {
        mInBackground = true
        mOrientationWatchDog?.stopWatch()
        // Stops pending live reconnects; enableRetry stays false until a live source prepares
        // again.
        enableRetry = false
        // 1：直播重连消息
        reconnectHandler.removeMessages(1, null)
        // Saving the state pauses or stops playback, so media does not keep playing in the
        // background.
        savePlayerState()
    }

    fun onDestroy() {
        // The pending reconnect message is removed before the player is released, so the handler
        // cannot act on a released player.
        reconnectHandler.removeMessages(1, null)
        stop()
        mRenderView?.release()
        mGestureView = null
        mControlView = null
        mCoverView = null
        mGestureDialogManager = null
        mNetWatchdog?.stopWatch()
        mNetWatchdog = null
        mTipsView = null
        mMediaInfo = null
        mOrientationWatchDog?.destroy()
        mOrientationWatchDog = null
        // Clears the load-end records so that no MediaInfo keys outlive the player.
        hasLoadEnd.clear()
        stopNetWatch()
    }

    private fun stopNetWatch() {
        mNetWatchdog?.stopWatch()
    }

    private fun hideGestureAndControlViews() {
        mGestureView?.hide(ViewAction.HideType.Normal)
        mControlView?.hide(ViewAction.HideType.Normal)
    }

    fun setFullIsVisible(b: Boolean) {
        mControlView?.setFullIsVisible(b)
    }

    fun setAutoPlay(autoPlay: Boolean) {
        mRenderView?.setAutoPlay(autoPlay)
    }

    /**
     * 播放暂停等中央控制条
     */
    fun setCenterControlShow(b: Boolean) {
        mControlView?.setCenterControlShow(b)
    }

    /**
     * Returns the render view's live config object; initPlayerConfig changes it and writes it
     * back.
     */
    fun getPlayerConfig(): PlayerConfig? {
        return mRenderView?.playerConfig
    }

    private fun setPlayerConfig(playerConfig: PlayerConfig?) {
        mRenderView?.playerConfig = playerConfig
    }

    private fun savePlayerState() {
        // Sources without a positive length are stopped; all others are paused with the cover
        // shown.
        if (mSourceDuration <= 0) {
            mPlayerState = 5
            mRenderView?.stop()
        } else {
            pause(true)
        }
    }

    private fun resumePlayerState() {
        // State 0 means nothing was loaded, so there is nothing to resume.
        if (mPlayerState == 0) return
        // On a cellular connection, a player that was still playing is paused unless the user
        // confirmed playback from a tip.
        if (NetWatchdog.is4GConnected(context) && !mIsOperatorPlay && isPlaying) {
            pause(false)
        } else {
            // A source with no positive length that was stopped in savePlayerState has to be
            // prepared again; everything else just resumes.
            if (mSourceDuration <= 0 && mPlayerState == 5) {
                mRenderView?.prepare()
            } else {
                start()
            }
        }
    }

    private fun switchPlayerState() {
        // Playing pauses, while states 2, 4 and 5 start; the listener then gets the state as set
        // by pause or start.
        if (mPlayerState == 3) {
            pause(false)
        } else if (mPlayerState == 4 || mPlayerState == 2 || mPlayerState == 5) {
            start()
        }
        onPlayStateBtnClickListener?.onPlayBtnClick(mPlayerState)
    }

    /**
     * Pausing a source with no positive length stops it (state 5), while other sources pause
     * (state 4); in any state other than 2 or 3 only the play button and cover change.
     */
    fun pause(showCoverView: Boolean) {
        if (showCoverView && isVideo) {
            mCoverView?.visibility = View.VISIBLE
        }
        mControlView?.setPlayState(PlayState.NotPlaying)
        if (mPlayerState == 3 || mPlayerState == 2) {
            if (mSourceDuration <= 0) {
                mPlayerState = 5
                mRenderView?.stop()
            } else {
                mPlayerState = 4
                mRenderView?.pause()
            }
        }
    }

    /**
     * audio专有
     */
    fun setAudioPause() {
        mControlView?.setAudioPause()
    }

    fun setAudioPlay() {
        mControlView?.setAudioPlay()
    }

    fun setAudioPlayFirst() {
        mControlView?.setAudioPlayFirst()
    }

    fun setAudioPlayMiddle() {
        mControlView?.setAudioPlayMiddle()
    }

    fun setAudioPlayLast() {
        mControlView?.setAudioPlayLast()
    }

    fun start() {
        // Every start posts a VideoEvent to the default EventBus before anything else.
        EventBus.getDefault().post(VideoEvent(speedNum = true))
        mControlView?.setPlayState(PlayState.Playing)
        if (isVideo) mGestureView?.show()
        mControlView?.show()
        // A stopped source with no positive length is prepared again instead of started;
        // mPlayerState is then set by the state callback.
        if (mSourceDuration <= 0 && mPlayerState == 5) {
            mRenderView?.prepare()
        } else {
            mPlayerState = 3
            mRenderView?.start()
        }
    }

    /**
     * Records the target and marks a seek as running until sourceVideoPlayerSeekComplete clears
     * it.
     */
    fun seekTo(pos: Int) {
        mSeekToPosition = pos
        inSeek = true
        mSourceSeekToPosition = pos
        realSeekToFunction(pos)
    }

    private fun realSeekToFunction(pos: Int) {
        isAutoAccurate(pos.toLong())
        // A seek always resumes playback, even when the player was paused.
        mRenderView?.start()
        mControlView?.setPlayState(PlayState.Playing)
    }

    /**
     * The global flag picks accurate or inaccurate seek mode for every seek made from this view.
     */
    private fun isAutoAccurate(value: Long) {
        if (GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule) {
            mRenderView?.seekTo(value, IPlayer.SeekMode.Accurate)
        } else {
            mRenderView?.seekTo(value, IPlayer.SeekMode.Inaccurate)
        }
    }

    /**
     * The player is stopped and the state set to 5 only when a load end was recorded for the
     * current media; either way the button shows not playing and the record is dropped.
     */
    private fun stop() {
        val info = mRenderView?.mediaInfo
        // A null MediaInfo is looked up as a key as well, and with no entry for it the stop is
        // skipped.
        if (hasLoadEnd[info] != null) {
            mPlayerState = 5
            mRenderView?.stop()
        }
        mControlView?.setPlayState(PlayState.NotPlaying)
        hasLoadEnd.remove(info)
    }

    private fun stopWithoutChecking() {
        // Any exception from stopping is swallowed, so this can be called whatever state the
        // player is in.
        try {
            val info = mRenderView?.mediaInfo
            mPlayerState = 5
            mRenderView?.stop()
            mControlView?.setPlayState(PlayState.NotPlaying)
            hasLoadEnd.remove(info)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the loading tip, then sets the source and prepares; sourceVideoPlayerPrepared or the
     * error path later hides the tip.
     */
    private fun prepareUrlSource(urlSource: UrlSource) {
        mTipsView?.showNetLoadingTipView()
        mRenderView?.setDataSource(urlSource)
        mRenderView?.prepare()
    }

    private fun prepareVidAuth(vidAuth: VidAuth) {
        mTipsView?.showNetLoadingTipView()
        mRenderView?.setDataSource(vidAuth)
        mRenderView?.prepare()
    }

    fun setUrlSource(urlSource: UrlSource) {
        // The old source is cleared before reset and the new one stored afterwards, so
        // onContinuePlay always picks up the latest source.
        mUrlSource = null
        reset()
        mUrlSource = urlSource
        // show4gTips returns false on every path, so preparation always starts right away.
        if (!show4gTips()) {
            prepareUrlSource(urlSource)
        }
    }

    /**
     * Works the same way as setUrlSource, for VidAuth sources.
     */
    fun setVidAuth(vidAuth: VidAuth) {
        mVidAuth = null
        reset()
        mVidAuth = vidAuth
        if (!show4gTips()) {
            prepareVidAuth(vidAuth)
        }
    }

    /**
     * On a cellular connection the traffic toast is shown only while initNetWatch is still true,
     * and the flag is then cleared.
     */
    private fun show4gTips(): Boolean {
        if (NetWatchdog.is4GConnected(context)) {
            if (mIsOperatorPlay) {
                if (initNetWatch) {
                    ToastUtil.show("运营商网络下，请注意流量变化")
                }
                initNetWatch = false
            } else {
                if (initNetWatch) {
                    ToastUtil.show("运营商网络下，请注意流量变化")
                }
                initNetWatch = false
            }
        }
        return false
    }

    fun startNetWatch() {
        mNetWatchdog?.startWatch()
    }

    /**
     * Keyed by MediaInfo: an entry means buffering has finished for that media, which lets stop()
     * stop the player.
     */
    private val hasLoadEnd = HashMap<MediaInfo, Boolean>()

    /**
     * Receives message 1 after every loading end.
     */
    private val vodPlayerLoadEndHandler = PlayerLoadEndHandler(this)

    var onPlayerLoadingListener: OnPlayerLoadingListener? = null

    /**
     * A buffering start swaps the network loading tip for the buffer loading tip.
     */
    fun sourceVideoPlayerLoadingBegin() {
        onPlayerLoadingListener?.onPlayerLoadingStart()
        mTipsView?.let {
            it.hideNetLoadingTipView()
            it.showBufferLoadingTipView()
        }
    }

    fun sourceVideoPlayerLoadingEnd() {
        onPlayerLoadingListener?.onPlayerLoadingEnd()
        // Error tips are only cleared here when playback is running.
        if (isPlaying) mTipsView?.hideErrorTipView()
        mTipsView?.hideBufferLoadingTipView()
        // 缓冲结束显示控制条
        mControlView?.setHideType(ViewAction.HideType.Normal)
        mGestureView?.setHideType(ViewAction.HideType.Normal)
        if (isVideo) {
            mGestureView?.show()
        }
        // Marks the current media as loaded, which stop() needs before it actually stops the
        // player.
        if (mMediaInfo != null) {
            hasLoadEnd[mMediaInfo!!] = true
        }
        vodPlayerLoadEndHandler.sendEmptyMessage(1)
    }

    fun sourceVideoPlayerLoadingProgress(percent: Int) {
        if (mTipsView != null) {
            mTipsView?.updateLoadingPercent(percent)
            // At 100 percent the buffer tip is hidden without waiting for the loading-end
            // callback.
            if (percent == 100) {
                mTipsView?.hideBufferLoadingTipView()
            }
        }
    }

    fun sourceVideoPlayerPrepared() {
        mMediaInfo = mRenderView?.mediaInfo
        // Without MediaInfo the method returns here, so the loading tips stay up and the prepared
        // listener is not called.
        if (mMediaInfo == null) return
        mRenderView?.let {
            mSourceDuration = it.duration
            // The duration is written back into the MediaInfo as an Int before the control bar
            // receives it.
            mMediaInfo?.duration = mSourceDuration.toInt()
            if (mControlView != null) {
                mMediaInfo?.let {
                    mControlView?.setMediaInfo(it)
                }

                mControlView?.setScreenModeStatus(mCurrentScreenMode)
                mControlView?.setHideType(ViewAction.HideType.Normal)
                mControlView?.show()
            }
        }

        if (isVideo) {
            mGestureView?.show()
            mGestureView?.setHideType(ViewAction.HideType.Normal)
            // A live video that has prepared again starts with a zero reconnect count and retries
            // enabled, which undoes what onStop set.
            if (isLive) {
                Log.d("TAG", "sourceVideoPlayerPrepared: 直播断流重连归零")
                reconnectCount = 0
                enableRetry = true
            }
        }

        mTipsView?.hideNetLoadingTipView()
        mTipsView?.hideBufferLoadingTipView()
        mOutPreparedListener?.onPrepared()
    }

    /**
     * The cover is hidden as soon as the first frame is drawn.
     */
    fun sourceVideoPlayerOnVideoRenderingStart() {
        mCoverView?.visibility = View.GONE
        mOutFirstFrameStartListener?.onRenderingStart()
    }

    /**
     * 重试
     */
    fun reTry() {
        // Keeps the slider position and seeks there before preparing again, so a retry goes back
        // to where playback was.
        isCompleted = false
        inSeek = false
        mControlView?.let {
            val position = it.getVideoPosition()
            it.setVideoPosition(position)
            it.reset()
            isAutoAccurate(position.toLong())
        }
        mTipsView?.hideAll()
        mGestureView?.reset()
        // After five or more reconnects of a live video the loading tip is left off.
        if (!isVideo || !isLive || reconnectCount < 5) {
            mTipsView?.showNetLoadingTipView()
        }
        mRenderView?.prepare()
    }

    /**
     * Unlike reTry this keeps no position and always shows the loading tip.
     */
    fun rePlay() {
        isCompleted = false
        inSeek = false
        mTipsView?.hideAll()
        mControlView?.reset()
        mGestureView?.reset()
        mTipsView?.showNetLoadingTipView()
        mRenderView?.prepare()
    }

    /**
     * Message 1 on this handler is the live reconnect; onStop and onDestroy remove it.
     */
    private val reconnectHandler = PlayerReconnectHandler(this)

    /**
     * 直播失败重连
     */
    private var enableRetry = true

    fun sourceVideoPlayerError(errorInfo: ErrorInfo) {
        // Errors on a live video with retries enabled are answered by a reconnect scheduled two
        // seconds later, and no error tip is shown.
        if (isVideo && isLive && enableRetry) {
            // From the fifth reconnect on, the cover is shown over the stalled picture.
            if (reconnectCount >= 5) {
                mCoverView?.visibility = View.VISIBLE
            }
            Log.d("TAG", "reTry: 直播重试 reconnectCount:$reconnectCount")
            // 2 秒后发送重连消息
            reconnectHandler.sendEmptyMessageDelayed(1, 2000L)
        } else {
            mTipsView?.hideAll()
            // The error code is passed as both an Int and a hex string.
            showErrorTipView(errorInfo.code.value, Integer.toHexString(errorInfo.code.value), errorInfo.msg)
            mOutErrorListener?.onError(errorInfo)
        }
    }

    private fun showErrorTipView(code: Int, errorExtra: String, errorMsg: String) {
        // Stops playback and hides both layers with HideType.End before the error tip goes up.
        stop()
        mControlView?.setPlayState(PlayState.NotPlaying)
        mGestureView?.hide(ViewAction.HideType.End)
        mControlView?.hide(ViewAction.HideType.End)
        mCoverView?.visibility = View.VISIBLE
        mTipsView?.showErrorTipView(code, errorExtra, errorMsg)
    }

    /**
     * Shows the cover and the replay tip for the current videoType, with both layers hidden.
     */
    fun showReplay() {
        mCoverView?.visibility = View.VISIBLE
        mGestureView?.hide(ViewAction.HideType.End)
        mControlView?.hide(ViewAction.HideType.End)
        mTipsView?.showReplayTipView(videoType)
    }

    fun sourceVideoPlayerCompletion() {
        inSeek = false
        // Fullscreen goes back to portrait first; passing the comparison means non-fullscreen
        // players are left alone.
        changedToPortrait(mCurrentScreenMode == ScreenMode.Full)
        // Resetting after completion stops the player and shows the cover before the host is
        // notified.
        reset()
        mOutCompletionListener?.onCompletion()
    }

    /**
     * Clears the seek flag so that position updates drive the slider again.
     */
    fun sourceVideoPlayerSeekComplete() {
        inSeek = false
        mOuterSeekCompleteListener?.onSeekComplete()
    }

    fun sourceVideoPlayerStateChanged(newState: Int) {
        mPlayerState = newState
        // States 3, 4 and 5 go to mOnStoppedListener, while every new state goes to the
        // play-button listener.
        when (mPlayerState) {
            3 -> mOnStoppedListener?.onVideoStart()
            4 -> mOnStoppedListener?.onVideoPause()
            5 -> mOnStoppedListener?.onVideoStop()
        }
        onPlayStateBtnClickListener?.onPlayStateChange(newState)
    }

    fun sourceVideoPlayerInfo(infoBean: InfoBean) {
        when (infoBean.code) {
            // Auto play started by the player switches the button to playing.
            InfoCode.AutoPlayStart -> {
                mControlView?.setPlayState(PlayState.Playing)
                mOutAutoPlayListener?.onAutoPlayStarted()
            }

            // Buffer position is shown on the control bar as an Int, in milliseconds.
            InfoCode.BufferedPosition -> {
                mVideoBufferedPosition = infoBean.extraValue
                mControlView?.setVideoBufferPosition(mVideoBufferedPosition.toInt())
            }

            InfoCode.CurrentPosition -> {
                mCurrentPosition = infoBean.extraValue
                // Positions are always stored, but the slider and seek-progress listener only
                // follow them while playing.
                if (mPlayerState == 3) {
                    mControlView?.setVideoPosition(mCurrentPosition.toInt())
                    onSeekStartListener?.onSeekProgress(mCurrentPosition.toInt())
                }
                // Any position update hides the cover, since frames are now being shown.
                mCoverView?.visibility = View.GONE
            }
            InfoCode.NetworkRetry -> {
                Log.d("TAG", "sourceVideoPlayerInfo:回调重使用逻辑。。。。 ")
            }
            else -> {
                LogUtils.e("sourceVideoPlayerInfo", infoBean.code.toString())
            }
        }
        mOutInfoListener?.onInfo(infoBean)
    }

    fun onNetDisconnected() {
        // 网络不可用
    }

    /**
     * True until the first network change has been handled, so the first change after setup does
     * not reload the source.
     */
    private var initNetWatch = true
    /**
     * If an error tip is showing nothing happens; otherwise every switch after the first reloads
     * the source.
     */
    fun on4GToWifi() {
        if (mTipsView != null && mTipsView!!.isErrorShow()) return
        if (!initNetWatch) {
            reload()
        }
        initNetWatch = false
    }


    fun onWifiTo4G() {
        if (mTipsView != null && mTipsView!!.isErrorShow()) return
        if (!initNetWatch) {
            reload()
        }
        // The traffic toast only shows on the first switch, while initNetWatch is still true.
        if (initNetWatch) {
            ToastUtil.show("运营商网络下，请注意流量变化")
        }
        initNetWatch = false
    }

    /**
     * 刷新播放源
     */
    private fun reload() {
        // Reloads the current source in the render view without preparing it again.
        mRenderView?.reload()
    }

    var onPlayStateBtnClickListener: OnPlayStateBtnClickListener? = null
    var onSeekStartListener: OnSeekStartListener? = null

    fun onTrackReady(mediaInfo: MediaInfo) {
        mOutOnTrackReadyListener?.onTrackReady(mediaInfo)
    }

    fun getSpeed(): Float {
        // Speed 1.0 is reported when there is no render view.
        return mRenderView?.speed ?: 1.0f
    }

    fun setIsCollect(isCollect: Boolean) {
        mTipsView?.setIsCollect(isCollect)
    }

    fun setSpeed(speed: Float) {
        mRenderView?.speed = speed
    }

    var mOnStoppedListener: OnStoppedListener? = null
    var mOnScreenBrightnessListener: OnScreenBrightnessListener? = null

    /**
     * Only sets the starting value for the next brightness drag; the screen itself is not changed
     * here.
     */
    fun setScreenBrightness(mScreenBrightness: Int) {
        this.mScreenBrightness = mScreenBrightness
    }

    fun setVideoType(videoType: Int) {
        this.videoType = videoType
    }

    /**
     * Turns off the slider on the control bar and also all drag gestures here, including
     * brightness and volume.
     */
    fun setSeekEnable(enable: Boolean) {
        this.seekbarEnable = enable
        mControlView?.setSeekEnable(enable)
    }

    /**
     * @param enable 是否开启手势操作
     * @param enableSeek 是否开启手势拖动进度
     */
    fun setGestureEnable(enable: Boolean, enableSeek: Boolean = true) {
        // enableSeek false leaves tap, brightness and volume gestures working but blocks drag
        // seeking.
        this.gestureEnable = enable
        this.gestureSeekEnable = enableSeek
        mControlView?.setGestureEnable(enable)
    }

    var mNetConnectedListener: NetStateConnectedListener? = null

    /**
     * 设置清晰度数据
     */
    fun setSpeedDefinitionData(urls: List<SafeUrlBean.Urls>?) {

        mControlView?.setSpeedDefinitionData(urls)
    }

    fun replayIsShowShare(shareShow: Boolean) {
        mTipsView?.replayIsShowShare(shareShow)
    }

    fun replayIsShowCollect(collectShow: Boolean) {
        mTipsView?.replayIsShowCollect(collectShow)
    }

    /**
     * Scales a raw drag offset by source length, so long sources seek in smaller steps per pixel,
     * and clamps the result to 0 to duration.
     */
    fun getTargetPosition(duration: Long, curPosition: Long, offSet: Long): Long {
        // minute is only the remainder below an hour, but sources of an hour or longer take the
        // first branch anyway.
        val totalSeconds = duration / 1000
        val totalMinute = totalSeconds / 60
        val hour = (totalMinute / 60).toInt()
        val minute = (totalMinute % 60).toInt()
        val newOffSet: Long
        val setCurProgress: Long

        // Example: a 45 minute source (2,700,000 ms) has hour 0 and minute 45, so offsets are
        // divided by 5; a 750,000 ms drag from 100,000 gives 250,000.
        if (hour >= 1) {
            newOffSet = offSet / 10
        } else if (minute > 30) {
            newOffSet = offSet / 5
        } else if (minute > 10) {
            newOffSet = offSet / 3
        } else if (minute > 3) {
            newOffSet = offSet / 2
        } else {
            newOffSet = offSet / 1
        }
        setCurProgress = curPosition + newOffSet
        // A backward drag past the start gives 0, and one past the end gives duration.
        if (setCurProgress < 0) {
            return 0
        }
        if (setCurProgress > duration) {
            return duration
        }
        return setCurProgress
    }

    /**
     * Turns on console logging at INFO level for the player's native logger.
     */
    fun enableNativeLog() {
        Logger.getInstance(context).enableConsoleLog(true)
        Logger.getInstance(context).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_INFO)
    }

    /**
     * Passes SEI data from the player straight on to the host listener, if one is set.
     */
    fun onSeiData(type: Int, data: ByteArray) {
        mOutOnSeiDataListener?.onSeiData(type, data)
    }
}
