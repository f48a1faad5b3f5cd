/*
 * Shows the detail screen for a meeting live stream. It loads the details for the liveId in the
 * intent, builds the tabs and the cover, then fetches and plays the video once the cover hides.
 * Every response arrives through one liveData observer and is told apart by apiType. Type 0 fills
 * liveDetails, the state that the seek, share, report and resume handlers all read. The onHide,
 * prepareVideoPlayer and getVideoUrl calls, and then the type 10 response, lead to
 * setupVideoSource and onPrepared. Player state changes drive a one-second timer whose count is
 * sent through viewModel.report, and login and certification go through ARouter with results
 * handled in onActivityResult.
 */
package com.pelmevo.zhiku.ui.live.meeting.detail

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import callback.OffShelfCallback
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import cn.jiguang.share.weibo.SinaWeibo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.InputUtils
import com.common.jgpushlib.share.SharePopView
import com.common.jgpushlib.share.ShareUtils
import com.common.video.GlobalPlayerConfig
import com.common.video.em.ScreenMode
import com.common.video.ui.CommonVideoActivity
import com.common.video.widget.VideoPlayerView
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.zhiku.MeetingLiveDetailsBean
import com.pelmevo.common.common.bean.zhiku.VideoUrlBean
import com.pelmevo.common.common.event.ChangeTabEvent
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityMeetingLiveDetailsBinding
import com.pelmevo.zhiku.ui.conference.ConferenceViewModel
import config.ServerConfig
import listener.CoverClickListener
import event.CheckMoreLiveEvent
import indicator.CollectIndicatorAdapter
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.LivePagerAdapter
import pages.AgendaTabFactory
import pages.CommentTabFactory
import tabs.GuestTabFactory
import tabs.IntroTabFactory
import user.UserManager

/**
 * 会议直播详情页面
 */
@Route(path = "/zhi_ku/meeting_live_details", name = "会议直播详情")
class MeetingLiveDetailsActivity : CommonVideoActivity<ActivityMeetingLiveDetailsBinding, ConferenceViewModel>(), CoverClickListener {
    /**
     * Read from the "liveId" intent extra. It is 0 when the extra is missing, and that 0 is still
     * sent to getLiveDetails and getVideoUrl.
     */
    private var liveId: Int = 0
    /**
     * Set only by bindLiveDetails for a non-null response. Until then it is null, so the handlers
     * that reach it through safe calls do nothing or pass nulls.
     */
    private var liveDetails: MeetingLiveDetailsBean? = null

    /**
     * Uses the main looper, so timerRunnable runs on the UI thread together with the play-state
     * callbacks that schedule and cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counts one-second ticks since the last start state. It is reported as time watched,
     * separately from the player position.
     */
    private var playedSeconds: Int = 0

    /**
     * Reposts itself every second and keeps ticking until removeCallbacks is called. The start
     * branch removes any pending post before posting, so two chains never run together.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            playedSeconds++
            handler.postDelayed(this, 1000)
        }
    }

    override fun setVideoPlayer() {
        liveId = intent.getIntExtra("liveId", 0)
        binding.tvLiveMore.setOnClickListener(this)
        // Forwards pager scroll and selection events so the tab strip follows swipes. Tab taps go
        // the other way, through the indicator adapter built in bindLiveDetails.
        binding.livePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.liveIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.liveIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.liveIndicator.onPageSelected(position)
            }
        })
        // Content stays hidden until the observer gets its first successful response.
        binding.clContent.visibility = View.GONE
        apiQuest(true)
        // One observer serves every view model request. apiType 0 is the details, 10 is the video
        // address, and 11 only triggers a fresh details load. Failures for any other type are
        // ignored.
        viewModel.liveData.observe(this) { bean ->
            showContent()
            // Any success reveals the content before dispatch, but bindLiveDetails hides it again
            // when the live has been taken down.
            if (bean.isSuccess) {
                binding.clContent.visibility = View.VISIBLE
                when (bean.apiType) {
                    0 -> {
                        bindLiveDetails(bean.bean?.meetingLiveDetails)
                        bean.bean?.meetingLiveDetails?.live
                    }
                    10 -> setupVideoSource(bean.bean?.videoUrl)
                    11 -> {
                        //重新获取详情
                        apiQuest(false)
                    }
                }
            } else {
                when (bean.apiType) {
                    0 -> {
                        // A failed details load goes to the base refresh-failure handling. A
                        // failed address load shows a source error on the cover instead.
                        onRefreshFailure(bean.message)
                    }
                    10 -> {
                        binding.liveCoverWidget.showSourceError()
                    }
                }
            }
        }
    }

    /**
     * isFirst only reaches the base class; the details request is the same either way.
     */
    override fun apiQuest(isFirst: Boolean) {
        super.apiQuest(isFirst)
        viewModel.getLiveDetails(liveId)
    }

