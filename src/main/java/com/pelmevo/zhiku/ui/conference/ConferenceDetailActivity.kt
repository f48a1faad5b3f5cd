/*
 * Shows one conference: a cover header with a live-stream banner, and a tabbed pager whose tabs
 * depend on flags in the loaded detail. initEventAndData reads the ids from the intent, wires the
 * buttons and the pager, observes the view model's liveData and requests the detail. Each
 * successful result with apiType 1 goes to setPageData, which rebuilds the tabs and the banner.
 * When the activity is opened with a liveId, it first launches the live page with request 1001,
 * and onActivityResult either closes this page or marks the live tab for selection. The countdown
 * shown before a live starts reloads the detail when it ends, and it is paused and resumed with
 * the activity's stop and resume.
 */
package com.pelmevo.zhiku.ui.conference

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.common.cmnpop.XPopup
import com.common.frame.utils.StatusBarUtil
import com.common.jgpushlib.share.SharePopView
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.zhiku.ConferenceDetailBean
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityConferenceDetailBinding
import com.pelmevo.zhiku.widget.DatetimeCountdownView
import report.ReportParams
import config.ServerConfig
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import user.UserManager
import router.RouteNavigator
import util.BrowserLauncher
import report.ChannelReporter
import pages.AgendaTabFactory
import conference.CourseDetailModel
import tabs.GuestTabFactory
import tabs.IntroTabFactory
import pager.CollectPagerAdapter
import indicator.CollectIndicatorAdapter

