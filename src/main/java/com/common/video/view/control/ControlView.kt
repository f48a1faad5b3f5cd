/*
 * Draws and drives the playback controls over a player: a top bar, a bottom bar with seek bar and
 * times for video, and a separate panel for audio. Callers push state in through setters such as
 * setMediaInfo, setVideoPosition, setPlayState and setIsVideo, and redraws go through
 * updateAllViews. Taps and drags leave through the public listener fields, and the speed and
 * definition pickers open as a SpeedDialog on the hosting FragmentActivity. A main-looper
 * HideHandler hides the controls five seconds after they become visible, unless a seek drag is in
 * progress or auto-hide is closed. Once the hide type End is stored, show() keeps the view GONE
 * until reset() clears it or setHideType replaces it.
 */
package com.common.video.view.control

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.aliyun.player.nativeclass.MediaInfo
import com.common.frame.utils.Utils
import com.common.video.R
import com.common.video.databinding.ViewControlLayoutBinding
import com.common.video.em.PlayState
import com.common.video.em.ScreenMode
import com.common.video.listener.OnControlViewHideListener
import com.common.video.listener.OnDefinitionClickListener
import com.common.video.listener.OnPlayStateClickListener
import com.common.video.listener.OnScreenModeClickListener
import com.common.video.listener.OnSeekListener
import com.common.video.listener.OnSpeedClickListener
import com.common.video.listener.ViewAction
import com.common.video.utils.TimeFormat
import com.common.video.view.speed.SpeedView.OnSpeedItemClickListener
import com.common.video.view.speed.SpeedView.Type.QUALITY
import com.common.video.view.speed.SpeedView.Type.SPEED
import com.common.video.widget.listener.OnTopBarClickListener
import com.pelmevo.common.common.bean.zhiku.SafeUrlBean.Urls
import java.lang.ref.WeakReference

/**
 * 播放控制View
 */
class ControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewAction {
    /**
     * Inflated with attachToParent true, so the layout's views are already children of this
     * ConstraintLayout when the init block runs.
     */
    private val binding: ViewControlLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_control_layout, this, true
    )

    /**
     * Speed choices in descending order, with 1.0X preselected. The picker edits isSelected on
     * these same objects, so a later newInstance call receives the last choice already marked.
     */
    val listSpeedData = ArrayList<Urls>()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the properties
     * declared below it get their values. At this point isVideo reads false and mPlayState null,
     * so updateAllViews sets the audio bar max and progress to 0 and leaves the play icons
     * unchanged. The listeners set here read mHideHandler only when events fire, after it exists.
     */
    init {
        listSpeedData.add(Urls(name = "2.0X", isSelected = false, speed = 2.0f))
        listSpeedData.add(Urls(name = "1.5X", isSelected = false, speed = 1.5f))
        listSpeedData.add(Urls(name = "1.25X", isSelected = false, speed = 1.25f))
        listSpeedData.add(Urls(name = "1.0X", isSelected = true, speed = 1.0f))
        listSpeedData.add(Urls(name = "0.75X", isSelected = false, speed = 0.75f))
        listSpeedData.add(Urls(name = "0.5X", isSelected = false, speed = 0.5f))
        setViewListener()
        updateAllViews()
    }

    /**
     * Null until hide() or setHideType sets it. End is sticky: hide() never overwrites it, and
     * show() then keeps the view GONE.
     */
    private var mHideType: ViewAction.HideType? = null
    /**
     * Auto-hide delay in milliseconds, used by hideDelayed and by the re-arm after a seek drag.
     */
    private val delayTime: Int = 5000
    /**
     * Message id of the single pending hide; removeMessages with it cancels an earlier timer, so
     * only the newest delay counts.
     */
    private var whatHide = 0

    private var mMediaInfo: MediaInfo? = null
    private var isVideo = true
    private var isLive = false
    /**
     * In on-demand mode show() reads this: 0 shows the top bar, 1 shows it only in full screen,
     * and any other value hides it.
     */
    private var videoType: Int = 0
    private var mPlayState: PlayState? = PlayState.NotPlaying
    private var mVideoPosition: Int = 0
    private var mVideoBufferPosition: Int = 0

    /**
     * Same unit as the seek bar max and the formatMs input. updateSmallInfoBar uses it only while
     * mMediaInfo is non-null, but show() reads it directly.
     */
    private var mMediaDuration: Int = 0
    private var screenMode: ScreenMode? = ScreenMode.Small
    /**
     * True from start to stop of a drag on either seek bar. It blocks position writes in
     * updateSmallInfoBar and the handler's hide.
     */
    private var isSeekbarTouching: Boolean = false

    private var gestureEnable = true
    var onDefinitionClickListener: OnDefinitionClickListener? = null
    var onSpeedClickListener: OnSpeedClickListener? = null

    /**
     * 进度条拖动事件，播放暂停事件监听
     */
    var mOnSeekListener: OnSeekListener? = null
    var mOnPlayStateClickListener: OnPlayStateClickListener? = null
    var mOnControlViewHideListener: OnControlViewHideListener? = null
    var mOnScreenModeClickListener: OnScreenModeClickListener? = null

    var onTopBarClickListener: OnTopBarClickListener? = null

    /**
     * Created after the init block has run, so only callbacks and methods called after
     * construction may touch it.
     */
    private val mHideHandler = HideHandler(this)

    /**
     * Restarts the timer by removing the pending hide first, so repeated taps keep pushing the
     * hide back. Audio mode never arms it here.
     */
    private fun hideDelayed() {
        if (isVideo) {
            mHideHandler.removeMessages(whatHide)
            mHideHandler.sendEmptyMessageDelayed(whatHide, delayTime.toLong())
        }
    }

    private var speedDialog: SpeedDialog? = null
    /**
     * The right-hand actions are hidden even when isShow is true.
     */
    fun showBack(isShow: Boolean) {
        binding.clTopBar.visibility = if (isShow) VISIBLE else GONE
        binding.imageBackBtn.visibility = if (isShow) VISIBLE else GONE
        binding.llRightAction.visibility = GONE
    }

    private fun setViewListener() {
        // Only works while gestures are enabled. The explicit hideDelayed is needed because
        // setting VISIBLE on an already visible view does not call onVisibilityChanged again.
        binding.root.setOnClickListener {
            if (gestureEnable) {
                show()
                hideDelayed()
            }
        }
        binding.imageBackBtn.setOnClickListener { onTopBarClickListener?.onBackClick() }
        binding.imageShare.setOnClickListener { onTopBarClickListener?.onShareClick() }
        binding.imageCollect.setOnClickListener { onTopBarClickListener?.onCollectClick() }
        binding.imageContactService.setOnClickListener { onTopBarClickListener?.onServiceClick() }
        binding.imageControlPlay.setOnClickListener {
            mOnPlayStateClickListener?.onPlayStateClick()
        }

        /**
         * 音频播放界面
         */
        binding.audioPlay.setOnClickListener {
            mOnPlayStateClickListener?.onPlayStateClick()
        }
        binding.imageFullScreen.setOnClickListener { mOnScreenModeClickListener?.onClick() }
        /**
         * 上一个音频播放
         */
        binding.audioPrevious.setOnClickListener {
            mOnPlayStateClickListener?.onPlayPreviousClick()
        }
        binding.imageSpeed.setOnClickListener { onSpeedClickListener?.onSpeedEnter() }
        /**
         * 下一个音频播放
         */
        binding.audioNext.setOnClickListener {
            mOnPlayStateClickListener?.onPlayNextClick()
        }
        binding.tvDefinition.setOnClickListener {
            // Does nothing until setSpeedDefinitionData has supplied a list. The cast needs that
            // list to be an ArrayList at runtime, and the host context must be a FragmentActivity.
            urls?.let {
                speedDialog = SpeedDialog.newInstance(QUALITY, it as ArrayList<Urls>)
                speedDialog?.mOnSpeedClickListener =
                    object : OnSpeedItemClickListener {
                        // text goes to the definition listener, and name becomes the label and
                        // marks the selection. Every item whose name equals it is marked, so
                        // duplicate names would all be selected.
                        override fun onViewItemClick(text: String, name: String) {
                            binding.tvDefinition.text = name
                            onDefinitionClickListener?.onDefinition(text)
                            urls?.forEach {
                                it.isSelected = it.name == name
                            }
                        }
                    }
                speedDialog?.show(
                    (context as FragmentActivity).supportFragmentManager,
                    "speedDialog"
                )
            }
        }
        binding.tvSpeed.setOnClickListener {
            // Each tap builds a new dialog and replaces speedDialog, which hide() and
            // setScreenModeStatus consult.
            speedDialog = SpeedDialog.newInstance(SPEED, listSpeedData)
            speedDialog?.mOnSpeedClickListener =
                object : OnSpeedItemClickListener {
                    // Example: choosing 1.5X sets the label to 1.5X, passes 1.5f to onSpeedClick
                    // and leaves only that entry selected.
                    override fun onViewItemClick(text: Float, name: String) {
                        binding.tvSpeed.text = name
                        onSpeedClickListener?.onSpeedClick(text)
                        for (urls in listSpeedData) {
                            urls.isSelected = urls.name == name
                        }
                    }
                }
            speedDialog?.show(
                (context as FragmentActivity).supportFragmentManager,
                "speedDialog"
            )

        }

        /* 视频滑块*/
        val onChangeListener:SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                // Progress set from code, as in updateSmallInfoBar, is ignored here; only user
                // drags update the label and report progress.
                if (fromUser) {
                    val time: String = TimeFormat.formatMs(progress.toLong())
                    val layoutParams = binding.tvVideoPosition.layoutParams as LayoutParams
                    var count = 0
                    for (i in 0 until time.length) {
                        if (time[i].toString() == ":") {
                            count++
                        }
                    }
                    // Two or more colons in the formatted time give a 50dp label and one colon
                    // gives 40dp, so a text like 1:02:03 widens the label while 02:03 does not.
                    if (count > 1) {
                        layoutParams.width = Utils.dip2px(50f, context)
                    } else {
                        layoutParams.width = Utils.dip2px(40f, context)
                    }
                    binding.tvVideoPosition.layoutParams = layoutParams
                    binding.tvVideoPosition.text = time
                    mOnSeekListener?.onProgressChanged(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The flag is set before reporting so updateSmallInfoBar stops moving the thumb
                // under the finger. The pending hide is cancelled for the length of the drag.
                isSeekbarTouching = true
                mHideHandler.removeMessages(whatHide)
                mOnSeekListener?.onSeekStart(seekBar.progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Unlike hideDelayed, this re-arms the timer without checking isVideo, so an audio
                // drag also queues a hide; hide() then does nothing in audio mode.
                mOnSeekListener?.onSeekEnd(seekBar.progress)
                isSeekbarTouching = false
                mHideHandler.removeMessages(whatHide)
                mHideHandler.sendEmptyMessageDelayed(
                    whatHide, delayTime.toLong()
                )
            }
        }
        binding.videoSeekBar.setOnSeekBarChangeListener(onChangeListener)

        binding.seekbarAudio.setOnSeekBarChangeListener(onChangeListener)
    }

    private fun updateAllViews() {
        // Redraws the play icons and the active info bar from the stored fields; show(),
        // inputShow() and reset() all go through here.
        updatePlayStateBtn()
        updateSmallInfoBar()
    }

    fun setCenterControlShow(isHidden: Boolean) {
        binding.imageControlPlay.visibility = if (isHidden) GONE else VISIBLE
    }

    private fun updatePlayStateBtn() {
        // Only NotPlaying and Playing change the icons. Any other state, including null, leaves
        // them as they are.
        if (mPlayState === PlayState.NotPlaying) {
            binding.imageControlPlay.setImageResource(R.mipmap.icon_play)
            binding.audioPlay.setImageResource(R.mipmap.icon_play)
        } else if (mPlayState === PlayState.Playing) {
            binding.imageControlPlay.setImageResource(R.mipmap.icon_pause)
            binding.audioPlay.setImageResource(R.mipmap.icon_pause)
        }
    }

    private fun updateSmallInfoBar() {
        //视频
        if (isVideo) {
            // setMediaInfo does not redraw, so a new duration appears only on the next
            // setVideoPosition, setVideoBufferPosition, show or screen-mode call.
            if (mMediaInfo != null) {
                val totalTimeStr: String = TimeFormat.formatMs(mMediaDuration.toLong())
                val layoutParams = binding.tvVideoDuration.layoutParams as LayoutParams
                var count = 0
                for (i in 0 until totalTimeStr.length) {
                    if (totalTimeStr[i].toString() == ":") {
                        count++
                    }
                }
                if (count > 1) {
                    layoutParams.width = Utils.dip2px(50f, context)
                } else {
                    layoutParams.width = Utils.dip2px(40f, context)
                }
                binding.tvVideoDuration.layoutParams = layoutParams
                binding.tvVideoDuration.text = totalTimeStr
                binding.videoSeekBar.max = mMediaDuration
            } else {
                binding.tvVideoDuration.text = TimeFormat.formatMs(0)
                binding.videoSeekBar.max = 0
            }
            // Skipped during a drag so player position updates do not fight the user's thumb. They
            // apply again on the first update after the drag ends.
            if (!isSeekbarTouching) {
                binding.videoSeekBar.secondaryProgress = mVideoBufferPosition
                binding.videoSeekBar.progress = mVideoPosition
                val time: String = TimeFormat.formatMs(mVideoPosition.toLong())
                val layoutParams = binding.tvVideoPosition.layoutParams as LayoutParams
                var count = 0
                for (i in 0 until time.length) {
                    if (time[i].toString() == ":") {
                        count++
                    }
                }
                if (count > 1) {
                    layoutParams.width = Utils.dip2px(50f, context)
                } else {
                    layoutParams.width = Utils.dip2px(40f, context)
                }
                binding.tvVideoPosition.layoutParams = layoutParams
                binding.tvVideoPosition.text = time
            }
        } else {
            // Audio mode only sets the bar's max and progress here; its time text comes from
            // setAudioTime.
            if (mMediaInfo != null) {
                binding.seekbarAudio.max = mMediaDuration
            } else {
                binding.seekbarAudio.max = 0
            }
            if (!isSeekbarTouching) {
                binding.seekbarAudio.secondaryProgress = mVideoBufferPosition
                binding.seekbarAudio.progress = mVideoPosition
            }
        }
    }

    fun setFullIsVisible(visible: Boolean) {
        binding.imageFullScreen.visibility = if (visible) VISIBLE else GONE
    }

    fun setBottomControlIsVisible(visible: Boolean) {
        binding.clBottomControl.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Ignored in audio mode. Any open picker is dismissed before the buttons are switched. Full
     * screen shows speed except for live content, and shows definition only with a non-empty list;
     * small mode hides both.
     */
    override fun setScreenModeStatus(mode: ScreenMode) {
        if (isVideo) {
            screenMode = mode
            updateSmallInfoBar()
            speedDialog?.dismiss()
            if (mode === ScreenMode.Full) {
                binding.imageFullScreen.setImageResource(R.mipmap.icon_video_small)
                //在直播中，不显示倍速的按钮
                binding.tvSpeed.visibility = if (isLive) GONE else VISIBLE
                binding.tvDefinition.visibility =
                    if (urls?.isNotEmpty() == true) VISIBLE else GONE
            } else {
                binding.imageFullScreen.setImageResource(R.mipmap.icon_video_full)
                binding.tvDefinition.visibility = GONE
                binding.tvSpeed.visibility = GONE
            }
        }
    }

    /* *
     * 设置是否可以拖动
     */
    fun setSeekEnable(enable: Boolean) {
        // Disabling in video mode also makes the center play button, both times and the bar
        // INVISIBLE, so they keep their space. Enabling again makes nothing visible. In audio mode
        // only the enabled flag changes.
        if (isVideo) {
            binding.videoSeekBar.isEnabled = enable
            if (!enable) {
                binding.imageControlPlay.visibility = INVISIBLE
                binding.tvVideoPosition.visibility = INVISIBLE
                binding.tvVideoDuration.visibility = INVISIBLE
                binding.videoSeekBar.visibility = INVISIBLE
            }
        } else {
            binding.seekbarAudio.isEnabled = enable
        }
    }

    fun setMediaInfo(mediaInfo: MediaInfo) {
        // Stores the info only; nothing is redrawn until the next update.
        mMediaInfo = mediaInfo
        mMediaDuration = mediaInfo.duration
    }

    fun setVideoType(videoType: Int) {
        this.videoType = videoType
        // Each call shows the replay flag for 3000 ms. The stored type also steers the top bar in
        // show().
        binding.tvReplayFlag.visibility = VISIBLE
        binding.tvReplayFlag.postDelayed({
            binding.tvReplayFlag.visibility = GONE
        }, 3000)
    }

    fun setIsVideo(isVideo: Boolean, isLive: Boolean) {
        this.isVideo = isVideo
        this.isLive = isLive
        // For audio, show() runs before the panels swap but already sees isVideo false, so its
        // redraw targets the audio bar. Live content always disables seeking, which in video mode
        // also hides the seek widgets.
        if (isVideo) {
            binding.clSmallInfo.visibility = VISIBLE
            binding.clAudioInfo.visibility = GONE
        } else {
            show()
            binding.clSmallInfo.visibility = GONE
            binding.clAudioInfo.visibility = VISIBLE
        }
        if (isLive) {
            setSeekEnable(false)
        }
    }

    fun getVideoPosition(): Int = mVideoPosition

    fun setVideoPosition(position: Int) {
        // Expected in the seek bar's unit. Redraws at once, but the bar and label stay put while a
        // drag is in progress.
        mVideoPosition = position
        updateSmallInfoBar()
    }

    fun setVideoBufferPosition(position: Int) {
        mVideoBufferPosition = position
        updateSmallInfoBar()
    }

    /**
     * HideHandler checks this flag; while it is true, a timer that fires skips hide().
     */
    var isCloseHide = false

    fun openAutoHide() {
        // Video only: clears the flag and arms a fresh five-second hide.
        if (isVideo) {
            isCloseHide = false
            hideDelayed()
        }
    }

    /**
     * 关闭自动隐藏
     */
    fun closeAutoHide() {
        // Video only: cancels the pending hide, blocks later ones and shows the full controls
        // until openAutoHide is called.
        if (isVideo) {
            isCloseHide = true
            mHideHandler.removeMessages(whatHide)
            show()
        }
    }

    fun inputCloseAutoHide() {
        // Same as closeAutoHide, but it shows only the top bar through inputShow.
        if (isVideo) {
            isCloseHide = true
            mHideHandler.removeMessages(whatHide)
            inputShow()
        }
    }

    private fun inputShow() {
        // Mirrors show() but forces the bottom bar GONE; End keeps the whole view hidden.
        mOnControlViewHideListener?.onControlViewShow()
        if (mHideType !== ViewAction.HideType.End) {
            updateAllViews()
            binding.clTopBar.visibility = VISIBLE
            binding.clBottomControl.visibility = GONE
            this.visibility = VISIBLE
        } else {
            this.visibility = GONE
        }
    }

    override fun show() {
        // The listener is told first, even when End then keeps the view GONE.
        mOnControlViewHideListener?.onControlViewShow()
        if (mHideType !== ViewAction.HideType.End) {
            updateAllViews()

            // Live: both bars and the full-screen button show. Speed never shows, and definition
            // shows only in full screen with a non-empty list.
            if (isLive) {
                binding.clTopBar.visibility = VISIBLE
                binding.clBottomControl.visibility = VISIBLE
                binding.imageFullScreen.visibility = VISIBLE
                if (screenMode === ScreenMode.Full) {
                    binding.tvDefinition.visibility =
                        if (urls?.isNotEmpty() == true) VISIBLE else GONE
                    binding.tvSpeed.visibility = GONE
                } else {
                    binding.tvDefinition.visibility = GONE
                    binding.tvSpeed.visibility = GONE
                }
            } else {
                //点播
                if (videoType == 0 || (videoType == 1 && screenMode === ScreenMode.Full)) {
                    // On demand: the top bar shows for type 0, or for type 1 in full screen. The
                    // bottom bar shows only once a positive duration is known.
                    binding.clTopBar.visibility = VISIBLE
                } else {
                    binding.clTopBar.visibility = GONE
                }

                binding.clBottomControl.visibility = if (mMediaDuration > 0) VISIBLE else GONE
                if (screenMode === ScreenMode.Full) {
                    binding.tvDefinition.visibility =
                        if (urls?.isNotEmpty() == true) VISIBLE else GONE
                    binding.tvSpeed.visibility = VISIBLE
                } else {
                    binding.tvDefinition.visibility = GONE
                    binding.tvSpeed.visibility = GONE
                }
            }

            // Turning VISIBLE from another state fires onVisibilityChanged, which arms the hide
            // timer.
            this.visibility = VISIBLE
        } else {
            this.visibility = GONE
        }

    }

    /**
     * Audio mode never hides. While a speed dialog is added and not hidden, only the two
     * bars are hidden and the view itself stays visible.
     */
    override fun hide(type: ViewAction.HideType) {
        if (isVideo) {
            // Once End is stored it is never replaced here, so the type passed in is dropped.
            if (mHideType !== ViewAction.HideType.End) {
                mHideType = type
            }
            mOnControlViewHideListener?.onControlViewHide()
            // Live hides the top bar and every bottom item except the full-screen button, while
            // the bottom bar itself stays visible.
            if (isLive) {
                binding.clTopBar.visibility = GONE
                binding.clBottomControl.visibility = VISIBLE
                binding.imageControlPlay.visibility = GONE
                binding.tvVideoPosition.visibility = GONE
                binding.videoSeekBar.visibility = GONE
                binding.tvVideoDuration.visibility = GONE
                binding.tvDefinition.visibility = GONE
                binding.tvSpeed.visibility = GONE
                binding.imageFullScreen.visibility = VISIBLE
            } else {
                if (speedDialog?.isAdded != true || speedDialog?.isHidden == true) {
                    this.visibility = GONE
                } else {
                    binding.clTopBar.visibility = GONE
                    binding.clBottomControl.visibility = GONE
                }
            }
        }
    }

    fun isShow(): Boolean {
        // Only the top bar decides this, so the inputShow state counts as shown and a live hide as
        // not shown.
        return binding.clTopBar.visibility == VISIBLE
    }

    fun isShowCollect(isShow: Boolean) {
        binding.imageCollect.visibility = if (isShow) VISIBLE else GONE
    }

    fun isShowService(isShow: Boolean) {
        binding.imageContactService.visibility = if (isShow) VISIBLE else GONE
    }

    fun isShowShare(isShow: Boolean) {
        binding.imageShare.visibility = if (isShow) VISIBLE else GONE
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Android calls this when this view or an ancestor changes visibility. Each change to
        // VISIBLE restarts the auto-hide in video mode.
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            hideDelayed()
        }
    }

    override fun reset() {
        // Clears End so show() works again. Buffer position, duration and media info are kept.
        mHideType = null
        mVideoPosition = 0
        mPlayState = PlayState.NotPlaying
        isSeekbarTouching = false
        updateAllViews()
    }

    fun setPlayState(playState: PlayState) {
        mPlayState = playState
        updatePlayStateBtn()
    }

    fun setSpeedDefinitionData(urls: List<Urls>?) {
        // The last item with isSelected set names the definition label; if none is selected, the
        // label keeps its old text. Visibility here ignores screen mode until the next show() or
        // setScreenModeStatus, and a null list hides the button.
        this.urls = urls
        var defaultUrls: Urls? = null
        urls?.forEach {
            if (it.isSelected) {
                defaultUrls = it
            }
        }
        defaultUrls?.let {
            binding.tvDefinition.text = it.name
        }
        binding.tvDefinition.visibility = if (urls?.isNotEmpty() == true) VISIBLE else GONE
    }

    fun setSpeed(speed: Int) {
        // Index 0 to 5 picks icons from 0.5x up to 2x, the reverse of the listSpeedData order. Any
        // other value leaves the icon unchanged.
        when (speed) {
            0 -> binding.imageSpeed.setImageResource(R.mipmap.icon_speed_0_5)
            1 -> binding.imageSpeed.setImageResource(R.mipmap.icon_speed_0_75)
            2 -> binding.imageSpeed.setImageResource(R.mipmap.icon_speed_1)
            3 -> binding.imageSpeed.setImageResource(R.mipmap.icon_speed_1_25)
            4 -> binding.imageSpeed.setImageResource(R.mipmap.icon_speed_1_5)
            5 -> binding.imageSpeed.setImageResource(R.mipmap.icon_speed_2)
        }
    }

    private var urls: List<Urls>? = null

    fun setAudioTime(time: Int) {
        // time is multiplied by 1000 for both the max and the label; 90 gives max 90000 and the
        // text formatMs(90000).
        binding.seekbarAudio.max = time * 1000
        binding.seekbarAudio.setTime(TimeFormat.formatMs(time.toLong() * 1000L))
    }

    fun setAudioPause() {
        binding.audioPlay.setImageResource(R.mipmap.icon_play)
    }

    fun setAudioPlay() {
        binding.audioPlay.setImageResource(R.mipmap.icon_pause)
    }

    fun setAudioPlayMiddle() {
        // Enables both neighbours. setAudioPlayLast and setAudioPlayFirst each disable one side
        // only, so a track in the middle needs this call to undo them.
        binding.audioNext.setImageResource(R.mipmap.icon_next_active)
        binding.audioNext.isEnabled = true
        binding.audioPrevious.setImageResource(R.mipmap.icon_forward_active)
        binding.audioPrevious.isEnabled = true
    }

    fun setAudioPlayLast() {
        binding.audioNext.setImageResource(R.mipmap.icon_next_enable)
        binding.audioNext.isEnabled = false
    }

    fun setAudioPlayFirst() {
        binding.audioPrevious.setImageResource(R.mipmap.icon_forward_enable)
        binding.audioPrevious.isEnabled = false
    }

    fun setAudioCover(coverUrl: String?) {
        // A null URL leaves the previous cover in place.
        if (coverUrl != null) binding.imageAudioCover.setImageURI(coverUrl)
    }

    fun setCollectIcon(resId: Int) {
        binding.imageCollect.setImageResource(resId)
    }

    fun setShareIcon(resId: Int) {
        binding.imageShare.setImageResource(resId)
    }

    fun setGestureEnable(gestureEnable: Boolean) {
        // Only gates the background tap; the seek bars and buttons still respond.
        this.gestureEnable = gestureEnable
    }

    fun setHideType(hideType: ViewAction.HideType) {
        // Can store End directly and, unlike hide(), overwrites any stored type.
        mHideType = hideType
    }

    /**
     * Bound to the main looper, so hide() runs on the UI thread. The weak reference keeps a
     * pending delayed message from holding the view.
     */
    private class HideHandler(view: ControlView) : Handler(Looper.getMainLooper()) {
        private val controlRef: WeakReference<ControlView>
        override fun handleMessage(msg: Message) {
            val controlView = controlRef.get()
            if (controlView != null) {
                // The flags are checked again when the message fires, since a drag or
                // closeAutoHide may have started after the message was queued.
                if (!controlView.isSeekbarTouching && !controlView.isCloseHide) {
                    controlView.hide(ViewAction.HideType.Normal)
                }
            }
            super.handleMessage(msg)
        }

        init {
            controlRef = WeakReference(view)
        }
    }
}
