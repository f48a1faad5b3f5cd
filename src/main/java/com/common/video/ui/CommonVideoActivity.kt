/*
 * Abstract base for video screens. initEventAndData takes the VideoPlayerView from
 * getVideoPlayerView, registers this activity as each of that view's listeners, then calls
 * setVideoPlayer, so player events flow back into the overrides below. Most overrides are empty
 * hooks for subclasses; the ones with bodies handle completion, retry, brightness, exit and
 * network watching. Configuration changes resize the view and show or hide the system bars.
 * Lifecycle callbacks pause, delay-resume and stop the player unless GlobalPlayerConfig enables
 * background play. viewPlayerView is lateinit, so every method that touches it needs
 * initEventAndData to have run first.
 */
package com.common.video.ui

import android.content.res.Configuration
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.common.video.GlobalPlayerConfig
import com.common.video.em.ScreenMode
import com.common.video.listener.OnAutoPlayListener
import com.common.video.listener.OnCollectListener
import com.common.video.listener.OnControlViewHideListener
import com.common.video.listener.OnSpeedClickListener
import com.common.video.listener.OnStoppedListener
import com.common.video.listener.OnTipClickListener
import com.common.video.utils.ScreenUtils
import com.common.video.view.gesture.GestureDialogManager
import com.common.video.widget.VideoPlayerView
import com.common.video.widget.listener.NetStateConnectedListener
import com.common.video.widget.listener.OnOrientationChangeListener
import com.common.video.widget.listener.OnPlayStateBtnClickListener
import com.common.video.widget.listener.OnPlayerLoadingListener
import com.common.video.widget.listener.OnScreenBrightnessListener
import com.common.video.widget.listener.OnSeekStartListener
import com.common.video.widget.listener.OnTimeExpiredErrorListener
import com.common.video.widget.listener.OnTopBarClickListener
import com.pelmevo.common.common.MyApp
import com.pelmevo.common.common.acfg.CommonInputActivity
import com.pelmevo.common.common.widget.floating.FloatingManager
import org.greenrobot.eventbus.EventBus
import event.VideoEvent

/**
 * 视频播放界面
 */