@Route(path = "/zhi_ku/conference_detail", name = "会议详情")
class ConferenceDetailActivity :
    CommonExActivity<ActivityConferenceDetailBinding, ConferenceViewModel>(),
    DatetimeCountdownView.CountdownListener {

    /**
     * Read from the intent. When it is non-zero, the live page is opened at start and the result
     * of request 1001 is acted on.
     */
    private var liveId = 0      //直播id
    /**
     * Starts as the intent value and is then replaced by the loaded conference's id, so reloads
     * after the countdown send the server's id.
     */
    private var confId = 0      //会议id
    /**
     * When it is non-zero and the agenda is open, setPageData opens on the agenda tab.
     */
    private var agendaId = 0    //日程id
    /**
     * Sent with confId on every detail request. It is empty when the intent carries none.
     */
    private var slug = ""
    /**
     * Null until the first successful load. Sharing, the live button and the countdown checks in
     * onResume and onStop all read it.
     */
    private var conferenceDetail: ConferenceDetailBean? = null
    /**
     * Set when the live page at request 1001 returns RESULT_OK. The next setPageData opens on the
     * live tab if it is enabled, then clears it.
     */
    private var returnedFromLive = false

    /**
     * Called when the countdown ends. Reloading the detail lets setPageData redraw the banner for
     * the live's new status.
     */
    override fun onFinished() {
        Log.d("TAG", "onCountdownEnd: 倒计时结束")
        viewModel.getConfDetail(confId, slug)
    }

    @SuppressLint("SetTextI18n")
    override fun initEventAndData() {
        updateStateBar(false)
        StatusBarUtil.setStatusBarColor(this, R.color.color_000000)

        val intent = intent
        confId = intent.getIntExtra("confId", 0)
        liveId = intent.getIntExtra("liveId", 0)
        agendaId = intent.getIntExtra("agendaId", 0)
        slug = intent.getStringExtra("slug") ?: ""
        //liveId != 0 跳转直播详情页
        if (liveId != 0) {
            // Passing request code 1001 makes the live page's result come back to
            // onActivityResult.
            RouteNavigator.getInstance().build("/zhi_ku/meeting_live_details")
                .withInt("liveId", liveId).navigation(activity, 1001)
        }
        binding.confBack.setOnClickListener { finish() }
        // Sharing needs a logged-in user, and anyone else is sent to the login page. It also needs
        // a loaded detail; before that the click is ignored.
        binding.confShare.setOnClickListener {
            val userManager = UserManager.getInstance()
            if(!userManager.isLogin()){
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                return@setOnClickListener
            }
            val h1 = conferenceDetail
            if(h1==null){
                return@setOnClickListener
            }
            val shareInfoBean = ShareInfoBean()
            shareInfoBean.shareTitle = h1.conference.shareTitle
            shareInfoBean.shareContent = h1.conference.shareDesc
            shareInfoBean.shareImage = h1.conference.shareImageUrl
            shareInfoBean.shareUrl = h1.conference.shareUrl
            shareInfoBean.isNewsShare = true
            shareInfoBean.isPosterShare = true
            XPopup.Builder(this)
                .asCustom(
                    SharePopView(this).apply {
                        setShareInfo(shareInfoBean)
                            .setActionListener(object : SharePopView.NewsActionListener{
                                // The poster option opens a second share popup built from the same
                                // conference fields plus the cover, with the share URL also used
                                // as the QR code URL.
                                override fun onPosterAction() {
                                    val shareInfoBean2 = ShareInfoBean()
                                    shareInfoBean2.shareTitle = h1.conference.shareTitle
                                    shareInfoBean2.shareContent = h1.conference.shareDesc
                                    shareInfoBean2.shareImage = h1.conference.shareImageUrl
                                    shareInfoBean2.shareUrl = h1.conference.shareUrl
                                    shareInfoBean2.coverUrl = h1.conference.cover
                                    shareInfoBean2.shareType = 1
                                    shareInfoBean2.picType = 6
                                    shareInfoBean2.qrUrl = h1.conference.shareUrl
                                    XPopup.Builder(this@ConferenceDetailActivity)
                                        .asCustom(
                                            SharePopView(this@ConferenceDetailActivity).apply {
                                                setShareInfo(shareInfoBean2)
                                            }
                                        )
                                        .show();

                                }

                            })
                    }
                )
                .show()
        }
        // Uses the loaded live id, or 0 before the detail loads. No request code is given, so
        // returning from here does not reach the 1001 branch.
        binding.confLiveDetail.setOnClickListener {
            RouteNavigator.getInstance().build("/zhi_ku/meeting_live_details")
                .withInt("liveId", (conferenceDetail?.live?.id ?: 0))
                .navigation()
        }

        binding.viewPager.apply {
            //设置预加载页数
            BrowserLauncher.setPreloadCount(this, 3)
            adapter = adapter
            // Forwards pager scrolls and page changes to the tab indicator so it follows swipes.
            // Taps on the indicator move the pager the other way.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    binding.confTab.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.confTab.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.confTab.onPageSelected(position)
                }
            })
        }

        val confDetailLiveData = viewModel.liveData
        // Every result hides the loading view. A successful result is used only when apiType is 1,
        // other types are ignored, and a failure shows the refresh error.
        confDetailLiveData.observe(this) {
            Log.d("TAG", "---------->会议页面：initEventAndData: ")
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    1 -> {
                        setPageData(it.bean?.conferenceDetail)
                    }
                }
            } else {
                onRefreshFailure(it.message)
            }
        }
        // The loading view set here is cleared by showContent in the observer.
        showLoading()
        viewModel.getConfDetail(confId, slug)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {  //requestCode == 1001
                when (resultCode) {
                    RESULT_OK -> {  // resultCode == -1
                        // Only acts when this page itself launched the live page. The flag lets a
                        // detail that loads later select the live tab. If the detail is already
                        // loaded with the live tab open, the pager jumps to the last page, which
                        // is the live tab because it is added last.
                        if (liveId != 0) {
                            returnedFromLive = true;
                            var h1 = conferenceDetail
                            if (h1 != null && h1.hasLive == 1) {
                                val pagerAdapter = binding.viewPager.adapter;
                                if (pagerAdapter != null) {
                                    binding.viewPager.currentItem = pagerAdapter.itemCount - 1;
                                }
                            }
                        }
                    }
                    // A cancelled result closes this page too when it was opened for a live, so
                    // backing out of the live page leaves both pages.
                    0 -> {
                        if (liveId != 0) {
                            finish()
                        }
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        val status = conferenceDetail?.live?.status//0:还没开始，1：直播中，2：已结束
        Log.d("TAG", "onResume: 会议详情页面："+status)
        // The countdown runs only while the live has not started, so timers are resumed here and
        // cancelled in onStop only for status 0.
        if (conferenceDetail?.live?.status==0){
            binding.confCountdown.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        val status = conferenceDetail?.live?.status//0:还没开始，1：直播中，2：已结束
        Log.d("TAG", "onStop: 会议中"+status)
        if (conferenceDetail?.live?.status==0){
            binding.confCountdown.cancelTimers()
        }
    }

    /**
     * 设置数据
     * @param detail
     */
    @SuppressLint("ResourceAsColor", "NotifyDataSetChanged")
    private fun setPageData(detail: ConferenceDetailBean?) {
        Log.d("TAG", "setPageData: 接口获取会议详情数据")
        showContent()
        // A null detail is still stored, clearing any earlier one, but nothing on screen changes.
        conferenceDetail = detail
        detail?.let {
            // From here on, confId is the loaded conference's id, which the tab URLs and arguments
            // below use.
            this.confId = it.conference.id
            //设置顶部tab标题
            val titles = java.util.ArrayList<String>()
            titles.add("介绍")
            val fragments = java.util.ArrayList<Fragment>()
            fragments.add(
                IntroTabFactory.newInstance(
                    ServerConfig.getConferenceIntroUrl() + confId
                )
            )

            //日程是否开放 0 未开放 /1 开放
            if (it.hasAgenda == 1) {
                titles.add("日程")
                fragments.add(
                    AgendaTabFactory.newInstance(
                        confId,
                        agendaId
                    )
                )
            }
            //嘉宾是否开放 0 未开放 /1 开放
            if (it.hasGuest == 1) {
                titles.add("嘉宾")
                fragments.add(GuestTabFactory.newInstance(0, confId, 0))
            }
            //直播是否开放 0 未开放 /1 开放
            if (it.hasLive == 1) {
                titles.add("直播")
                fragments.add(CourseDetailModel.newInstance(confId))
            }
            val navigator = CommonNavigator(this)
            navigator.isAdjustMode = true
            navigator.adapter = CollectIndicatorAdapter(
                titles,
                object : NavigatorClickListener<Int> {
                    override fun onItemClick(position: Int) {
                        if (position != null) {
                            // Switches page without the smooth scroll animation.
                            binding.viewPager.setCurrentItem(position, false)
                        }
                    }
                })
            binding.confTab.navigator = navigator
            binding.viewPager.apply {
                // A fresh adapter replaces the old fragments on each load, so the pager starts on
                // the first tab unless one of the selections below moves it.
                adapter = CollectPagerAdapter(this@ConferenceDetailActivity, fragments)
            }
            //从详情返回时显示直播
            if (returnedFromLive && it.hasLive == 1) binding.viewPager.currentItem = fragments.lastIndex
            // Cleared on every load that has a detail, so the live tab is picked only once after
            // returning from the live page. The live selection runs before the agenda one, so when
            // both apply the agenda tab is shown.
            returnedFromLive = false
            //通过日程进入时显示日程
            if (agendaId != 0 && it.hasAgenda == 1) binding.viewPager.currentItem = titles.indexOf("日程")

            Glide.with(this).load(it.conference.cover).into(binding.confImage)

            // Checks the live object's id, not the hasLive tab flag. The live button and mask show
            // only when a live exists; otherwise the plain mask title shows.
            val hasLive = (it.live?.id ?: 0) != 0
            binding.confLiveDetail.isVisible = hasLive
            binding.confMask.isVisible = hasLive
            binding.confMaskTitle.isVisible = !hasLive
            // Inside the inline let, this returns from setPageData itself. Without a live, nothing
            // is reported and the status views are left as they were.
            if (it.live == null || it.live!!.id == 0) return
            val liveBean = it.live
            liveBean?.let {
                ChannelReporter.reportLive(
                    this,
                    it,
                    ReportParams()
                )
                // Status 0 is upcoming, 1 is live and 2 is ended. Any other value leaves the
                // banner views unchanged.
                when (it.status) {
                    0 -> {
                        binding.confLottieLive.isVisible = false
                        binding.confPrompt.text = "下一场直播：${it.name}"
                        // 开始倒计时
                        binding.confCountdown.apply {
                            Log.d("TAG", "setPageData: 开始倒计时")
                            isVisible = true
                            // Registers this activity so onFinished reloads the detail when the
                            // countdown reaches the live's startTime.
                            countdownListener = this@ConferenceDetailActivity
                            startFromString(it.startTime)
                        }
                        binding.confLiveDetail.text = "查看详情"
                    }

                    1 -> {
                        //直播中
                        binding.confLottieLive.isVisible = true
                        binding.confLottieLive.setAnimation("lottie/lottie_live_ing.json")
                        // Loops the live animation without end while the live is running.
                        binding.confLottieLive.repeatCount = LottieDrawable.INFINITE
                        binding.confLottieLive.playAnimation()
                        binding.confPrompt.text = "正在直播：${it.name}"
                        binding.confCountdown.isVisible = false
                        binding.confLiveDetail.text = "进入直播"
                    }

                    2 -> {
                        binding.confLottieLive.isVisible = false
                        binding.confPrompt.text = "会议直播：${it.name}"
                        binding.confCountdown.isVisible = false
                        binding.confLiveDetail.text = "查看详情"
                    }
                }
            }

        }


    }

    // 统一页面加载 loading
    override fun getLoadSirView(): View {
        return binding.loadingView
    }
}
