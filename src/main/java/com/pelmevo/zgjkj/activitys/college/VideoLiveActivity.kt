/*
 * Shows one live course and runs its player, tabs, sign-in form, reminder toggle and purchase row.
 * loadLiveDetail fetches the course by liveId and catalogIndex and rebuilds the screen from the
 * status, VIP and price fields of the result. It runs on create, on a new intent, on the loading
 * view's retry, after sign-in, on event codes 2 and 7, on login updates and after payments.
 * onPlayRequest fetches playback separately for currentLessonId; player callbacks, catalog
 * switching and successful payments trigger it. Watch time builds up in pageIndex while clockTask
 * runs on handler, and reportProgress pushes it. setupViews must run before the first load,
 * because the detail callback uses the fragment list that setupViews creates.
 */
package com.pelmevo.zgjkj.activitys.college

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.view.View
import android.widget.RelativeLayout
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.LiveSignBean
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.Sch5_zhiboNotiBean
import com.pelmevo.zgjkj.beans.VideoLiveSignBean
import com.pelmevo.zgjkj.beans.college.LiveVideoBean
import com.pelmevo.zgjkj.ui.loading.LoadingView
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop
import com.pelmevo.zgjkj.ui.views.TiWenDialogFragment
import com.pelmevo.zgjkj.utils.KeyboardUtils
import com.pelmevo.zgjkj.utils.ShareScoreHelper
import com.pelmevo.zgjkj.utils.StringUtils
import com.pelmevo.zgjkj.utils.ToastUtils
import com.pelmevo.zgjkj.utils.UserSession
import com.pelmevo.zgjkj.utils.VideoLiveTabManager
import com.pelmevo.zgjkj.utils.event.EventBusHelper
import com.pelmevo.zgjkj.weight.LiveTimerView
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerControllerToAuth
import io.reactivex.disposables.Disposable
import com.pelmevo.zgjkj.ApplicationData
import com.pelmevo.zgjkj.beans.college.CollegeGetShfeUrlBean
import com.pelmevo.zgjkj.beans.nohttp.BaseBean
import com.pelmevo.zgjkj.nohttp.ApiRequests
import com.healthcare.app.request.ResponseHandler
import com.pelmevo.zgjkj.utils.NetworkUtils
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager as NiceVideoPlayerManager
import com.yanzhenjie.nohttp.rest.Response
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.pelmevo.zgjkj.utils.DeviceInfo
import com.pelmevo.zgjkj.utils.LoginUtils
import com.pelmevo.zgjkj.utils.PermissionHelper
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity
import com.pelmevo.zgjkj.beans.LivePushBean
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean
import com.pelmevo.zgjkj.report.ReportEvent
import com.pelmevo.zgjkj.report.ReportSender
import android.util.Log
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveCatalogFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveDesFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveInteractionFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveKeJianFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveTiWenFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveTuiJianFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveWelfareFragment
import com.pelmevo.zgjkj.utils.LiveHelper
import com.pelmevo.zgjkj.weight.LiveCountdownView
import android.graphics.Paint
import android.view.KeyEvent
import com.pelmevo.zgjkj.beans.YouhuiPriceBean
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent
import com.pelmevo.zgjkj.eventbusclick.WhatPayEvent
import com.pelmevo.zgjkj.utils.event.EventMessage
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer

/**
 * Acts as its own player-controller listener. setupViews passes this activity to the controller's
 * control, view, state and mode callbacks. So taps on reminder, sign-in, buy, share and play
 * arrive here as the overrides below, and player state codes drive the watch clock.
 */