    /**
     * Chooses the player source from the address response. A null bean, a null videoUrlMap, or an
     * empty data or playAuth string all end in the empty-source state on the cover.
     */
    private fun setupVideoSource(bean: VideoUrlBean?) {
        if (bean == null) {
            binding.liveCoverWidget.showEmptySource()
        } else {
            if (bean.videoUrlMap == null) {
                binding.liveCoverWidget.showEmptySource()
            } else {
                // Type 1 plays the plain URL in data. Every other type is treated as a VidAuth
                // source built from playAuth, videoId and the global region.
                if (bean.type == 1) {
                    //是直接播放地址
                    if (bean.videoUrlMap?.data.isNullOrEmpty()) {
                        binding.liveCoverWidget.showEmptySource()
                    } else {
                        val urlSource = UrlSource()
                        urlSource.setUri(bean.videoUrlMap?.data)
                        binding.videoPlayerView.setUrlSource(urlSource)
                    }
                } else {
                    //是阿里云播放地址
                    if (bean.videoUrlMap?.playAuth.isNullOrEmpty()) {
                        binding.liveCoverWidget.showEmptySource()
                    } else {
                        val vidSts = VidAuth()
                        vidSts.setPlayAuth(bean.videoUrlMap?.playAuth)
                        vidSts.setVid(bean.videoId)
                        vidSts.setRegion(GlobalPlayerConfig.mRegion)
                        binding.videoPlayerView.setVidAuth(vidSts)
                    }
                }
            }
        }
    }

    /**
     * Runs when the player is ready. Status 1 plays from where the stream is. Otherwise it seeks
     * to stopTime times 1000 when stopTime is over 10, so stopTime 125 seeks to 125000. Anything
     * else seeks to defaultStartTime times 1000, and with no details nothing happens.
     */
    override fun onPrepared() {
        liveDetails?.let { bean ->
            if (bean.live?.status == 1) {
                //直播中，不需要操作

            } else {
                //不是直播中，跳转到播放节点
                bean.live?.let {
                    if (it.stopTime > 10) {
                        binding.videoPlayerView.seekTo(it.stopTime * 1000)
                    } else {
                        binding.videoPlayerView.seekTo(it.defaultStartTime * 1000)
                    }

                }
            }
        }
    }

    override fun onPlayStateChange(playerState: Int) {
        super.onPlayStateChange(playerState)
        // States 4 and 5 stop the timer and report. States 6 and 7 only stop it. Any state not
        // listed leaves the timer running.
        when (playerState) {
            3 -> {
                // 开始播放，启动计时器
                handler.removeCallbacks(timerRunnable)
                playedSeconds = 0L.toInt()
                handler.postDelayed(timerRunnable, 1000)
            }

            4, 5 -> {
                // 暂停或停止播放，停止计时器，上报播放时间
                handler.removeCallbacks(timerRunnable)
                // Sends the live id, the ticks counted, the position divided by 1000, 0 for status
                // 1 and 1 otherwise, and the conference id. For example, 42 ticks at position
                // 90500 sends 42 and 90. The count is not reset here.
                viewModel.report(
                    liveDetails?.live?.id,
                    playedSeconds,
                    viewPlayerView.mCurrentPosition / 1000,
                    if (liveDetails?.live?.status == 1) 0 else 1,
                    liveDetails?.live?.conferenceId
                )
            }

            6 -> {
                // 停止计时器
                handler.removeCallbacks(timerRunnable)
            }

            7 -> {
                // 停止计时器
                handler.removeCallbacks(timerRunnable)
            }
        }
    }

    /** The cover went away because the viewer may watch: the player is set up and asked for its address. */
    override fun onHide() {
        prepareVideoPlayer()
    }

    private fun prepareVideoPlayer() {
        // The second flag is whether status is 1. Autoplay means playback starts as soon as
        // setupVideoSource hands over a source, without a tap.
        viewPlayerView.setIsVideo(true, liveDetails?.live?.status == 1)
        viewPlayerView.setAutoPlay(true)
        // The answer arrives later in the observer as apiType 10.
        viewModel.getVideoUrl(liveId)
    }

    override fun onLoginClick() {
        // Ignores a tap that follows the previous one too closely, so the login page is not opened
        // twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        //去登录
        ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
    }