abstract class CommonVideoActivity<V : ViewBinding, VM : MvvmBaseViewModel<*>> :
    CommonInputActivity<V, VM>(),
    IPlayer.OnPreparedListener,
    NetStateConnectedListener,
    IPlayer.OnTrackReadyListener,
    IPlayer.OnCompletionListener,
    IPlayer.OnRenderingStartListener,
    IPlayer.OnTrackChangedListener,
    OnStoppedListener,
    OnOrientationChangeListener,
    OnTimeExpiredErrorListener,
    OnPlayStateBtnClickListener,
    IPlayer.OnSeekCompleteListener,
    OnSeekStartListener,
    OnScreenBrightnessListener,
    IPlayer.OnErrorListener,
    IPlayer.OnInfoListener,
    IPlayer.OnSeiDataListener,
    OnTipClickListener,
    OnAutoPlayListener,
    OnControlViewHideListener,
    OnTopBarClickListener,
    OnSpeedClickListener,
    OnPlayerLoadingListener {

    /**
     * Assigned only in initEventAndData from getVideoPlayerView; reading it earlier throws
     * UninitializedPropertyAccessException, which includes lifecycle and configuration callbacks.
     */
    protected lateinit var viewPlayerView: VideoPlayerView

    /** 屏幕保活*/
    private var wakeLock: PowerManager.WakeLock? = null

    /** 延迟恢复播放任务 */
    private val resumeRunnable = Runnable {
        // Auto-play is turned back on before resuming because onStop switched it off; this
        // runnable is posted with a 500 ms delay from onResume and cancelled in onPause.
        viewPlayerView.setAutoPlay(true)
        viewPlayerView.onResume()
    }

    /**
     * 获取播放控件
     */
    abstract fun getVideoPlayerView(): VideoPlayerView

    /**
     * Called as the last step of initEventAndData, after every listener is attached and brightness
     * is set, so subclass setup can rely on viewPlayerView being ready.
     */
    abstract fun setVideoPlayer()

    /**
     * Posts a VideoEvent with isVideoPlaying true before anything else. It then assigns
     * viewPlayerView, hooks up this activity as every listener, and copies the activity's current
     * brightness into the player.
     */
    override fun initEventAndData() {
        //开启视频播放发送事件
        EventBus.getDefault().post(VideoEvent(isVideoPlaying = true))
        //初始化
        viewPlayerView = getVideoPlayerView()
        //事件监听
        viewPlayerView.let {
            //自动播放
            it.mOutAutoPlayListener = this
            //准备完成
            it.mOutPreparedListener = this
            //网络连接状态
            it.mNetConnectedListener = this
            //视频track信息
            it.mOutOnTrackReadyListener = this
            //播放完成
            it.mOutCompletionListener = this
            //视频渲染开始
            it.mOutFirstFrameStartListener = this
            //视频停止
            it.mOnStoppedListener = this
            //监听屏幕方向改变
            it.orientationChangeListener = this
            //视频地址过期
            it.mOutTimeExpiredErrorListener = this
            //切换播放或停止
            it.onPlayStateBtnClickListener = this
            //视频加载状态
            it.onPlayerLoadingListener = this
            //滑动seek结束
            it.mOuterSeekCompleteListener = this
            //滑动seek开始
            it.onSeekStartListener = this
            //监听屏幕亮度
            it.mOnScreenBrightnessListener = this
            //设置视频错误回调
            it.mOutErrorListener = this
            //设置视频信息回调
            it.mOutInfoListener = this
            //Sei数据回调
            it.mOutOnSeiDataListener = this
            //提示点击事件
            it.mOutOnTipClickListener = this
            //视频控件隐藏
            it.mOnControlViewHideListener = this
            //顶部按钮点击
            it.onTopBarClickListener = this
            //设置倍速监听
            it.onSpeedClickListener = this
            //设置活动的亮度
            it.setScreenBrightness(GestureDialogManager.getActivityBrightness(this))
            //开启本地日志
            it.enableNativeLog()
        }
        // Runs after registration, so any playback the subclass starts here already reports back
        // to this activity.
        setVideoPlayer()
    }


    /**
     * Left empty; in this class, status bar handling comes only from the flags in onCreate and
     * from updatePlayerViewMode.
     */
    override fun initStatusBar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //透明状态栏，布局延伸到状态栏下
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val decorView = window.decorView
        // Lets the layout extend under the status bar. Plain assignment replaces any
        // systemUiVisibility flags already set on the decor view.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Both window flags are applied before super.onCreate, so they are in place before the
        // base class builds the screen.
        super.onCreate(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // By this point resources.configuration already holds the new orientation, which
        // updatePlayerViewMode reads.
        updatePlayerViewMode()
    }

    /**
     * Sizes the player for the current orientation. Portrait shows the system bars with a
     * fixed-ratio height, and landscape hides them and fills the screen. Any other orientation
     * value leaves the layout and bars unchanged.
     */
    private fun updatePlayerViewMode() {
        val controller = WindowCompat.getInsetsController(window, viewPlayerView)
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                controller.isAppearanceLightNavigationBars
                /**显示状态栏*/
                controller.show(WindowInsetsCompat.Type.systemBars())
                //显示
                val p = viewPlayerView.layoutParams
                // Height is five eighths of the screen width, for example 1080 px wide gives 1080
                // * 5 / 8 = 675 px.
                p.height = (ScreenUtils.getWidth(this) * 5f / 8).toInt()
                p.width = ViewGroup.LayoutParams.MATCH_PARENT
                viewPlayerView.layoutParams = p
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                /**隐藏状态栏*/
                controller.hide(WindowInsetsCompat.Type.systemBars())
                // Hidden bars can be revealed briefly by a swipe and then hide again, so the
                // full-screen video stays unobstructed.
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                //隐藏
                val p = viewPlayerView.layoutParams
                p.height = ViewGroup.LayoutParams.MATCH_PARENT
                p.width = ViewGroup.LayoutParams.MATCH_PARENT
                viewPlayerView.layoutParams = p
            }
        }
    }

    /**
     * Acts only when a floating window already exists. Small mode shows it, and any other mode,
     * including null, hides it.
     */
    override fun orientationChange(isLandscape: Boolean, mode: ScreenMode?) {
        //拥有悬浮窗
        val floatingManager = FloatingManager.getInstance(MyApp.getInstance())
        if (floatingManager.hasFloatingWindow()) {
            if (mode == ScreenMode.Small) {
                //显示悬浮窗
                floatingManager.showFloatingWindow()
            } else {
                //隐藏悬浮窗
                floatingManager.hideFloatingWindow()
            }
        }
    }

    /**
     * 自动播放开始
     */
    override fun onAutoPlayStarted() {

    }

    /**
     * 网络断开
     */
    override fun onNetUnConnected() {

    }

    /**
     * 重新连接网络了
     */
    override fun onReNetConnected(isReconnect: Boolean) {

    }

    /**
     * 准备完成
     */
    override fun onPrepared() {

    }

    /**
     * 暂停
     */
    override fun onVideoPause() {

    }

    /**
     * 开始播放
     */
    override fun onVideoStart() {
        // Network watching begins only once playback has actually started.
        viewPlayerView.startNetWatch()
    }

    /**
     * 停止播放
     */
    override fun onVideoStop() {

    }

    override fun onChangedSuccess(trackInfo: TrackInfo?) {

    }

    override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {

    }

    /**
     * 播放完成自动回调
     */
    override fun onCompletion() {
        // Marks playback as finished; onResume checks isLimit and skips the delayed resume, so
        // returning to the screen after completion leaves the replay button instead of restarting.
        viewPlayerView.isLimit = true
        //显示重播按钮
        viewPlayerView.showReplay()
    }

    /**
     * 结束播放
     */
    override fun onStopPlay() {

    }

    /**
     * 开始渲染
     */
    override fun onRenderingStart() {

    }

    /**
     * 刷新Sts
     */
    override fun onRefreshSts() {

    }

    /**
     * 重播
     */
    override fun onReplay() {

    }

    /**
     * 退出，关闭界面
     */
    override fun onExit() {
        // Closes the activity, which leads to onDestroy releasing the player.
        finish()
    }

    /**
     * 视频track信息就绪
     */
    override fun onTrackReady(mediaInfo: MediaInfo?) {

    }

    /**
     * 重试播放
     */
    override fun onRetryPlay(count: Int) {
        // Delegates every retry to the view's reTry.
        viewPlayerView.reTry()
    }

    /**
     * 视频地址过期
     */
    override fun onTimeExpiredError() {

    }

    /**
     * 继续播放
     */
    override fun onContinuePlay() {

    }

    /**
     * 播放按钮点击
     */
    override fun onPlayBtnClick(currentState: Int) {

    }

    /**
     * 播放状态改变回调
     */
    override fun onPlayStateChange(playState: Int) {

    }

    /**
     * 下一个视频播放按钮点击
     */
    override fun onPlayNextClick() {

    }

    /**
     * 上一个视频播放按钮点击
     */
    override fun onPlayPreviousClick() {

    }

    /**
     * 视频loading开始
     */
    override fun onPlayerLoadingStart() {

    }

    /**
     * 视频loading结束
     */
    override fun onPlayerLoadingEnd() {

    }

    /**
     * 视频等待
     */
    override fun onWait() {

    }

    /**
     * 滑动seek结束
     */
    override fun onSeekComplete() {

    }

    override fun onSeekStart(position: Int) {

    }

    /**
     * seek进度监听
     */
    override fun onSeekProgress(progress: Int) {

    }

    /**
     * 更新屏幕亮度
     */
    override fun onScreenBrightness(brightness: Int) {
        // Forwards the brightness reported by the view back to the view, so it applies the new
        // level.
        viewPlayerView.setScreenBrightness(brightness)
    }

    /**
     * 播放错误事件
     */
    override fun onError(errorInfo: ErrorInfo?) {

    }

    /**
     * 播放信息事件
     */
    override fun onInfo(infoBean: InfoBean?) {

    }

    /**
     * Sei数据回调
     */
    override fun onSeiData(i: Int, bytes: ByteArray?) {

    }


    override fun onServiceClick() {

    }


    /**
     * 分享
     */
    override fun onShare(type: Int) {

    }

    /**
     * 收藏
     */
    override fun onCollect(clickLister: OnCollectListener?) {

    }

    /**
     * 奖励
     */
    override fun onReward() {

    }

    /**
     * 控制控件展示
     */
    override fun onControlViewShow() {

    }

    /**
     * 控制控件消失
     */
    override fun onControlViewHide() {

    }

    /**
     * 返回
     */
    override fun onBackClick() {

    }

    /**
     * 分享
     */
    override fun onShareClick() {

    }

    /**
     * 收藏
     */
    override fun onCollectClick() {

    }


    override fun onPause() {
        super.onPause()
        // Cancels a resume still waiting from onResume, so leaving within 500 ms of returning does
        // not restart playback behind the pause.
        viewPlayerView.removeCallbacks(resumeRunnable)
        // With background play enabled, the player keeps running through pause.
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground)
            viewPlayerView.pause(true)
    }

    override fun onResume() {
        super.onResume()
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            // A finished video, with isLimit set in onCompletion, is not resumed automatically.
            if (!viewPlayerView.isLimit) {
                // Removing first keeps at most one pending resume even if onResume runs
                // repeatedly.
                viewPlayerView.removeCallbacks(resumeRunnable)
                // Resumption waits 500 ms; onPause cancels it if the screen leaves first.
                viewPlayerView.postDelayed(resumeRunnable, 500)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            // Auto-play is disabled before stopping, and resumeRunnable re-enables it on the next
            // resume.
            viewPlayerView.setAutoPlay(false)
            viewPlayerView.onStop()
        }
    }

    override fun onDestroy() {
        // The player is destroyed before super.onDestroy. With background play enabled, this is
        // the only lifecycle step that ends playback.
        viewPlayerView.onDestroy()
        super.onDestroy()
        // Released only while held, then cleared, so a second onDestroy or an unheld lock does not
        // call release again.
        if (wakeLock != null && wakeLock!!.isHeld) {
            wakeLock!!.release()
            wakeLock = null
        }

    }

    /**
     * 速度输入
     */
    override fun onSpeedEnter() {

    }

    /**
     * 选择倍速
     */
    override fun onSpeedClick(speed: Float) {

    }
}