class VideoLiveActivity : BaseActivity(),
        TxVideoPlayerControllerToAuth.ControlCallBack,
        TxVideoPlayerControllerToAuth.PlayerActionListener,
        TxVideoPlayerControllerToAuth.ModeChangeListener,
        TxVideoPlayerControllerToAuth.StateChangeListener {
    /**
     * Holds the flag reportProgress sends as pushLive's third argument. It is recomputed before
     * each push: 1 when playMode is 3, otherwise 0. Its stored value between pushes is never read.
     */
    private var bufferedTime: Int = 0
    private var playState: Int = 0
    private var lastPosition2: Int = 0
    /**
     * Chooses the checkout flag in startCheckout for course purchases: true sends 12, false sends
     * 7. startCheckout sets it back to false after every call, logged in or not.
     */
    private var isFirstLoad: Boolean = false

    /**
     * Picks the sign-in path in onClickQianDao. True takes the role-based branch on userRole.
     * False, its starting value, uses the stored profile or opens the inline form.
     */
    private var canSign: Boolean = false
    /**
     * Copied from the detail's isDoctor on every successful load. In the canSign branch, 0 or 2
     * opens the LiveSignFragment dialog; any other value is sent directly as isDoctor in a
     * VideoLiveSignBean.
     */
    private var userRole: Int = 0

    /**
     * Created on the first share tap and reused afterwards. onShareClick sets its parameters and
     * listener again on each tap, so the popup carries the latest loaded detail.
     */
    private var shareMenu: ShareMenuPop? = null
    private var idleState: Int = 0

    /**
     * clockTask is posted on this handler, and removing it from this same handler is what stops
     * the count.
     */
    val handler: Handler = LiveMessageHandler()

    /**
     * Seven tab fragments from VideoLiveTabManager. loadLiveDetail casts positions 0 to 6 to the
     * description, interaction, question, welfare, catalog, courseware and recommend fragments,
     * and onKeyDown reads position 1. The list must keep that order, or the casts throw
     * ClassCastException.
     */
    private var fragments: List<Fragment>? = null
    private var tabPosition: Int = 0
    /**
     * Set in loadLiveDetail to the same object as liveBean. Reminder, sign-in, share, checkout,
     * progress and lesson switching read this field, while most setupViews listeners read
     * liveBean. It is null until the first detail load succeeds.
     */
    var liveVideoBean: LiveVideoBean? = null
    /**
     * Full-screen loading overlay, added to rlParent in setupViews. loadLiveDetail hides it on
     * success and sets it to state 2 with the error code on failure. Its retry callback loads the
     * detail again.
     */
    var loadingView: LoadingView? = null
    /**
     * Course id from the launch intent, 0 when the extra is absent. It keys both the detail
     * request and the reminder toggle, and onNewIntent replaces it before reloading.
     */
    private var liveId: Int = 0
    /**
     * Sent unchanged as the second argument of fetchLiveVideo. The two-argument start launcher
     * passes an empty string; the other two pass the caller's value.
     */
    var catalogIndex: String = ""
    var liveTimerView: LiveTimerView? = null
    var liveFragmentManager: FragmentManager? = null
    var tiWenDialog: TiWenDialogFragment? = null
    val fragmentSaveStateHidden: String = "fragment_save_state_hidden"
    private val tabPositionKey: String = "tabPositionVideoLive"
    /**
     * Watch time in milliseconds: clockTask adds 1000 per tick, so 90 ticks give 90000. Only the
     * success callback in reportProgress sets it back to 0, so time from a failed push is sent
     * again with the next report.
     */
    var pageIndex: Int = 0
    /**
     * City index restored into the city spinner. The province listener sets it to the position in
     * the chosen province's array whose entry equals liveBean.city. With no match, it keeps
     * whatever an earlier selection left.
     */
    private var lastPosition: Int = 0
    /**
     * Holds the loaded lesson id, copied from liveBean.lessonId on each detail load. The
     * voucher-payment success in onActivityResult adds it to keyList.
     */
    private var retryCount: Int = 0
    private var isPlaying: Boolean = false
    private var isFullScreen: Boolean = false
    private var selectedPosition: Int = -1
    private var playingIndex: Int = -1
    /**
     * Bundle given to onCreate, kept so onNewIntent can run setupViews with the same restore
     * state. It is null for a fresh launch.
     */
    var savedState: Bundle? = null
    /**
     * onClickQianDao signs directly only if catalogIndex2 is not the "选择城市" placeholder and
     * catalogIndex3 is not "选择省份". Both start as empty strings, which pass that test.
     */
    var catalogIndex2: String? = ""
    var catalogIndex3: String? = ""
    var selectedArea: String? = ""
    val brow_type: Int = 1;
    val try_type: Int = 2;
    val buy_type: Int = 3;
    val execution: Int = 4;
    val pay_type: Int = 5;
    val play_type: Int = 6;
    val collect_type: Int = 7;

    var liveTimercode: Int = 3000//直播倒计时
        private set
    private var planLook = 0;

    /**
     * Tab type codes passed to VideoLiveTabManager.switchTab: details 0, interaction 1, question
     * 2, welfare 3, catalog 4, courseware 5, recommend 6. Each equals the list position at which
     * loadLiveDetail casts the matching fragment.
     */
    var detailTabType: Int = 0;//详情tab类型
    private var catalogTabType: Int = 4;//目录tab类型
    var coursewareTabType: Int = 5;//讲义tab类型
    var playProgress: Int = 0;

    var currentLessonTitle: String? = null;
    var currentLessonImage: String? = null;
    /**
     * Lesson whose playback onPlayRequest asks for. It starts at 0. Completion (state 7) and event
     * 33 move it along the catalog. It is also sent for lesson checkout and voucher payment, and
     * recorded in keyList.
     */
    var currentLessonId: Int = 0;
    var currentLessonUrl: String? = null;
    /**
     * Bundle key for the selected tab type. onSaveInstanceState writes it, and setupViews reads it
     * back with a default of 0, the details tab.
     */
    private val catalogKey: String = "catalogKey";
    private val catalogKey2: String = "catalogKey2";

    private var currentTab: Int = -1;//当前选择tab（-1：还没有显示任何tab）
    var recommendTabType: Int = 6//推荐tab类型

    private var secondaryUrl: String? = null//签到选择的省份
    private var currentUrl: String? = null//签到选择的城市
    private var shareUrl: String? = ""//签到要恢复的省份，选过城市后清空
    private var playbackPosition: Int = 0//直播状态
    private var overlay: LiveCountdownView? = null//直播状态view
    private var signable: Boolean = false//是否需要签名
    /**
     * Filled with supportFragmentManager on the first tap of the ask button, then reused each time
     * TiWenDialogFragment is shown.
     */
    private var dialogFragmentManager: FragmentManager? = null
    private val loginRequestCode: Int = 3//登录结果回到 requestCode == 3

    /**
     * Index into liveVideoBean.catalog of the lesson that is playing. Completion advances it by
     * one, and event 33 sets it directly. Each change is followed by switching currentLessonId to
     * that entry's lessonId.
     */
    private var finishPosition = 0
    val interactTabType: Int = 1
    val questionTabType: Int = 2
    val welfareTabType: Int = 3
    private var selectedIndex = 0
    var extraText: String? = null
    /**
     * Compared with 3 in two places. updatePracticeView keeps the practice view hidden at status 0
     * when it equals 3, and reportProgress sends flag 1 for it.
     */
    private var playMode = 0
    private var remark: String? = null
    var liveBean: LiveVideoBean? = null
    /**
     * Selects which tab loadLiveDetail adds as selected: 0 details, 1 catalog, 2 interaction, 3
     * question, 4 welfare, 5 recommend. A status-1 course sets it to 2, and loadLiveDetail never
     * sets it back. So later reloads in this activity keep preselecting the interaction tab.
     */
    private var fragmentIndex: Int = 0
    /**
     * Index into R.array.province of the last entry the loaded province text contains.
     * loadLiveDetail selects it in the province spinner; with no match, the previous value
     * (initially 0) is used.
     */
    var tryCount: Int = 0
    private lateinit var liveHelper: LiveHelper
    var extraInfo: String? = null
    var extraMessage: String? = null

    private var tabIndex = 0

    /**
     * Both gift buttons set this to true before checkout. A successful flag-500 WhatPayEvent reads
     * it to decide between recording the gifted course and unlocking the current lesson.
     */
    private var isGiftMode = false

    private var liveTitle: String? = null

    /**
     * Gate for flag-500 payment events. They are handled only while this is true, and handling
     * sets it to false, so each true value lets one such event through.
     */
    private var isFinished = false
    private val playingState = 0
    private val bufferingState = 0
    private val stateBuying = -1

    // Views of the payment row, looked up like the screen's other views.
    private val videoPlayer: TxVideoPlayerControllerToAuth get() = findViewById(R.id.videoPlayer)
    /**
     * Each getter calls findViewById on every read instead of caching the view. applyPaymentLayout
     * and onActivityResult therefore act on whatever view the current layout holds.
     */
    private val rl_payment: View get() = findViewById(R.id.rl_payment)
    private val ll_zhifu_vip: View get() = findViewById(R.id.ll_zhifu_vip)
    private val rl_zengsong1: View get() = findViewById(R.id.rl_zengsong1)
    private val ll_zengsongAndBuy: View get() = findViewById(R.id.ll_zengsongAndBuy)
    private val ll_jigou_mianfei: View get() = findViewById(R.id.ll_jigou_mianfei)
    private val bt_payment: TextView get() = findViewById(R.id.bt_payment)
    private val tv_jigou_mianfei: TextView get() = findViewById(R.id.tv_jigou_mianfei)

    /**
     * Entry points for opening this screen. Both put liveId and catalogIndex in the intent extras.
     * Both launchers put "liveId" and "catalogIndex" extras; start passes an empty catalogIndex.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Context, liveId: Int) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("catalogIndex", "")
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
            // Android. An Activity context keeps the new screen in the caller's task.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * 带章节索引打开
         * Same as start, but it passes a catalogIndex for the screen to open at.
         * @param context 上下文
         * @param liveId 直播ID
         * @param catalogIndex 章节索引
         */
        @JvmStatic
        fun startWithCatalog(context: Context, liveId: Int, catalogIndex: String) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("catalogIndex", catalogIndex)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        // Builds the same intent as startWithCatalog. Without @JvmStatic, Java callers reach this
        // overload only through the Launcher companion.
        fun start(context: Context, liveId: Int, catalogIndex: String) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("catalogIndex", catalogIndex)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
    /**
     * VideoLiveTabManager built in setupViews. It creates or restores the fragment list and
     * performs every tab switch, returning the value stored in currentTab.
     */
    private var countdownTimer: VideoLiveTabManager? = null
    // Adds one second to the counter and schedules itself again
    // 每秒累加观看时长并重新投递自身
    //每秒累加计时
    // Adds one second to the page time every second
    var clockTask: Runnable = object : Runnable {
        // Because the task posts itself again, one chain of ticks runs until
        // handler.removeCallbacks(clockTask). onStateChange state 2 starts it; completion, ended
        // statuses and onDestroy remove it.
        override fun run() {
            pageIndex += 1000
            handler.postDelayed(this, 1000)
        }
    }
    /**
     * 提醒按钮点击
     */
    override fun onClickTiXing(v: View?) {
        val userSession = UserSession.getInstance()
        if(userSession.isLogined()) {
            // Requests the opposite of the current reminder state. onoff 1 sends 0; anything else
            // sends 1, including when no detail has loaded.
            val onoff = if(null == liveVideoBean || liveVideoBean!!.onoff != 1) 1 else 0
            ToastUtils.showWaitDialog(this)
            // The wait dialog shown before the request is dismissed in both callbacks, and the
            // subscription is handed to addDisposable.
            ApiRepository.getInstance().fetchZhiboNotice(liveId, onoff).subscribe(object : NetGenericityObserver<Sch5_zhiboNotiBean>(this) {
                override fun onSubscribed(d: Disposable) {
                    addDisposable(d)
                }
                // The server's onoff is stored back, so the next tap toggles from the confirmed
                // value. Event 8 then carries the course id and new status to other screens, and
                // playPractice refreshes the practice view with it.
                override fun onSuccess(data: Sch5_zhiboNotiBean, message: String?) {
                    ToastUtils.dismissWaitDialog()
                    liveVideoBean?.onoff = data.onoff
                    if (liveVideoBean?.onoff == 1) {
                        TixingGuanzhuWeixin.launchIfNeeded(this@VideoLiveActivity)
                    }
                    EventBusHelper.newBuilder(8)
                            .put("liveId", liveVideoBean?.courseId)
                            .put("liveAppointmentStatus", liveVideoBean?.onoff!!)
                            .post()
                    playPractice(liveVideoBean?.onoff!!)
                }

                override fun onFail(errorCode: Int, errorMessage: String, info: NetResultBean<Sch5_zhiboNotiBean>?) {
                    ToastUtils.dismissWaitDialog()
                    ToastUtils.showToastWithDuration(errorMessage, 2000)
                }
            })
        } else {
            // Logged-out users are sent to login, and no reminder request is made.
            QuicklyLoginActivity.startLogin(this)
        }
    }


    /**
     * 签到按钮点击
     */
    override fun onClickQianDao(v: View?) {
        val userSession = UserSession.getInstance()
        if(!userSession.isLogined()) {
            QuicklyLoginActivity.startLogin(this)
        } else {
            when {
                // With canSign true, the path depends on userRole. Roles 0 and 2 fill in a sign-in
                // dialog, which reloads the detail on every result, success or not.
                canSign -> when {
                    userRole == 0 || userRole == 2 -> {
                        //弹出填写签到信息页
                        val fragment = LiveSignFragment.newInstance(liveVideoBean!!.courseId)
                        fragment.listener = object : LiveSignFragment.SignListener {
                            override fun onSignResult(isSuccess: Boolean) {
                                loadLiveDetail()
                            }
                        }
                        fragment.show(supportFragmentManager, "liveSign")
                    }
                    else -> {
                        // Other roles sign directly. The request carries the role, the course's
                        // doctorRole and the course id, and a success reloads the detail so the
                        // sign state and buttons follow the server.
                        val param = VideoLiveSignBean()
                        param.isDoctor = userRole
                        param.doctorRole = liveVideoBean!!.doctorRole
                        param.courseId = liveVideoBean!!.courseId
                        ToastUtils.showWaitDialog(this)
                        ApiRepository.getInstance().signLive(param).subscribe(object : NetGenericityObserver<LiveSignBean>(this) {
                            override fun onSubscribed(d: Disposable) {
                                addDisposable(d)
                            }
                            override fun onSuccess(data: LiveSignBean, message: String) {
                                ToastUtils.dismissWaitDialog()
                                ToastUtils.showToast("签到成功")
                                loadLiveDetail()
                            }

                            override fun onFail(errorCode: Int, errorMessage: String, info: NetResultBean<LiveSignBean>?) {
                                ToastUtils.dismissWaitDialog()
                                ToastUtils.showToast(errorMessage)
                            }
                        })
                    }
                }
                else -> {
                    // With canSign false, the stored profile is used when all six profile fields
                    // are non-empty and neither placeholder is selected. Otherwise the inline form
                    // rl_qiandao_dialog is opened. Both paths read the loaded detail through !!,
                    // so a detail must have loaded.
                    val bean: LiveVideoBean = liveVideoBean!!
                    //签到信息是否填写过
                    if (StringUtils.isNotEmpty(bean.province)
                            && StringUtils.isNotEmpty(bean.city)
                            && StringUtils.isNotEmpty(bean.name)
                            && StringUtils.isNotEmpty(bean.unit)
                            && StringUtils.isNotEmpty(bean.title)
                            && StringUtils.isNotEmpty(bean.memOfficeOther)
                            && "选择省份" != catalogIndex3
                            && "选择城市" != catalogIndex2) {
                        //填写过直接调用签到接口
                        val param = VideoLiveSignBean()
                        // The stored profile is copied field by field from the loaded detail, so
                        // no form input is read on this path.
                        param.province = bean.province
                        param.city = bean.city
                        param.courseId = bean.courseId
                        param.name = bean.name
                        param.unit = bean.unit
                        param.title = bean.title
                        param.memOfficeOther = bean.memOfficeOther
                        ToastUtils.showWaitDialog(this)
                        ApiRepository.getInstance().signLive(param).subscribe(object : NetGenericityObserver<LiveSignBean>(this) {
                            override fun onSubscribed(d: Disposable) {
                                addDisposable(d)
                            }
                            override fun onSuccess(data: LiveSignBean, message: String) {
                                // Success closes the inline form in case it was open, then reloads
                                // the detail so the sign state refreshes.
                                KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                                val rlQianDao = findViewById<RelativeLayout>(R.id.rl_qiandao_dialog)
                                rlQianDao?.visibility = View.GONE
                                ToastUtils.dismissWaitDialog()
                                ToastUtils.showToast("签到成功")
                                loadLiveDetail()
                            }

                            override fun onFail(errorCode: Int, errorMessage: String, info: NetResultBean<LiveSignBean>?) {
                                ToastUtils.dismissWaitDialog()
                                ToastUtils.showToast(errorMessage)
                            }
                        })
                    } else {
                        //没有填写过输入框显示签到信息填写
                        val rlqiandao = findViewById<RelativeLayout>(R.id.rl_qiandao_dialog)
                        rlqiandao.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * The buy control needs login first, with request code 2. When logged in, it opens the VIP
     * page through refreshLive, not the checkout screen.
     */
    override fun onBuyClick() {
        val userSession = UserSession.getInstance()
        if(!userSession.isLogined()) {
            QuicklyLoginActivity.startForResult(this, 2)
        } else {
            refreshLive()
        }
    }

    /**
     * Does nothing until a detail has loaded, because everything runs inside liveVideoBean?.let.
     * The popup is anchored on rlParent.
     */
    override fun onShareClick() {
        if (null== shareMenu){
            shareMenu = ShareMenuPop(this)
        }
        liveVideoBean?.let {
            shareMenu?.setShareParams(it.shareTitle,it.shareImg,it.shareDesc,it.shareUrl,true)
            shareMenu?.setLiveVideoDatas(liveVideoBean)
            shareMenu?.setHaiBaoShare(true)
            shareMenu?.setShareListener(object : ShareMenuPop.ShareListener{
                override fun shareSuccess(platFrom: String?) {
                    // A successful share reports score with the platform, the loaded lesson id and
                    // type 3, reading liveVideoBean at share time.
                    liveVideoBean?.let { ShareScoreHelper.shareScore(platFrom,it.lessonId, 3, applicationContext) }
                }
            })
            shareMenu?.setShowButtom(false)
            shareMenu?.setShareType(0)
            shareMenu?.show(findViewById(R.id.rlParent))
        }
    }

    private val LOADING = 1
    private val PLAY = 2
    private val MANU = 3
    private val ERROR = 4
    private val END = 5
    private val BUFFERING = 6

    private val TYPE_CATALOG = 1

    /**
     * Fetches playback data for currentLessonId and sets up the player. It loads the quality list,
     * releases the current playback and stores the returned key under "lessonKey". It then sets up
     * the URL and either sets the full duration or shows a pay prompt, with an optional trial
     * length. The failure callback is empty, so a failed request leaves the player unchanged.
     */
    override fun onPlayRequest() {
        ApiRequests.loadShfeUrl(this,object :ResponseHandler(){
            override fun setSucces(what: Int, baseBean: Response<BaseBean>?) {
                super.setSucces(what, baseBean);
                baseBean?.run {
                    // Only HTTP 200 responses are read. The body is cast to CollegeGetShfeUrlBean,
                    // and a non-zero code shows its errorMsg only while the network is available.
                    if (headers != null && headers.responseCode == 200){
                        val collegeGetShfeUrlBean = baseBean!!.get() as CollegeGetShfeUrlBean;
                        if(collegeGetShfeUrlBean.code == 0){
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!
                                .setLiveChangeDatas(collegeGetShfeUrlBean.data.urls);
                            // onRelease is called after the URL list is handed over and before
                            // setUp gives the player its new address.
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.onRelease()
                            ApplicationData.instance.sharedPrefs.put("lessonKey",collegeGetShfeUrlBean.data.key);
                            if(collegeGetShfeUrlBean.data.urls != null){
                                // Every entry with isSelected set is passed to setUp, so with
                                // several selected entries the last one wins.
                                for(value in collegeGetShfeUrlBean.data.urls) {
                                    if(value.isSelected){
                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!
                                            .setUp(value.url)
                                        // A positive length means full access: the duration is set
                                        // in milliseconds, so 1800 seconds becomes 1800000. With
                                        // no length, users whose vip is above 0 and not 21 get
                                        // only the pay prompt. Everyone else gets a trial of
                                        // tryLength with pay info (6, 0) when tryLength is
                                        // positive, or just the prompt.
                                        if(collegeGetShfeUrlBean.data.length > 0 ){
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setDuration(collegeGetShfeUrlBean.data.length.toLong() * 1000)
                                        }else if(UserSession.getInstance().vip > 0 && UserSession.getInstance().vip != 21){
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                        }else{
                                            if(collegeGetShfeUrlBean.data.tryLength > 0){
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setTryLength(collegeGetShfeUrlBean.data.tryLength)
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setPayInfo(6,0);
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                            }else{
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                            }
                                        }
                                    }
                                }
                            }else{
                                // Without a URL list, the single data.url is used. With no length
                                // and playbackRestrictions 1, users with a vip level get the
                                // prompt. Others get the trial when tryLength is positive, and
                                // nothing when it is 0. With restrictions off, the pay prompt is
                                // shown.
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!
                                    .setUp(collegeGetShfeUrlBean.data.url);
                                if(collegeGetShfeUrlBean.data.length > 0 ){
                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setDuration(collegeGetShfeUrlBean.data.length.toLong() * 1000)
                                }else if(liveVideoBean!!.playbackRestrictions == 1){
                                    if(UserSession.getInstance().vip > 0){
                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                    }else{
                                        if(collegeGetShfeUrlBean.data.tryLength > 0){
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setTryLength(collegeGetShfeUrlBean.data.tryLength)
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.setPayInfo(6,0);
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                        }
                                    }
                                }else{
                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)!!.showPayPrompt()
                                }
                            }
                            // The live timer view is hidden once playback data with code 0
                            // arrives.
                            liveTimerView?.apply {
                                visibility = View.GONE;
                            }
                        }else if(NetworkUtils.isAvailable()){
                            ToastUtils.showToast(this@VideoLiveActivity,collegeGetShfeUrlBean.errorMsg);
                        }
                    }
                }
            }

            override fun setFaild(what: Int, response: Response<BaseBean>?, responseCode: Int) {

            }
        },0,currentLessonId);
    }

    /**
     * Closes the screen directly. It skips the fullscreen and sign-form steps that onBackPressed
     * takes first.
     */
    override fun onBackClick() {
        finish();
    }

    override fun onResume() {
        super.onResume()
        // Acts on whichever player the global VideoPlayerManager holds as current, resuming it
        // only if paused. onPause, likewise, pauses it only if it is playing.
        if (NiceVideoPlayerManager.instance().currentNiceVideoPlayer != null && NiceVideoPlayerManager.instance().currentNiceVideoPlayer!!.isPaused) {
            NiceVideoPlayerManager.instance().currentNiceVideoPlayer!!.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (NiceVideoPlayerManager.instance().currentNiceVideoPlayer != null && NiceVideoPlayerManager.instance().currentNiceVideoPlayer!!.isPlaying) {
            NiceVideoPlayerManager.instance().currentNiceVideoPlayer!!.pause()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so onNewIntent can rebuild the views with the same restore bundle.
        savedState = savedInstanceState;
        setContentView(R.layout.activity_video_live)

        // Neither launcher puts catalogKey2, so when started through them no tab is shown yet (-1)
        // and selecting the first tab adds its fragment.
        currentTab = intent.getIntExtra(catalogKey2, -1);
        liveId = intent.getIntExtra("liveId", 0);
        catalogIndex = intent.getStringExtra("catalogIndex");
        // Registration happens before the first load, so events posted while the detail loads,
        // such as code 33 or payment results, reach this screen. onDestroy unregisters.
        EventBusHelper.register(this);
        // setupViews must run before loadLiveDetail. The detail callback uses the fragment list,
        // the loading view and the tab listener that setupViews creates.
        setupViews(savedInstanceState);
        loadLiveDetail();
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            // A reused instance takes the new course id and chapter index, then rebuilds the views
            // and reloads. Fields such as fragmentIndex, finishPosition and currentTab keep their
            // old values.
            liveId = this.getIntExtra("liveId", 0);
            catalogIndex = this.getStringExtra("catalogIndex");
        }
        setupViews(savedState);
        loadLiveDetail();
    }


    private fun setupViews(savedInstanceState: Bundle?) {
        // The controller reports back to this activity through both callbacks; this is how the
        // click overrides above get called.
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setControllerCallBack(this)
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setControllerViewCallBack(this)
        val dm = DeviceInfo.getInstance(this).screenWidth

        val layoutParams: ViewGroup.LayoutParams =
            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).layoutParams
        layoutParams.width = dm
        // Sizes the player to the screen width at a 375:212 ratio using integer math. A 1080-pixel
        // width gives 212*1080/375 = 610 pixels high.
        layoutParams.height = 212 * dm / 375
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setLayoutParams(layoutParams)
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setVideoStateChange(this)
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setVideoModeChange(this)

        // 初始化标签切换工具类
        countdownTimer = VideoLiveTabManager(this)
        // A fresh start builds all fragments. After recreation, the manager restores the saved tab
        // type and currentTab takes that value, so the saved tab stays current.
        if (savedInstanceState == null) {
            fragments = countdownTimer?.createAllFragments()
        } else {
            // 恢复状态时，从Bundle中获取保存的标签索引
            val savedTab = savedInstanceState.getInt(catalogKey, 0)
            fragments = countdownTimer?.showTab(savedTab)
            currentTab = savedTab
        }
        // 加载中视图
        loadingView = LoadingView(this)
        // Starts in state 1. The loading view stays over the screen until loadLiveDetail hides it
        // or switches it to state 2.
        loadingView?.setLoadingViewState(1)
        loadingView?.setLoadingListener(object : LoadingView.LoadingViewListener {
            override fun load() {
                loadLiveDetail()
            }
        })
        // 点击事件
        findViewById<TextView>(R.id.tvSubScribe).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!UserSession.getInstance().isLogined) {
                    QuicklyLoginActivity.startLogin(this@VideoLiveActivity)
                    return
                }
                //做一些相反的操作，取消预约就预约操作，原来是预约就取消预约
                val status = if (liveBean == null || (liveBean!!.onoff != 1)) 1 else 0
                ToastUtils.showWaitDialog(this@VideoLiveActivity)
                ApiRepository.getInstance()
                    .fetchZhiboNotice(liveId, status)
                    .subscribe(object : NetGenericityObserver<Sch5_zhiboNotiBean>(this@VideoLiveActivity) {
                        override fun onSuccess(bean: Sch5_zhiboNotiBean, errorMsg: String?) {
                            ToastUtils.dismissWaitDialog()
                            if (liveBean != null) {
                                liveBean!!.onoff = bean.onoff
                            }
                            if (liveBean != null && liveBean!!.onoff == 1) {
                                TixingGuanzhuWeixin.launchIfNeeded(this@VideoLiveActivity)
                            }
                            EventBusHelper.newBuilder(8)
                                .put("liveId", liveBean?.courseId)
                                .put("liveAppointmentStatus", liveBean?.onoff!!)
                                .post()
                            playPractice(liveBean?.onoff!!)
                        }

                        override fun onSubscribed(disposable: Disposable) {
                            addDisposable(disposable)
                        }

                        override fun onFail(code: Int, msg: String, bean: NetResultBean<Sch5_zhiboNotiBean>?) {
                            ToastUtils.dismissWaitDialog()
                            ToastUtils.showToastWithDuration(msg, 2000)
                        }
                    })
            }
        })

        // LoginUtils.canClick throttles repeated taps. A logged-in tap opens the VIP page through
        // refreshLive.
        findViewById<LinearLayout>(R.id.ll_vip_only).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!LoginUtils.canClick()) return
                if (!UserSession.getInstance().isLogined) {
                    QuicklyLoginActivity.startLogin(this@VideoLiveActivity)
                    return
                }
                refreshLive()
            }
        })
        // The ask dialog is built on the first tap with the lesson id and course name loaded at
        // that moment, then reused. Later reloads do not change what it was built with.
        findViewById<TextView>(R.id.tvSubTiWen).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!LoginUtils.canClick()) return
                if (!UserSession.getInstance().isLogined) {
                    QuicklyLoginActivity.startLogin(this@VideoLiveActivity)
                    return
                }
                if (dialogFragmentManager == null) {
                    dialogFragmentManager = supportFragmentManager
                }
                if (tiWenDialog == null) {
                    tiWenDialog = TiWenDialogFragment(this@VideoLiveActivity, liveBean?.lessonId, liveBean?.courseName)
                }
                // The input is cleared on every tap, even when the dialog is already showing.
                tiWenDialog!!.clearInput()
                // A dialog already added is not shown again; calling show on an added
                // DialogFragment would throw IllegalStateException.
                if (tiWenDialog!!.isAdded) {
                    return
                }
                tiWenDialog?.show(dialogFragmentManager, "tiwen")
            }
        })
        // Works like ll_vip_only, except that login is started for result code 2.
        findViewById<LinearLayout>(R.id.ll_tip_vip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!LoginUtils.canClick()) return
                if (!UserSession.getInstance().isLogined) {
                    QuicklyLoginActivity.startForResult(this@VideoLiveActivity, 2)
                    return
                }
                refreshLive()
            }
        })
        // The call sheet appears only when the detail has a waiter number. The number is dialled
        // with a tel: URI, and only after the call-phone permission is granted.
        findViewById<RelativeLayout>(R.id.rl_phone).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (StringUtils.isNotEmpty(liveBean?.waiterNumber)) {
                    val dialog = com.bitter.copyiosdialog.ActionSheetDialog(this@VideoLiveActivity).builder()
                        .addSheetItem(("呼叫" + (liveBean?.waiterNumber)), com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Blue,
                            object : com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener {
                                override fun onClick(which: Int) {
                                    PermissionHelper(this@VideoLiveActivity, object :
                                        PermissionHelper.PermissionCallback() {
                                        override fun granted() {
                                            val intent1 = Intent(Intent.ACTION_CALL)
                                            intent1.data = Uri.parse("tel:" + (liveBean?.waiterNumber))
                                            startActivity(intent1)
                                        }
                                    }).requestPermission(PermissionHelper.PermissionRequest.callPhonePermission())
                                }
                            })
                    dialog.show()
                }
            }
        })
        // Each gift button sets isGiftMode and starts a whole-course checkout at liveBean.price.
        // Nothing happens before the detail has loaded.
        findViewById<RelativeLayout>(R.id.rl_zengsong).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val ready = true
                isGiftMode = ready
                if (liveBean != null) {
                    val price = liveBean!!.price
                    val hasConfig = true
                    startCheckout(hasConfig, price)
                }
            }
        })
        findViewById<RelativeLayout>(R.id.rl_zengsong1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val ready = true
                isGiftMode = ready
                if (liveBean != null) {
                    val price = liveBean!!.price
                    val hasConfig = true
                    startCheckout(hasConfig, price)
                }
            }
        })
        // A loaded course with isVip 1, vipquanyi 0 and a vip level other than 3, 4 or 5 sends the
        // user to the VIP page. Every other loaded case starts a course checkout at its price.
        findViewById<LinearLayout>(R.id.rl_payment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (liveBean != null && (liveBean!!.vipquanyi == 0) && (liveBean!!.isVip == 1) && (liveBean!!.vip != 3) && (liveBean!!.vip != 4) && (liveBean!!.vip != 5)) {
                    if (!LoginUtils.canClick()) return
                    if (!UserSession.getInstance().isLogined) {
                        QuicklyLoginActivity.startForResult(this@VideoLiveActivity, 2)
                        return
                    }
                    refreshLive()
                } else {
                    if (liveBean != null) {
                        val price = liveBean!!.price
                        val hasConfig = true
                        startCheckout(hasConfig, price)
                    }
                }
            }
        })
        // Added to rlParent, so the loading view covers the screen from the start.
        findViewById<RelativeLayout>(R.id.rlParent).addView(loadingView)
        // ✅ 初始化 TabLayout
        // 设置指示器宽度
        findViewById<MyTabLayout>(R.id.tablayout).setIndicatorWidth((DeviceInfo.getInstance(this@VideoLiveActivity).screenWidth / 15f).toInt())
        findViewById<MyTabLayout>(R.id.tablayout).setmTabTextSize(DeviceInfo.spToPx(this@VideoLiveActivity, 14f).toFloat())
        findViewById<MyTabLayout>(R.id.tablayout).setTabTextSelectedSize(DeviceInfo.spToPx(this@VideoLiveActivity, 16f).toFloat())
        findViewById<MyTabLayout>(R.id.tablayout).setTabColors(Color.parseColor("#FF0C95FF"), Color.parseColor("#FF02D191"))
        // Tabs are told apart by their label. Each label tested here must match the text
        // loadLiveDetail gives its tab exactly; a label with no branch does nothing. Each branch
        // stores the value switchTab returns in currentTab.
        findViewById<MyTabLayout>(R.id.tablayout).addOnTabSelectedListener(object : MyTabLayout.TabSelectedListener{
            override fun onTabSelected(tab: MyTabLayout.Tab) {
                if ("详情" == tab.text) {
                    currentTab = countdownTimer?.switchTab(detailTabType, currentTab, fragments)!!
                    // 隐藏提问按钮
                    findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    // Only the details tab passes 1 to applyPaymentLayout and so lays out the full
                    // payment row. Every other tab passes 0, which only hides ll_zengsongAndBuy.
                    liveBean?.let { applyPaymentLayout(it, 1) }
                } else if ("互动" == tab.text) {
                    //登录拦截
                    if (!UserSession.getInstance().isLogined) {
                        // Logged-out users are sent to login with request code 3, and tab 0 is
                        // selected again, so the interaction fragment is not shown.
                        QuicklyLoginActivity.startForResult(this@VideoLiveActivity, loginRequestCode)
                        findViewById<MyTabLayout>(R.id.tablayout)
                            .getTabAt(0)
                            ?.select()
                    } else {
                        currentTab = countdownTimer?.switchTab(interactTabType, currentTab, fragments)!!
                        // The button changes are posted to rlParent, so they run after this
                        // listener and the tab switch have returned.
                        findViewById<RelativeLayout>(R.id.rlParent).post(object : Runnable {
                            override fun run() {
                                // 隐藏预约按钮
                                findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                // 隐藏提问按钮
                                findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                            }
                        })
                    }
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                } else if ("提问" == tab.text) {
                    //登录拦截
                    if (!UserSession.getInstance().isLogined) {
                        QuicklyLoginActivity.startForResult(this@VideoLiveActivity, loginRequestCode)
                        findViewById<MyTabLayout>(R.id.tablayout)
                            .getTabAt(0)
                            ?.select()
                    } else {
                        currentTab = countdownTimer?.switchTab(questionTabType, currentTab, fragments)!!
                        findViewById<RelativeLayout>(R.id.rlParent).post(object : Runnable {
                            override fun run() {
                                // 隐藏预约按钮
                                findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                // 显示提问按钮
                                findViewById<TextView>(R.id.tvSubTiWen).visibility = View.VISIBLE
                                // 设置按钮状态
                                if (playbackPosition != 3) {
                                    findViewById<TextView>(R.id.tvSubTiWen).setEnabled(true)
                                    val selectedColor = Color.parseColor("#0C95FF")
                                    findViewById<TextView>(R.id.tvSubTiWen).setBackgroundColor(selectedColor)
                                } else {
                                    findViewById<TextView>(R.id.tvSubTiWen).setEnabled(false)
                                    val selectedColor = Color.parseColor("#CFCFCF")
                                    findViewById<TextView>(R.id.tvSubTiWen).setBackgroundColor(selectedColor)
                                }
                            }
                        })
                    }
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                } else if ("福利" == tab.text) {
                    // The welfare, catalog, courseware and recommend branches switch without
                    // checking login.
                    currentTab = countdownTimer?.switchTab(welfareTabType, currentTab, fragments)!!
                    // 隐藏提问按钮
                    findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                    // 隐藏预约按钮
                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                } else if ("目录" == tab.text) {
                    currentTab = countdownTimer?.switchTab(catalogTabType, currentTab, fragments)!!
                    // 隐藏提问按钮
                    findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                    // 隐藏预约按钮
                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                } else if ("课件" == tab.text) {
                    currentTab = countdownTimer?.switchTab(coursewareTabType, currentTab, fragments)!!
                    // 隐藏提问按钮
                    findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                    // 隐藏预约按钮
                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                } else if ("推荐学习" == tab.text) {
                    currentTab = countdownTimer?.switchTab(recommendTabType, currentTab, fragments)!!
                    // 隐藏提问按钮
                    findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                    // 隐藏预约按钮
                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                }
            }


            override fun onTabUnselected(tab: MyTabLayout.Tab) {

            }

            override fun onTabReselected(tab: MyTabLayout.Tab) {

            }

        })

        // 签到弹窗关闭按钮点击事件监听
        findViewById<ImageView>(R.id.iv_qiandao_close).setOnClickListener(object : View.OnClickListener {
            // Closing only hides the form; typed values stay in the fields for the next time it
            // opens.
            override fun onClick(view: View?) {
                KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                findViewById<RelativeLayout>(R.id.rl_qiandao_dialog).setVisibility(View.GONE)

            }
        })
        // 签到按钮点击事件监听
        findViewById<TextView>(R.id.bt_qiandao).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A province, a city and all four text fields must be filled, and neither
                // placeholder may be selected. Otherwise only a toast asks for complete data.
                if (!LoginUtils.canClick()) return
                if (StringUtils.isNotEmpty(
                        secondaryUrl
                    ) && StringUtils.isNotEmpty(currentUrl) && StringUtils.isNotEmpty(
                        findViewById<EditText>(R.id.et_name).getText().toString()
                    ) && StringUtils.isNotEmpty(
                        findViewById<EditText>(
                            R.id.et_company
                        ).getText().toString()
                    ) && StringUtils.isNotEmpty(
                        findViewById<EditText>(
                            R.id.et_job
                        ).getText().toString()
                    ) && StringUtils.isNotEmpty(
                        findViewById<EditText>(
                            R.id.et_keshi
                        ).getText().toString()
                    ) && !"选择省份"
                        .equals(
                            secondaryUrl
                        )
                    && !"选择城市".equals(currentUrl)
                ) {

                    // Sends the form values with the loaded course id. liveBean is read with !!,
                    // so a detail must have loaded.
                    val sign = VideoLiveSignBean()
                    sign.province = secondaryUrl
                    sign.city = currentUrl
                    sign.courseId = liveBean!!.courseId
                    sign.name = findViewById<EditText>(R.id.et_name).text.toString()
                    sign.unit = findViewById<EditText>(R.id.et_company).text.toString()
                    sign.title = findViewById<EditText>(R.id.et_job).text.toString()
                    sign.memOfficeOther = findViewById<EditText>(R.id.et_keshi).text.toString()

                    ToastUtils.showWaitDialog(this@VideoLiveActivity)
                    ApiRepository.getInstance()
                        .signLive(sign)
                        .subscribe(object : NetGenericityObserver<LiveSignBean>(this@VideoLiveActivity) {
                        override fun onSuccess(bean: LiveSignBean, errorMsg: String) {
                            KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                            val rl_qiandao_dialog =
                                findViewById<RelativeLayout?>(R.id.rl_qiandao_dialog)
                            if (rl_qiandao_dialog != null) {
                                rl_qiandao_dialog.setVisibility(View.GONE)
                            }
                            ToastUtils.dismissWaitDialog()
                            ToastUtils.showToast("签到成功")
                            // Success hides the form and reloads the detail, which also refills
                            // the form fields from the server's copy.
                            loadLiveDetail()
                        }

                        override fun onFail(code: Int, msg: String, bean: NetResultBean<LiveSignBean>?) {
                            ToastUtils.dismissWaitDialog()
                            ToastUtils.showToast(msg)
                        }

                        override fun onSubscribed(disposable: Disposable) {
                            addDisposable(disposable)
                        }
                    })
                } else {
                    ToastUtils.showToast("请完善资料")
                }
            }
        })
        val span1 = "填写后，信息将同步到您的个人资料中。请务必保证您的个人信息填写正确，否则将可能影响您的权益。"

        val spannable = SpannableString(span1)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#ff0c95ff"))

        // 找第一个中文句号的位置（全角句号）
        val index = span1.indexOfFirst { it == '。' } // 第一个句号的下标

        // Colours everything after the first full-width full stop. indexOfFirst returns -1 when
        // there is none, which would start the span at 0 and colour the whole text.
        spannable.setSpan(colorSpan, index + 1, spannable.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.sign_dialog_hint).setText(spannable)


        // The province list comes from R.array.province; loadLiveDetail searches the same array to
        // preselect the stored province.
        val adapterPrivince = ArrayAdapter.createFromResource(
            this,
            R.array.province,
            R.layout.item_spinner_live
        )

        findViewById<Spinner>(R.id.s_province).setAdapter(adapterPrivince)

        // Resources kept for looking up city arrays inside the province listener.
        val array = getResources()

        // LoginUtils caps the spinner's dropdown height at 800.
        LoginUtils.setSpinnerHeight(findViewById<Spinner>(R.id.s_province), 800)

        findViewById<Spinner>(R.id.s_province)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Records the picked province for the form. cityDef is normally the picked
                    // item. While shareUrl still holds the stored province, shareUrl is used
                    // instead, so the first selection after a load restores the stored city list.
                    secondaryUrl =
                        findViewById<Spinner>(R.id.s_province).getSelectedItem().toString()

                    var cityDef = parent?.getItemAtPosition(position)

                    if (StringUtils.isNotEmpty(shareUrl)) {
                        cityDef = shareUrl
                    }

                    findViewById<Spinner>(R.id.s_province).getSelectedItem().toString()

                    // Starts with R.array.def and swaps in the array named after the province.
                    // Only an exact match with one of the 34 names below replaces it.
                    var adapterCity =
                        ArrayAdapter.createFromResource(
                            this@VideoLiveActivity,
                            R.array.def,
                            R.layout.item_spinner_live
                        )
                    if (cityDef != null) {
                        if (cityDef.equals("北京")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.北京,
                                    R.layout.item_spinner_live
                                )

                            // While a stored city exists, lastPosition becomes the index of the
                            // entry equal to it. Every branch below repeats this lookup on its own
                            // array, and if several entries match, the last one wins.
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.北京)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("天津")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.天津,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.天津)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("河北")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.河北,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.河北)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("山西")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.山西,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.山西)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("内蒙古")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.内蒙古,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.内蒙古)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("辽宁")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.辽宁,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.辽宁)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("吉林")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.吉林,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.吉林)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("黑龙江")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.黑龙江,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.黑龙江)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("上海")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.上海,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.上海)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("江苏")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.江苏,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.江苏)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("浙江")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.浙江,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.浙江)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("安徽")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.安徽,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.安徽)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("福建")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.福建,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.福建)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("江西")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.江西,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.江西)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("山东")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.山东,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.山东)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("河南")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.河南,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.河南)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("湖北")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.湖北,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.湖北)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("湖南")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.湖南,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.湖南)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("广东")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.广东,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.广东)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("广西")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.广西,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.广西)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("海南")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.海南,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.海南)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("重庆")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.重庆,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.重庆)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("四川")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.四川,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.四川)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("贵州")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.贵州,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.贵州)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("云南")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.云南,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.云南)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("西藏")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.西藏,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.西藏)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("陕西")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.陕西,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.陕西)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("甘肃")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.甘肃,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.甘肃)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("青海")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.青海,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.青海)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("宁夏")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.宁夏,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.宁夏)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("新疆")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.新疆,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.新疆)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("台湾")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.台湾,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.台湾)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("香港")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.香港,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.香港)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("澳门")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.澳门,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.澳门)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        }

                        // A new adapter is set on every province change, which resets the city
                        // list. lastPosition is selected only during a restore. shareUrl is then
                        // cleared, so later picks use the user's own choice.
                        findViewById<Spinner>(R.id.s_city).setAdapter(adapterCity)

                        if (StringUtils.isNotEmpty(shareUrl)) {
                            findViewById<Spinner>(R.id.s_city).setSelection(lastPosition)
                            shareUrl = ""
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })

        // The city listener only records the value; the sign button checks it when pressed.
        findViewById<Spinner>(R.id.s_city)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Records the picked city. It updates whenever the city adapter is replaced
                    // and the spinner reports a new selection.
                    currentUrl =
                        findViewById<Spinner>(R.id.s_city).getSelectedItem().toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })


    }

    /**
     * Reports a click event with code "10013" and the current lesson id, then opens
     * DefaultBrowserActivity on the member page with isVip set. Nothing on this screen is
     * reloaded.
     */
    private fun refreshLive() {
        //点击开通会员进行上传事件
        ReportSender.sendReport(
            ReportEvent(
                "10013",
                currentLessonId.toString(),
                "click",
                "vip_home",
                currentLessonId.toString()
            )
        )
        val intent = Intent(this, DefaultBrowserActivity::class.java)
        intent.putExtra("url", "http://www.member-site.example/z/appvip/member.html?type=1")
        intent.putExtra("isVip", true)
        startActivity(intent)
    }

    /**
     * Player state codes: -1 hides the timer view, and 2 starts the watch clock. 7 stops the
     * clock, reports progress and moves to the next catalog lesson. Other codes are ignored.
     */
    override fun onStateChange(state: Int) {
        when (state) {
            -1 -> {
                liveTimerView?.visibility = View.GONE
            }
            2 -> {
                // The first tick runs one second after state 2 and adds 1000 to pageIndex.
                handler.postDelayed(clockTask, 1000)
            }
            7 -> {
                // Stopping the clock before reporting keeps pageIndex fixed while it is sent.
                handler.removeCallbacks(clockTask)
                reportProgress()
                // Auto-advance needs more than one catalog entry. With 3 entries and
                // finishPosition 0, it becomes 1, event 33 is posted with 1, and lesson 1 is
                // requested. At the last entry the index moves past the end and nothing plays.
                if (liveVideoBean?.catalog!!.size > 1) {
                    finishPosition++
                    if (finishPosition < liveVideoBean?.catalog!!.size) {
                        EventBusHelper.postEvent(33, finishPosition)
                        var catalogBean: CollegeCurriculumDetailsBean.DatasBean.CatalogBean =
                            liveVideoBean!!.catalog[finishPosition]
                        currentLessonId = catalogBean.lessonId
                        onPlayRequest()
                    }
                }
            }
        }
    }

    /**
     * Mode 11 posts code 18 and mode 10 posts code 17; other modes post nothing.
     */
    override fun onModeChange(mode: Int) {
        if (mode == 11) {
            EventBusHelper.postCode(18)
        } else if (mode == 10) {
            EventBusHelper.postCode(17)
        }
    }

    /**
     * At status 0, the practice view is shown unless playMode is 3. Any other status, or no
     * detail, hides it along with the subscribe button.
     */
    private fun updatePracticeView() {
        liveVideoBean?.let {
            if (it.status == 0) {
                if (playMode != 3) {
                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(true)
                }
            } else {
                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
            }
        } ?: let {
            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
            findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The current tab is stored under catalogKey, falling back to the details tab before any is shown.
        outState.putInt(catalogKey, if (currentTab < 0) detailTabType else currentTab)
    }

    fun reportProgress() {
        // Nothing is sent until pageIndex is positive.
        if (pageIndex > 0) {
            // Flag 1 for playMode 3, otherwise 0; it goes to pushLive with the lesson id and
            // pageIndex.
            bufferedTime = if (playMode != 3)
                0 else
                1
            ApiRepository.getInstance().pushLive(liveVideoBean!!.lessonId, pageIndex, bufferedTime)
                    .subscribe(object : NetGenericityObserver<LivePushBean>(this@VideoLiveActivity) {
                        override fun onFail(code: Int, msg: String, bean: NetResultBean<LivePushBean>?) {
                            ToastUtils.showToast(msg)
                        }

                        override fun onSuccess(livePushBean: LivePushBean, msg: String?) {
                            pageIndex = 0
                        }

                        override fun onSubscribed(disposable: Disposable) {
                            addDisposable(disposable)
                        }
                    })
        }
    }

    /**
     * Fetches the course detail and rebuilds the screen from it, in order: form defaults, player
     * data and cover, status overlay and autoplay, sign and practice views, VIP tip, payment row,
     * tabs, fragment arguments and finally the coupon price. Every reload comes through here, so
     * all of these steps run again after each sign-in, payment or login event.
     */
    fun loadLiveDetail() {
        ApiRepository.getInstance().fetchLiveVideo(liveId, catalogIndex)
                .subscribe(object : NetGenericityObserver<LiveVideoBean>(this) {
                    override fun onSuccess(liveVideoBean: LiveVideoBean, message: String?) {
                        Log.d("TAG", "onSuccess: 直播状态：${liveVideoBean.status}")
                        signable = liveVideoBean.isComplianceSign  // 设置是否签名
                        userRole = liveVideoBean.isDoctor
                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)
                                .setTitle(liveVideoBean.courseName)
                        // The loading view is hidden as soon as data arrives, before the rest of
                        // the screen is rebuilt.
                        loadingView?.visibility = View.GONE
                        liveBean = liveVideoBean
                        this@VideoLiveActivity.liveVideoBean = liveVideoBean   // what 提醒, sign-up and share read

                        // shareUrl holds the stored province until the province spinner uses it.
                        // The last name in R.array.province that the stored text contains is
                        // selected; text containing 广东 picks that entry's index. The province
                        // listener then restores the city list and the city.
                        shareUrl = liveVideoBean.province
                        if (StringUtils.isNotEmpty(shareUrl)) {
                            val proList = resources.getStringArray(R.array.province)
                            for (i in proList.indices) {  // 设置默认省份
                                if (shareUrl!!.contains(proList[i], false)) {
                                    tryCount = i
                                }
                            }
                            findViewById<Spinner>(R.id.s_province).setSelection(tryCount)
                        }

                        // Each non-empty profile field prefills the sign form; an empty one leaves
                        // the field's current text.
                        if (StringUtils.isNotEmpty(liveVideoBean.name)) {
                            findViewById<EditText>(R.id.et_name)
                                    .setText(liveVideoBean.name)
                        }
                        if (StringUtils.isNotEmpty(liveVideoBean.title)) {
                            findViewById<EditText>(R.id.et_job)
                                    .setText(liveVideoBean.title)
                        }
                        if (StringUtils.isNotEmpty(liveVideoBean.unit)) {
                            findViewById<EditText>(R.id.et_company)
                                    .setText(liveVideoBean.unit)
                        }
                        if (StringUtils.isNotEmpty(liveVideoBean.memOfficeOther)) {
                            findViewById<EditText>(R.id.et_keshi)
                                    .setText(liveVideoBean.memOfficeOther)
                        }

                        // retryCount keeps this lesson id for the voucher payment path in
                        // onActivityResult.
                        retryCount = liveBean!!.lessonId
                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setDataBean(liveVideoBean)
                        Glide.with(applicationContext)
                                .load(liveVideoBean.imgurl)
                                .dontAnimate()
                                .placeholder(R.drawable.image_defaul_bg)
                                .into(findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).image)
                        // The centre start button is hidden, yet the performClick calls below
                        // still run its click listener; this is how playback starts without a
                        // visible tap.
                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)
                                .getmCenterStart().visibility = View.INVISIBLE

                        // playbackPosition keeps the status for the tab listener, which disables
                        // the ask button at 3.
                        playbackPosition = liveBean!!.status

                        // Destroy Old UI
                        if (findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).fmextend != null) {
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).fmextend.removeAllViews()
                        }

                        // Create a new UI
                        if (playbackPosition != 3) {
                            val layoutParams = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT)
                            overlay = LiveCountdownView(this@VideoLiveActivity)
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)
                                    .fmextend.addView(overlay, layoutParams)  // 状态view
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setLive(true)
                        }
                        // Status 1 makes the interaction tab the one selected when the tabs are
                        // rebuilt below.
                        if (playbackPosition == 1) {
                            fragmentIndex = 2  // 直播中，显示互动界面
                        }
                        if (liveVideoBean.status == 0) {
                            overlay?.visibility = View.VISIBLE
                            // Status 0 shows the overlay counting down from stime, measured
                            // against the current clock.
                            overlay?.startCountdown(liveVideoBean.stime, System.currentTimeMillis())
                        } else if (liveVideoBean.status == 1) {
                            val tab1 = findViewById<MyTabLayout>(R.id.tablayout).getTabAt(1)
                            tab1?.select()
                            overlay?.visibility = View.GONE
                            // Status 1 autoplays only when no sign-in is needed. For a logged-in
                            // user, the centre start is clicked when vipquanyi is 0 and vip is 3
                            // or 5. Otherwise, for vip 4, for users who are not VIP, or when
                            // vipquanyi is non-zero, it needs a price of 0 or less or a purchase.
                            // A VIP with another level gets no autoplay. Example: vipquanyi 0,
                            // isVip 0, vip 1, price 99, purchased 0 does not play.
                            if (!liveVideoBean.isNeedSign && !liveVideoBean.isComplianceSign) {
                                if (UserSession.getInstance().isLogined) {
                                    if (liveVideoBean.vipquanyi == 0) {
                                        if (liveVideoBean.isVip == 1) {
                                            if (liveVideoBean.vip == 3 || liveVideoBean.vip == 5) {
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                            } else if (liveVideoBean.vip == 4) {
                                                if (liveVideoBean.price > 0) {
                                                    // 有售价
                                                    if (liveVideoBean.purchased == 1) {
                                                        // 已购买
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                    }
                                                } else {
                                                    // 没有售价
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                }
                                            }
                                        } else {
                                            // 其他非VIP用户
                                            if (liveVideoBean.vip == 3 || liveVideoBean.vip == 5) {
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                            } else if (liveVideoBean.vip == 4) {
                                                if (liveVideoBean.price > 0) {
                                                    // 有售价
                                                    if (liveVideoBean.purchased == 1) {
                                                        // 已购买
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                    }
                                                } else {
                                                    // 没有售价
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                }
                                            } else {
                                                if (liveVideoBean.price > 0) {
                                                    // 有售价
                                                    if (liveVideoBean.purchased == 1) {
                                                        // 已购买
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                    }
                                                } else {
                                                    // 没有售价
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                }
                                            }
                                        }
                                    } else {
                                        if (liveVideoBean.price > 0) {
                                            // 有售价
                                            if (liveVideoBean.purchased == 1) {
                                                // 已购买
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                            }
                                        } else {
                                            // 没有售价
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                        }
                                    }
                                } else {
                                    // A logged-out user is sent to login with request code 3.
                                    // onActivityResult reloads the detail when login returns 901.
                                    QuicklyLoginActivity.startForResult(this@VideoLiveActivity, 3)
                                }
                            }
                        } else if (liveVideoBean.status == 2) {
                            // Status 2 stops the watch timer before stopping playback and
                            // reporting progress, so pageIndex no longer grows during the report.
                            overlay?.showEnded()
                            handler.removeCallbacks(clockTask)
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).stopPlayback()
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).resetAndHideError()
                            reportProgress() // 报告进度
                        } else if (liveVideoBean.status == 3) {
                            // Status 3 clears the player's URL and turns live mode off before
                            // deciding access.
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setUp(null)
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setLive(false)
                            // Uses the same access table as status 1 and also calls setAllow.
                            // Allowed playback sets true and hides the practice view and subscribe
                            // button; an unpurchased priced course sets false. A VIP whose level
                            // is not 3, 4 or 5 still gets a start click, followed by
                            // setAllow(false).
                            if (!liveVideoBean.isNeedSign && !liveVideoBean.isComplianceSign) {
                                if (UserSession.getInstance().isLogined) {
                                    if (liveVideoBean.vipquanyi == 0) {
                                        if (liveVideoBean.isVip == 1) {
                                            if (liveVideoBean.vip == 3 || liveVideoBean.vip == 5) {
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                                findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(true)
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                            } else if (liveVideoBean.vip == 4) {
                                                if (liveVideoBean.price > 0) {
                                                    // 有售价
                                                    if (liveVideoBean.purchased == 1) {
                                                        // 已购买
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                                        findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(true)
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                    } else {
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(false)
                                                    }
                                                } else {
                                                    // 没有售价
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(true)
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                }
                                            } else {
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(false)
                                            }
                                        } else {
                                            // 其他非VIP用户
                                            if (liveVideoBean.vip == 3 || liveVideoBean.vip == 5) {
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                                findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(true)
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                            } else if (liveVideoBean.vip == 4) {
                                                if (liveVideoBean.price > 0) {
                                                    // 有售价
                                                    if (liveVideoBean.purchased == 1) {
                                                        // 已购买
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                                        findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(true)
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                    } else {
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(false)
                                                    }
                                                } else {
                                                    // 没有售价
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(true)
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                }
                                            } else {
                                                if (liveVideoBean.price > 0) {
                                                    // 有售价
                                                    if (liveVideoBean.purchased == 1) {
                                                        // 已购买
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                                        findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(true)
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                    } else {
                                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(false)
                                                    }
                                                } else {
                                                    // 没有售价
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(true)
                                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                                }
                                            }
                                        }
                                    } else {
                                        if (liveVideoBean.price > 0) {
                                            // 有售价
                                            if (liveVideoBean.purchased == 1) {
                                                // 已购买
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                                findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(true)
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                            } else {
                                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(false)
                                            }
                                        } else {
                                            // 没有售价
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                            findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setAllow(true)
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                        }
                                    }
                                } else {
                                    QuicklyLoginActivity.startForResult(this@VideoLiveActivity, 3)
                                }
                            }
                        } else {
                            // A status other than 0 to 3 shows the ended overlay, stops the clock
                            // and reports watch time, like status 2 but without stopping the
                            // player.
                            overlay?.visibility = View.VISIBLE
                            overlay?.showEnded()
                            handler.removeCallbacks(clockTask)
                            reportProgress()
                        }
                        // When sign-in is needed, both the sign badge and its button are shown.
                        // The practice view stays only while the course has not started, at status
                        // 0.
                        if (liveVideoBean.isNeedSign || liveVideoBean.isComplianceSign) {
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setQiaoDaoVisible(true)
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setQiaoDaoButtonVisible(true)
                            if (liveVideoBean.status != 0) {
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                            } else {
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(true)
                            }
                        } else {
                            // Without sign-in, a started course hides the sign badge, the practice
                            // view and the subscribe button. At status 0, the badge and the
                            // practice view are shown. The sign button is hidden in both cases.
                            if (liveVideoBean.status != 0) {
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setQiaoDaoVisible(false)
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(false)
                                findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                            } else if (playbackPosition != 3) {
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setQiaoDaoVisible(true)
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeGoneAndVisible(true)
                            }
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setQiaoDaoButtonVisible(false)
                        }

                        // vip没开通提示
                        if (liveVideoBean.isShowVipPort) {
                            // The tip text comes from openVipTip; tapping the tip opens the VIP
                            // page through refreshLive.
                            findViewById<LinearLayout>(R.id.ll_tip_vip).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_vip_tip).text = liveVideoBean.openVipTip
                        } else {
                            findViewById<LinearLayout>(R.id.ll_tip_vip).visibility = View.GONE
                        }
                        if (UserSession.getInstance().isLogined) {
                            // The payment row is laid out only for logged-in users. For logged-out
                            // users it keeps what the layout or an earlier call set.
                            applyPaymentLayout(liveVideoBean, 1)
                        }

                        // setPracticeData receives the reminder onoff value, the same value
                        // playPractice passes after a toggle.
                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeData(liveVideoBean.onoff)
                        // Tabs are rebuilt in a fixed order: 详情, then 目录 for status 3, 课件, 互动 when
                        // liveStyle is 0, then 提问, 福利 and 推荐学习 when the course has them.
                        // fragmentIndex decides which tab is added with selected set to true. That
                        // fires onTabSelected, which switches fragments.
                        findViewById<MyTabLayout>(R.id.tablayout).removeAllTabs()
                        if (fragmentIndex == 0) {
                            var tab = findViewById<MyTabLayout>(R.id.tablayout)
                                    .newTab()
                                    .setText("详情")
                            findViewById<MyTabLayout>(R.id.tablayout).addTab(tab, true)
                            if (liveVideoBean.status == 3) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("目录"), false)
                            }
                            if (liveVideoBean.isHasCourseware) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("课件"), false)
                            }
                            if (liveVideoBean.liveStyle == 0) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("互动"), false)
                            }

                            if (liveVideoBean.isHasQuestions) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("提问"), false)
                            }
                            if (liveVideoBean.isWelfare) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("福利"), false)
                            }
                            if (liveVideoBean.isHasRecommend) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("推荐学习"), false)
                            }
                            // In the default layout, the ask button stays hidden until the 提问 tab
                            // is selected.
                            findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                        } else if (fragmentIndex == 1) {
                            // Every non-default layout hides the VIP pay panel and the subscribe
                            // button; of these layouts, only fragmentIndex 3 shows the ask button.
                            findViewById<LinearLayout>(R.id.ll_zhifu_vip).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                            findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                    findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("详情"), false)
                            if (liveVideoBean.status == 3) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("目录"), true)
                            }
                            if (liveVideoBean.isHasCourseware) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("课件"), false)
                            }
                            if (liveVideoBean.liveStyle == 0) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("互动"), false)
                            }
                            if (liveVideoBean.isHasQuestions) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("提问"), false)
                            }
                            if (liveVideoBean.isWelfare) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("福利"), false)
                            }
                            if (liveVideoBean.isHasRecommend) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("推荐学习"), false)
                            }
                        } else if (fragmentIndex == 2) {
                            findViewById<LinearLayout>(R.id.ll_zhifu_vip).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                            findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                    findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("详情"), false)
                            if (liveVideoBean.status == 3) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("目录"), false)
                            }
                            if (liveVideoBean.isHasCourseware) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("课件"), false)
                            }
                            if (liveVideoBean.liveStyle == 0) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("互动"), true)
                            }
                            if (liveVideoBean.isHasQuestions) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("提问"), false)
                            }
                            if (liveVideoBean.isWelfare) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("福利"), false)
                            }
                            if (liveVideoBean.isHasRecommend) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("推荐学习"), false)
                            }
                        } else if (fragmentIndex == 3) {
                            findViewById<LinearLayout>(R.id.ll_zhifu_vip).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSubTiWen).visibility = View.VISIBLE
                            findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                    findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("详情"), false)
                            if (liveVideoBean.status == 3) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("目录"), false)
                            }
                            if (liveVideoBean.isHasCourseware) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("课件"), false)
                            }
                            if (liveVideoBean.liveStyle == 0) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("互动"), false)
                            }
                            if (liveVideoBean.isHasQuestions) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("提问"), true)
                            }
                            if (liveVideoBean.isWelfare) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("福利"), false)
                            }
                            if (liveVideoBean.isHasRecommend) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("推荐学习"), false)
                            }
                        } else if (fragmentIndex == 4) {
                            findViewById<LinearLayout>(R.id.ll_zhifu_vip).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                            findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                    findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("详情"), false)
                            if (liveVideoBean.status == 3) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("目录"), false)
                            }
                            if (liveVideoBean.isHasCourseware) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("课件"), false)
                            }
                            if (liveVideoBean.liveStyle == 0) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("互动"), false)
                            }
                            if (liveVideoBean.isHasQuestions) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("提问"), false)
                            }
                            if (liveVideoBean.isWelfare) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("福利"), true)
                            }
                            if (liveVideoBean.isHasRecommend) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("推荐学习"), false)
                            }
                        } else if (fragmentIndex == 5) {
                            findViewById<LinearLayout>(R.id.ll_zhifu_vip).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                            findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                    findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("详情"), false)
                            if (liveVideoBean.status == 3) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("目录"), false)
                            }
                            if (liveVideoBean.isHasCourseware) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("课件"), false)
                            }
                            if (liveVideoBean.liveStyle == 0) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("互动"), false)
                            }
                            if (liveVideoBean.isHasQuestions) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("提问"), false)
                            }
                            if (liveVideoBean.isWelfare) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("福利"), false)
                            }
                            if (liveVideoBean.isHasRecommend) {
                                findViewById<MyTabLayout>(R.id.tablayout).addTab(
                                        findViewById<MyTabLayout>(R.id.tablayout).newTab().setText("推荐学习"), true)
                            }
                        }

                        // 判段是否隐藏tabBar控件
                        if (liveVideoBean.status == 3 || liveVideoBean.isHasCourseware ||
                                liveVideoBean.liveStyle != 1 || liveVideoBean.isHasQuestions ||
                                liveVideoBean.isWelfare || liveVideoBean.isHasRecommend) {
                            findViewById<MyTabLayout>(R.id.tablayout).visibility = View.VISIBLE
                        } else {
                            findViewById<MyTabLayout>(R.id.tablayout).visibility = View.GONE
                        }

                        // All seven fragments share one Bundle holding the bean under "videodes".
                        // The casts rely on the fragment order described at fragments.
                        val bundle = Bundle()
                        bundle.putSerializable("videodes", liveVideoBean)

                        (fragments?.get(0) as VideoLiveDesFragment).arguments = bundle
                        (fragments?.get(1) as VideoLiveInteractionFragment).arguments = bundle
                        (fragments?.get(2) as VideoLiveTiWenFragment).arguments = bundle
                        (fragments?.get(3) as VideoLiveWelfareFragment).arguments = bundle
                        (fragments?.get(4) as VideoLiveCatalogFragment).arguments = bundle
                        (fragments?.get(5) as VideoLiveKeJianFragment).arguments = bundle
                        (fragments?.get(6) as VideoLiveTuiJianFragment).arguments = bundle
                        // Five or more tabs set mode 0, and four or fewer set mode 1. Details,
                        // courseware, interaction, questions and welfare make five tabs, so mode
                        // 0.
                        if (findViewById<MyTabLayout>(R.id.tablayout).tabCount > 4) {
                            findViewById<MyTabLayout>(R.id.tablayout)
                                    .tabMode = 0
                        } else {
                            findViewById<MyTabLayout>(R.id.tablayout)
                                    .tabMode = 1
                        }
                        // The coupon price request runs after every successful detail load,
                        // because it needs the course id just loaded.
                        loadYouhuiPrice()
                    }

                    override fun onSubscribed(disposable: Disposable) {
                        addDisposable(disposable)
                    }

                    // On failure, the error is toasted only while the network is available. The
                    // loading view switches to state 2 with the code, so its retry can reload.
                    override fun onFail(code: Int, msg: String, bean: NetResultBean<LiveVideoBean>?) {
                        if (NetworkUtils.isNetworkAvailable()) {
                            ToastUtils.showToast(msg)
                        }
                        loadingView?.setLoadingViewState(2)
                        loadingView?.setTvReloadtip(code)
                    }
                })
    }

    /**
     * Asks for a coupon price for the loaded course, passing "7" twice and the course id as text.
     */
    private fun loadYouhuiPrice() {
        val it = ApiRepository.getInstance().fetchYouhuiPrice(
            "7", "7", liveVideoBean?.courseId.toString()
        )
        it.subscribe(object : NetGenericityObserver<YouhuiPriceBean>(this) {
            override fun onSuccess(bean: YouhuiPriceBean?, msg: String?) {
                bean?.let {
                    // Type 1 shows the original price struck through and sets the pay button to
                    // "券后：" plus the actual price; any other type hides the original price. The
                    // answer arrives after applyPaymentLayout has run, so this text replaces that
                    // method's button label until it runs again.
                    if (it?.type == 1) {
                        findViewById<LinearLayout>(R.id.ll_yuanjia).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_yuanjia).text =
                            it.originalPrice
                        findViewById<TextView>(R.id.tv_yuanjia).paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG
                        findViewById<TextView>(R.id.bt_payment).text = "券后：" + it.actualPrice
                    } else {
                        findViewById<LinearLayout>(R.id.ll_yuanjia).visibility = View.GONE
                    }
                }
            }

            override fun onSubscribed(d: io.reactivex.disposables.Disposable) {
                // The subscription goes straight into the base class's disposables collection, if
                // present, instead of through addDisposable.
                if (disposables != null) {
                    disposables.add(d)
                }
            }

            override fun onFail(code: Int, msg: String, bean: NetResultBean<YouhuiPriceBean>?) {
                ToastUtils.showToast(msg)
            }
        })
    }

    /**
     * Callers pass the reminder onoff value. The practice view is first re-evaluated from the
     * detail, then the value goes to the player.
     */
    private fun playPractice(currentLessonId: Int) {
        updatePracticeView()
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)
            .setPracticeData(currentLessonId)
    }

    /**
     * Event-bus codes: 12 selects the tab at index 2, 2 and 7 reload the detail, 22 plays the URL
     * carried in the event, and 33 switches to the catalog lesson at the given index. Other codes
     * are ignored.
     */
    fun onEventMainThread(event: EventMessage) {
        when (event.code) {
            12 ->{//切换tab
                // Index 2 is whichever tab was added third, which depends on the course's flags.
                findViewById<MyTabLayout>(R.id.tablayout).getTabAt(2)?.select()
            }
            2, 7 -> {               //重新请求详情
                loadLiveDetail()
            }
            22 -> {
                // The event data is converted with toString and played at once, without an access
                // check.
                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setUp(event.data.toString())

                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).start()
            }
            33 -> {            //切换课件
                // The data must be an Int index into liveVideoBean.catalog; the cast throws
                // otherwise.
                val position = event.data as Int
                finishPosition = position
                currentLessonId = liveVideoBean!!.catalog[finishPosition].lessonId
                // The player is reset and given an empty URL. The access check is then posted to
                // the player's queue, so it runs after this handler returns.
                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).resetPlayer()
                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setUp("")


                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).post(Runnable {
                    // Logged-out users get no autoplay here. Unlike loadLiveDetail, a non-zero
                    // vipquanyi is checked first, and only then vip 3, 5 or 4. A VIP with any
                    // other level gets nothing, and everyone else plays only when the course is
                    // free or purchased.
                    if (UserSession.getInstance().isLogined) {
                        when {
                            liveVideoBean!!.vipquanyi != 0 -> {
                                // 课程免费
                                when {
                                    // With vipquanyi set, a price of 0 or less or a purchase
                                    // starts playback; an unpurchased priced course stays stopped.
                                    liveVideoBean!!.price <= 0 -> findViewById<TxVideoPlayerControllerToAuth>(
                                        R.id.videoPlayer
                                    ).getmCenterStart().performClick()
                                    liveVideoBean!!.purchased == 1 -> {// 购买过
                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                    }
                                    else -> {}
                                }
                            }

                            liveVideoBean!!.vip == 3 || liveVideoBean!!.vip == 5 -> {
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()

                            }

                            liveVideoBean!!.vip == 4 -> {   // 4 购买可以观看VIP
                                when {
                                    liveVideoBean!!.price > 0 -> {             // 需要付费的，已购买查看
                                        if (liveVideoBean!!.purchased == 1) {        //   付费已购买
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                        }
                                    }
                                    else -> findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                }


                            }
                            liveVideoBean!!.isVip == 1 -> {}   // VIP 其他情况不自动播放
                            liveVideoBean!!.price > 0 -> {             // 非VIP
                                if (liveVideoBean!!.purchased == 1) {        //   非VIP 付费已购买
                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                                }
                            }
                            else -> {        //非VIP 免费
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).getmCenterStart().performClick()
                            }
                        }
                    }
                })


            }
        }
    }

    /**
     * A login or profile update reloads the detail only while the user is logged in.
     */
    fun onEventMainThread(event: UserUpdateEvent) {
        if (UserSession.getInstance().isLogined) {
            loadLiveDetail()
        }
    }

    fun onEventMainThread(payEvent: WhatPayEvent) {
        // Flag-500 events are acted on only while isFinished is true. Code 1 reloads the detail
        // and then records the gift or unlocks the lesson; -1 and -2 only show a toast.
        if (payEvent.flag == 500 && isFinished) {
            isFinished = false
            when (payEvent.code) {
                1 -> {     //支付成功
                    loadLiveDetail()
                    ToastUtils.showToast(this, "支付成功")
                    // Gift mode records the course id in valueList; otherwise the lesson id goes
                    // into keyList and the lesson is loaded again.
                    if (isGiftMode) {
                        ApplicationData.instance.valueList.add("" + liveVideoBean!!.courseId)
                        findViewById<LinearLayout>(R.id.ll_zengsongAndBuy).visibility = View.GONE
                        if (liveVideoBean!!.isCanBeGiven) {
                            if (findViewById<LinearLayout>(R.id.ll_zhifu_vip).visibility == View.VISIBLE)
                                findViewById<LinearLayout>(R.id.ll_zhifu_vip).visibility = View.GONE
                        } else {
                            findViewById<RelativeLayout>(R.id.rl_zengsong1).visibility = View.GONE
                        }
                    }else{
                        ApplicationData.instance.keyList.add("" + currentLessonId)
                        onPlayRequest()
                    }
                }
                -1 -> ToastUtils.showToast(this, "支付失败")  //支付失败
                -2 -> ToastUtils.showToast(this, "用户取消支付")   //用户取消支付
            }
        } else if (payEvent.flag == 600) {
            // Flag 600 is handled on every event: success reloads the detail, and failure or
            // cancellation only shows a toast.
            when (payEvent.code) {
                1 -> {     //支付成功
                    loadLiveDetail()
                    ToastUtils.showToast(applicationContext, "支付成功")

                }
                -1 -> ToastUtils.showToast(applicationContext, "支付失败")  //支付失败
                -2 -> ToastUtils.showToast(applicationContext, "用户取消支付")   //用户取消支付
            }
        }
    }
    /**
     * Any key, back included, first closes the interaction fragment's gift panel if it is showing
     * and consumes the event; otherwise default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val gift =
            (fragments?.get(1) as VideoLiveInteractionFragment).isGiftPanelShown
        if (gift) {
            (fragments?.get(1) as VideoLiveInteractionFragment).hideGiftPanel()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The clock stops before reportProgress, so pageIndex no longer grows while progress is
        // reported.
        handler.removeCallbacks(clockTask)
        // Unregistering comes after the report, and the player is released last.
        reportProgress()
        EventBusHelper.unregister(this)
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).release()
    }

    override fun onBackPressed() {
        // Back first leaves fullscreen, then closes the sign form if it is visible, and only then
        // leaves the screen; each step consumes the press.
        if (VideoPlayerManager.instance().currentNiceVideoPlayer != null && VideoPlayerManager.instance().currentNiceVideoPlayer.isFullScreen()) {
            VideoPlayerManager.instance().currentNiceVideoPlayer.exitFullScreen()
            return
        }
        if (findViewById<RelativeLayout>(R.id.rl_qiandao_dialog).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.rl_qiandao_dialog).visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    /**
     * These interface callbacks are empty, so reward, play-button, share-data, share-to and
     * college-buy events do nothing on this screen.
     */
    override fun onRewardClick() {}

    override fun onClickPlayButton(view: View?) {}

    /**
     * Always reports false to the controller.
     */
    override fun isDoubleClickGuarded() = false

    override fun onShareData(event: PageTimer?) {}

    override fun onShareTo(path: String?) {}

    override fun onCollegeBuyClick() {}

    /**
     * Lays out the purchase area. A loadSource of 1, passed by the detail load and the details
     * tab, does the full layout; any other value only hides the buy-and-gift row. Branches choose
     * visibility from vipquanyi, isVip, vip, price, purchased and isCanBeGiven, and any view a
     * branch does not touch keeps its earlier visibility.
     */
    fun applyPaymentLayout(liveVideoBean: LiveVideoBean, loadSource: Int) {
        if (loadSource != 1) {
            ll_zengsongAndBuy.visibility = View.GONE
            return
        }
        when {
            // A non-zero vipquanyi ignores vip levels and shows the pay row. For a priced course,
            // a purchase hides the buy row and then hides the VIP panel if the course can be
            // given, or the second gift button if not; no purchase shows the buy row. A free
            // course hides the buy row and the second gift button.
            liveVideoBean.vipquanyi != 0 -> {
                rl_payment.visibility = View.VISIBLE
                ll_jigou_mianfei.visibility = View.GONE
                if (liveVideoBean.price > 0) {
                    if (liveVideoBean.purchased == 1) {
                        ll_zengsongAndBuy.visibility = View.GONE
                        if (liveVideoBean.isCanBeGiven) {
                            if (ll_zhifu_vip.visibility == View.VISIBLE) {
                                ll_zhifu_vip.visibility = View.GONE
                            }
                        } else {
                            rl_zengsong1.visibility = View.GONE
                        }
                    } else {
                        ll_zengsongAndBuy.visibility = View.VISIBLE
                    }

                } else {
                    ll_zengsongAndBuy.visibility = View.GONE
                    rl_zengsong1.visibility = View.GONE
                }

            }
            liveVideoBean.isVip == 1 -> {
                when (liveVideoBean.vip) {
                    // Levels 5 and 3 with an original price above 0 replace the pay row with the
                    // VIP panel and a free-viewing note whose text depends on the level. Without
                    // an original price, the VIP panel is hidden. Example: isVip 1, vip 3,
                    // originPrice 50 shows the panel with the level-3 text.
                    5, 3 -> {
                        if (liveVideoBean.originPrice > 0) {
                            ll_zhifu_vip.visibility = View.VISIBLE
                            rl_payment.visibility = View.GONE
                            ll_zengsongAndBuy.visibility = View.VISIBLE
                            ll_jigou_mianfei.visibility = View.VISIBLE
                            if (liveVideoBean.vip == 5) {
                                tv_jigou_mianfei.text = "您是星河书院会员，可免费观看"
                            } else if (liveVideoBean.vip == 3) {
                                tv_jigou_mianfei.text = "您是个人VIP Plus，可免费观看"
                            }
                        } else {
                            ll_zhifu_vip.visibility = View.GONE
                        }
                    }
                    // Level 4 follows the same price and purchase rules as the vipquanyi branch.
                    4 -> {
                        rl_payment.visibility = View.VISIBLE
                        ll_jigou_mianfei.visibility = View.GONE
                        if (liveVideoBean.price > 0) {
                            if (liveVideoBean.purchased == 1) {
                                ll_zengsongAndBuy.visibility = View.GONE
                                if (liveVideoBean.isCanBeGiven) {
                                    if (ll_zhifu_vip.visibility == View.VISIBLE) {
                                        ll_zhifu_vip.visibility = View.GONE
                                    }
                                } else {
                                    rl_zengsong1.visibility = View.GONE
                                }
                            } else {
                                ll_zengsongAndBuy.visibility = View.VISIBLE
                            }

                        } else {
                            ll_zengsongAndBuy.visibility = View.GONE
                            rl_zengsong1.visibility = View.GONE
                        }

                    }
                    else -> {
                        // For a VIP at any other level, the pay and buy rows are shown and the pay
                        // button is relabelled. A purchased course then hides the VIP panel or the
                        // second gift button; a free one hides the second gift button.
                        rl_payment.visibility = View.VISIBLE
                        ll_zengsongAndBuy.visibility = View.VISIBLE
                        ll_jigou_mianfei.visibility = View.GONE
                        if (liveVideoBean.price > 0) {
                            if (liveVideoBean.purchased == 1) {
                                if (liveVideoBean.isCanBeGiven) {
                                    if (ll_zhifu_vip.visibility == View.VISIBLE) {
                                        ll_zhifu_vip.visibility = View.GONE
                                    }
                                } else {
                                    rl_zengsong1.visibility = View.GONE
                                }
                            }
                        } else {
                            rl_zengsong1.visibility = View.GONE
                        }
                        bt_payment.text = "VIP专享 立即购买"
                    }
                }
            }
            else -> {
                // Non-VIP users get the same handling for levels 5, 3 and 4. Other levels use the
                // price and purchase rules without relabelling the button. Example: vip 1, price
                // 99, purchased 0 shows the pay row and the buy row.
                when (liveVideoBean.vip) {
                    5, 3 -> {
                        if (liveVideoBean.originPrice > 0) {
                            ll_zhifu_vip.visibility = View.VISIBLE
                            ll_zengsongAndBuy.visibility = View.VISIBLE
                            rl_payment.visibility = View.GONE
                            ll_jigou_mianfei.visibility = View.VISIBLE
                            if (liveVideoBean.vip == 5) {
                                tv_jigou_mianfei.text = "您是星河书院会员，可免费观看"
                            } else if (liveVideoBean.vip == 3) {
                                tv_jigou_mianfei.text = "您是个人VIP Plus，可免费观看"
                            }
                        } else {
                            ll_zhifu_vip.visibility = View.GONE
                        }
                    }
                    4 -> {
                        rl_payment.visibility = View.VISIBLE
                        ll_jigou_mianfei.visibility = View.GONE
                        if (liveVideoBean.price > 0) {
                            if (liveVideoBean.purchased == 1) {
                                ll_zengsongAndBuy.visibility = View.GONE
                                if (liveVideoBean.isCanBeGiven) {
                                    if (ll_zhifu_vip.visibility == View.VISIBLE) {
                                        ll_zhifu_vip.visibility = View.GONE
                                    }
                                } else {
                                    rl_zengsong1.visibility = View.GONE
                                }
                            } else {
                                ll_zengsongAndBuy.visibility = View.VISIBLE
                            }

                        } else {
                            ll_zengsongAndBuy.visibility = View.GONE
                            rl_zengsong1.visibility = View.GONE
                        }
                    }
                    else -> {
                        rl_payment.visibility = View.VISIBLE
                        ll_jigou_mianfei.visibility = View.GONE
                        if (liveVideoBean.price > 0) {
                            if (liveVideoBean.purchased == 1) {
                                ll_zengsongAndBuy.visibility = View.GONE
                                if (liveVideoBean.isCanBeGiven) {
                                    if (ll_zhifu_vip.visibility == View.VISIBLE) {
                                        ll_zhifu_vip.visibility = View.GONE
                                    }
                                } else {
                                    rl_zengsong1.visibility = View.GONE
                                }
                            } else {
                                ll_zengsongAndBuy.visibility = View.VISIBLE
                            }

                        } else {
                            ll_zengsongAndBuy.visibility = View.GONE
                            rl_zengsong1.visibility = View.GONE
                        }

                    }
                }
            }
        }

    }

    /**
     * When logged in, opens checkout with request code 32; otherwise opens login with request code
     * 3. A course purchase sends 12 or 7 (see isFirstLoad) under "falg" with the course id. A
     * lesson purchase sends 8 with currentLessonId.
     */
    fun startCheckout(isCourse: Boolean, payAmount: Double) {
        if (UserSession.getInstance().isLogined) {
            val intent = Intent()
            intent.putExtra("price", payAmount)
            if (isCourse) {
                if (isFirstLoad) {
                    intent.putExtra("falg", 12)
                } else {
                    intent.putExtra("falg", 7)
                }
                intent.putExtra("id", liveVideoBean?.courseId)
            } else {
                intent.putExtra("falg", 8)
                intent.putExtra("id", currentLessonId)
            }
            intent.setClass(this, CheckstandActivity::class.java)
            startActivityForResult(intent, 32)
        } else {
            QuicklyLoginActivity.startForResult(this, 3)
        }
        // isFirstLoad is cleared on every call, logged in or not.
        isFirstLoad = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result -2 from any request shows the cancel toast.
        if (resultCode == -2) {
            ToastUtils.showToast(applicationContext, "取消支付")
        } else if (requestCode == 32 && resultCode == 7 || resultCode == 8) {
            loadLiveDetail()
            ToastUtils.showToast(this, "支付成功")
            // Result 7 adds the course id to valueList and hides the buy row, then the VIP panel
            // or the second gift button, as a gift success does. These codes match the 7 and 8
            // that startCheckout sends as "falg".
            if (resultCode == 7) {
                //整门课程购买成功
                ApplicationData.instance.valueList.add(liveVideoBean!!.courseId.toString() + "")
                ll_zengsongAndBuy.visibility = View.GONE
                if (liveVideoBean!!.isCanBeGiven) {
                    if (ll_zhifu_vip.visibility == View.VISIBLE) {
                        ll_zhifu_vip.visibility = View.GONE
                    }
                } else {
                    rl_zengsong1.visibility = View.GONE
                }
            } else {
                // Result 8 records the current lesson in keyList and requests its playback again.
                ApplicationData.instance.keyList.add("" + currentLessonId)
                onPlayRequest()
            }
        }
        // A voucher result (request 200, RESULT_OK) pays for currentLessonId with the returned
        // voucherCode. On code 0, the loaded lesson id goes into keyList and playback is requested
        // again. The server's message is toasted for any HTTP 200 response.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            val voucherCode = data!!.getStringExtra("voucherCode")
            ApiRequests.payProduct(applicationContext, object : ResponseHandler() {
                override fun setFaild(what: Int, response: Response<BaseBean>?, code: Int) {}

                override fun setSucces(what: Int, response: Response<BaseBean>?) {
                    if (response != null && response.headers.responseCode == 200) {
                        val baseBean = response.get() as BaseBean
                        if (baseBean.code == 0) {
                            appData.keyList.add(retryCount.toString() + "")
                            onPlayRequest()
                        }
                        ToastUtils.showToast(applicationContext, baseBean.errorMsg)
                    }
                }
            }, currentLessonId, 3, 8, voucherCode)
        }

        // On return from a login started with request code 3, result 901 reloads the detail, and
        // any other result shows the player's bottom play icon.
        if (requestCode == 3) {
            if (resultCode == 901) {
                loadLiveDetail()
            } else {
                videoPlayer.iv_bottom_play.visibility = View.VISIBLE
            }
        }
    }
}