    override fun onAuthClick() {
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        // A user who is not logged in is sent to login with request 10003, so onActivityResult can
        // continue to certification afterwards.
        if (!UserManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/user_center/ui/login_fast").navigation(this, 10003)
            return
        }
        //跳转认证页面
        val parameter = "qudao=0&qudao_xiangxi=$liveId&renzhengCode=gGjghu"
        ARouter.getInstance().build("/common/web/default").withString("url", "https://www.healthportal.example/z/speciallist/auth/auth.html?${parameter}")
            .navigation(this, 10002)
    }

    /**
     * Only RESULT_OK is handled. 10002 returns from the certification page and resyncs user info.
     * 10003 returns from login and, if the user is still uncertified, opens certification under
     * 10002 so that the first branch handles its return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10002) {
                viewModel.syncUserInfo()
            } else if (requestCode == 10003 && !UserManager.getInstance().isCertified()) {
                //登录后未认证，跳转认证页面
                val parameter = "qudao=0&qudao_xiangxi=$liveId&renzhengCode=gGjghu"
                ARouter.getInstance().build("/common/web/default").withString("url", "https://www.healthportal.example/z/speciallist/auth/auth.html?${parameter}")
                    .navigation(this, 10002)
            }
        }
    }

    override fun onRetryClick() {
        //点击重试，重新获取详情
        apiQuest(false)
    }

    override fun onCoverShareClick() {
        onShareClick()
    }

    override fun onCollectClick() {
    }

    override fun onCoverBackClick() {
        onBackClick()
    }

    override fun onPlayBtnClick(index: Int) {
    }

    override fun onBackClick() {
        // Back first leaves full screen. Only small mode closes the screen, with RESULT_CANCELED;
        // any other mode does nothing.
        if (viewPlayerView.mCurrentScreenMode == ScreenMode.Full) {
            viewPlayerView.changedToPortrait(true)
            return
        }
        if (viewPlayerView.mCurrentScreenMode == ScreenMode.Small) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The "more" link closes with RESULT_OK, which a caller can tell apart from the cancelled
        // result that back produces.
        if (v.id == R.id.tv_live_more) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Acts only when status is 0. Before details arrive liveDetails is null and nothing
        // happens.
        if (liveDetails?.live?.status == 0) {
            binding.liveCoverWidget.pauseCountdown()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops counting while the screen is paused. No report is sent here; reports come only
        // from states 4 and 5.
        handler.removeCallbacks(timerRunnable)
    }

    override fun onBackPressed() {
        onBackClick()
    }

    override fun loginChanged() {
        //登录状态改变，重新获取详情
        apiQuest(false)
    }

    override fun getVideoPlayerView(): VideoPlayerView {
        return binding.videoPlayerView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // 先隐藏键盘
        InputUtils.hideSoftKeyboard(binding.root)
        // The top bar fills the full height in landscape and wraps its content in portrait; width
        // is full in both. The base handler runs after the resize.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val params = binding.topBar.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.topBar.layoutParams = params
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                val params = binding.topBar.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.topBar.layoutParams = params
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onShareClick() {
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        // Does nothing until live data exists. The popup gets the live's share fields with object
        // type 3, liveId as newsId, and poster sharing off.
        liveDetails?.live?.let { bean ->
            //分享实际需要数据
            val shareInfo = ShareInfoBean()
            shareInfo.shareTitle = bean.shareTitle
            shareInfo.shareContent = bean.shareDescription
            shareInfo.shareImage = bean.shareImageUrl
            shareInfo.shareUrl = bean.shareUrl
            shareInfo.isNewsShare = true
            shareInfo.isPosterShare = false
            shareInfo.shareObjType = 3
            shareInfo.newsId = liveId

            XPopup.Builder(this).let {
                val sharePopView = SharePopView(this)
                sharePopView.setShareInfo(shareInfo)
                it.asCustom(sharePopView).show()
            }
        }
    }

    override fun onShare(index: Int) {
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        // Index 0 opens the full popup. Indexes 1 to 4 share straight to WeChat, Moments, QQ or
        // Weibo, and any other index falls back to WeChat.
        if (index == 0) {
            onShareClick()
            return
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏分享，先切换为竖屏，再打开分享框
            viewPlayerView.changedToPortrait(true)
        }
        liveDetails?.live?.let {
            val shareInfo = ShareInfoBean()
            shareInfo.platForm = when (index) {
                1 -> Wechat.Name
                2 -> WechatMoments.Name
                3 -> QQ.Name
                4 -> SinaWeibo.Name
                else -> Wechat.Name
            }
            shareInfo.newsId = liveId
            shareInfo.shareObjType = 3
            //分享实际需要数据
            shareInfo.shareTitle = it.shareTitle
            shareInfo.shareContent = it.shareDescription
            shareInfo.shareImage = it.shareImageUrl
            shareInfo.shareUrl = it.shareUrl
            //平台分享
            ShareUtils.instance.setShareInfo(shareInfo).share(this)
        }
    }

    override fun onStop() {
        super.onStop()
        binding.liveCoverWidget.startCountdown()
    }

    /**
     * 绑定会议直播详情数据
     *
     * @param details 会议直播详情
     */
    private fun bindLiveDetails(details: MeetingLiveDetailsBean?) {
        // A null details object is ignored and leaves any earlier state and tabs in place.
        if (details == null) {
            return
        }
        // Stored before the offline check, so later handlers also see an offline response.
        liveDetails = details
        // A missing live means it was taken down. The off-shelf bar and callback replace the
        // content, and no tabs or cover are built.
        if (details.live == null) {
            binding.offTopBar.setTitle("直播已下架")
            binding.clContent.visibility = View.GONE
            binding.offTopBar.visibility = View.VISIBLE
            showOfflineState()
            return
        }
        val mActicity = details.live
        if (mActicity != null) {
            binding.clContent.visibility = View.VISIBLE
            binding.offTopBar.visibility = View.GONE
            val navigator = CommonNavigator(this)
            val fragments = mutableListOf<Fragment>()
            val titles = mutableListOf<String>()
            //介绍Tab
            titles.add("介绍")
            // The intro tab is always first, so the tab list is never empty. Its address is the
            // base URL followed directly by the liveId digits.
            fragments.add(IntroTabFactory.newInstance(ServerConfig.getBaseUrl() + liveId))

            //日程Tab
            if (details.hasAgenda == 1) {
                titles.add("日程")
                fragments.add(AgendaTabFactory.newInstance(mActicity.hallsId))
            }

            //嘉宾Tab
            if (details.hasGuest == 1) {
                titles.add("嘉宾")
                fragments.add(GuestTabFactory.newInstance(1, mActicity.conferenceId, mActicity.hallsId))
            }
            //互动Tab
            if (mActicity.hiddenComment == 0) {
                titles.add("互动")
                fragments.add(CommentTabFactory.newInstance(liveId, mActicity.commentEnabled))
            }

            val collectIndicatorAdapter = CollectIndicatorAdapter(
                titles,
                object : NavigatorClickListener<Int> {
                    override fun onItemClick(data: Int) {
                        //此处处理table事件点击
                        binding.livePager.currentItem = data
                    }

                })
            collectIndicatorAdapter.setSelectedBold(true)
            collectIndicatorAdapter.setTextSize(18f)
            navigator.adapter = collectIndicatorAdapter
            binding.liveIndicator.setNavigator(navigator)
            binding.livePager.adapter = LivePagerAdapter(supportFragmentManager, fragments)
            // The share button on the replay screen and on the controls appears only when
            // shareInfoEnabled is 1 and all four share fields are non-empty. Collect and service
            // buttons are always hidden.
            binding.videoPlayerView.replayIsShowShare(
                mActicity.shareInfoEnabled == 1
                        && !mActicity.shareTitle.isNullOrEmpty()
                        && !mActicity.shareDescription.isNullOrEmpty()
                        && !mActicity.shareUrl.isNullOrEmpty()
                        && !mActicity.shareImageUrl.isNullOrEmpty())
            binding.videoPlayerView.replayIsShowCollect(false)
            binding.videoPlayerView.mControlView?.isShowCollect(false)
            binding.videoPlayerView.mControlView?.isShowService(false)
            binding.videoPlayerView.mControlView?.isShowShare(
                mActicity.shareInfoEnabled == 1
                        && !mActicity.shareTitle.isNullOrEmpty()
                        && !mActicity.shareDescription.isNullOrEmpty()
                        && !mActicity.shareUrl.isNullOrEmpty()
                        && !mActicity.shareImageUrl.isNullOrEmpty()
            )
            binding.videoPlayerView.setCoverUri(mActicity.cover)
            // The cover reports clicks back to this activity. Its onHide is what starts the
            // address request.
            binding.liveCoverWidget.onCoverClickListener = this
            binding.liveCoverWidget.bindMeetingLive(mActicity)
        }
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    private fun showOfflineState() {
        updateStateBar(true)
        // Shows the off-shelf callback only when loadService is non-null.
        loadService?.showCallback(OffShelfCallback::class.java)
    }

    // 查看更多直播事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckMoreLiveEvent(checkMoreLiveEvent: CheckMoreLiveEvent) {
        // Opens the home route carrying a ChangeTabEvent(0, 1) under the key changeTab.
        ARouter.getInstance().build("/app/home")
            .withParcelable("changeTab", ChangeTabEvent(0, 1))
            .navigation()
    }

}
