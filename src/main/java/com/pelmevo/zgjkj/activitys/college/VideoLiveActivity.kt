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

class VideoLiveActivity : BaseActivity(),
        TxVideoPlayerControllerToAuth.ControllerCallBack,
        TxVideoPlayerControllerToAuth.PlayerActionListener,
        TxVideoPlayerControllerToAuth.ModeChangeListener,
        TxVideoPlayerControllerToAuth.StateChangeListener {
    private var bufferedTime: Int = 0
    private var playState: Int = 0
    private var lastPosition2: Int = 0
    private var isFirstLoad: Boolean = false

    private var canSign: Boolean = false
    private var userRole: Int = 0

    private var shareMenu: ShareMenuPop? = null
    private var idleState: Int = 0

    val handler: Handler = LiveMessageHandler()

    private var fragments: List<Fragment>? = null
    private var tabPosition: Int = 0
    var liveVideoBean: LiveVideoBean? = null
    var loadingView: LoadingView? = null
    private var liveId: Int = 0
    var catalogIndex: String = ""
    var liveTimerView: LiveTimerView? = null
    var liveFragmentManager: FragmentManager? = null
    var tiWenDialog: TiWenDialogFragment? = null
    val fragmentSaveStateHidden: String = "fragment_save_state_hidden"
    private val tabPositionKey: String = "tabPositionVideoLive"
    var pageIndex: Int = 0
    private var lastPosition: Int = 0
    private var retryCount: Int = 0
    private var isPlaying: Boolean = false
    private var isFullScreen: Boolean = false
    private var selectedPosition: Int = -1
    private var playingIndex: Int = -1
    var savedState: Bundle? = null
    var catalogIndex2: String? = ""
    var catalogIndex3: String? = ""
    var selectedArea: String? = ""

    companion object Launcher {
        fun start(context: Context, liveId: Int) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("catalogIndex", "")
            // A non-Activity context has no task to launch into, so startActivity requires
            // FLAG_ACTIVITY_NEW_TASK here. Without it the platform throws.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        fun startWithCatalog(context: Context, liveId: Int, catalogIndex: String) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("catalogIndex", catalogIndex)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
    private var countdownTimer: VideoLiveTabManager? = null
    var clockTask: Runnable = object : Runnable {
        override fun run() {
            // Reposts itself every 1000 ms and adds 1000 each time, so pageIndex counts elapsed
            // milliseconds while the task is scheduled. After five ticks it is 5000. It keeps
            // repeating until it is removed from the handler.
            pageIndex += 1000
            handler.postDelayed(this, 1000)
        }
    }
    /**
     * 提醒按钮点击
     */
    override fun onClickTiXing(v: View?) {
        // Logged-out users go to the login screen, and no reminder request is sent.
        val userSession = UserSession.getInstance()
        if(userSession.isLogined()) {
            // Requests the opposite of the current reminder state: 0 when onoff is 1, otherwise 1.
            // A missing liveVideoBean also requests 1.
            val onoff = if(null == liveVideoBean || liveVideoBean!!.onoff != 1) 1 else 0
            ToastUtils.showWaitDialog(this)
            ApiRepository.getInstance().fetchZhiboNotice(liveId, onoff).subscribe(object : NetGenericityObserver<Sch5_zhiboNotiBean>(this) {
                override fun onSubscribed(d: Disposable) {
                    addDisposable(d)
                }
                override fun onSuccess(data: Sch5_zhiboNotiBean, message: String?) {
                    ToastUtils.dismissWaitDialog()
                    // Stores the server's onoff first, so the event and playPractice below use the
                    // confirmed value rather than the requested one.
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
            QuicklyLoginActivity.startLogin(this)
        }
    }


    /**
     * 签到按钮点击
     */
    override fun onClickQianDao(v: View?) {
        // Logged-out users go to the login screen before any sign check.
        val userSession = UserSession.getInstance()
        if(!userSession.isLogined()) {
            QuicklyLoginActivity.startLogin(this)
        } else {
            when {
                // When signing is open, roles 0 and 2 fill in the sign form, and every other role
                // signs directly with its role sent as isDoctor.
                canSign -> when {
                    userRole == 0 || userRole == 2 -> {
                        //弹出填写签到信息页
                        val fragment = LiveSignFragment.newInstance(liveVideoBean!!.courseId)
                        fragment.listener = object : LiveSignFragment.SignListener {
                            override fun onSignResult(isSuccess: Boolean) {
                                // The detail is reloaded whether or not signing succeeded, so the
                                // page reflects the server's state either way.
                                loadLiveDetail()
                            }
                        }
                        fragment.show(supportFragmentManager, "liveSign")
                    }
                    else -> {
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
                    // Signing is not open on this path. Sign directly only when all six stored
                    // sign fields are non-empty and neither catalog selection still holds its
                    // placeholder label. Otherwise show the form panel.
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
                                // On success the keyboard is hidden and the inline sign form is
                                // closed before the detail reload.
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

    override fun onBuyClick() {
        val userSession = UserSession.getInstance()
        if(!userSession.isLogined()) {
            // Logged-out users are sent to login with request code 2, and refreshLive is not
            // called.
            QuicklyLoginActivity.startForResult(this, 2)
        } else {
            refreshLive()
        }
    }

    override fun onShareClick() {
        // The share popup is built once and reused. Its parameters and listener are reapplied on
        // every click, so they follow the current liveVideoBean. Nothing is shown while
        // liveVideoBean is null.
        if (null== shareMenu){
            shareMenu = ShareMenuPop(this)
        }
        liveVideoBean?.let {
            shareMenu?.setShareParams(it.shareTitle,it.shareImg,it.shareDesc,it.shareUrl,true)
            shareMenu?.setLiveVideoDatas(liveVideoBean)
            shareMenu?.setHaiBaoShare(true)
            shareMenu?.setShareListener(object : ShareMenuPop.ShareListener{
                override fun shareSuccess(platFrom: String?) {
                    // The share score is reported against lessonId with type 3.
                    liveVideoBean?.let { ShareScoreHelper.shareScore(platFrom,it.lessonId, 3, applicationContext) }
                }
            })
            shareMenu?.setShowButtom(false)
            shareMenu?.setShareType(0)
            shareMenu?.show(findViewById(R.id.rlParent))
        }
    }

    /**
     * Player state values compared against playState, idleState and similar fields. They are
     * distinct and should stay so.
     */
    private val LOADING = 1
    private val PLAY = 2
    private val MANU = 3
    private val ERROR = 4
    private val END = 5
    private val BUFFERING = 6

    private val TYPE_CATALOG = 1
}
