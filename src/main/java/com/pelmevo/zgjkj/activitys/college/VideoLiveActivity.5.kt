package com.pelmevo.zgjkj.activitys.college

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.college.LiveVideoBean
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveCatalogFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveDesFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveInteractionFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveKeJianFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveTiWenFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveTuiJianFragment
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveWelfareFragment
import com.pelmevo.zgjkj.ui.loading.LoadingView
import com.pelmevo.zgjkj.ui.views.TiWenDialogFragment
import com.pelmevo.zgjkj.utils.LiveHelper
import com.pelmevo.zgjkj.utils.NetworkUtils
import com.pelmevo.zgjkj.utils.StringUtils
import com.pelmevo.zgjkj.utils.ToastUtils
import com.pelmevo.zgjkj.utils.UserSession
import com.pelmevo.zgjkj.weight.LiveCountdownView
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerControllerToAuth
import io.reactivex.disposables.Disposable

/**
 * Screen for one live course. Its player controller reports back through the four implemented
 * listener interfaces.
 */
class VideoLiveActivity : BaseActivity(),
        TxVideoPlayerControllerToAuth.ControllerCallBack,
        TxVideoPlayerControllerToAuth.PlayerActionListener,
        TxVideoPlayerControllerToAuth.ModeChangeListener,
        TxVideoPlayerControllerToAuth.StateChangeListener {

    /**
     * Both launchers put "liveId" and "catalogIndex" extras; start passes an empty catalogIndex.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Context, liveId: Int) {
            val intent = Intent(context, VideoLiveActivity::class.java).apply {
                putExtra("liveId", liveId)
                // An empty catalogIndex is still written, so both launch paths put a String under
                // this key.
                putExtra("catalogIndex", "")
                if (context !is Activity) {
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK. This assignment replaces flags, but none are set
                    // before it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            context.startActivity(intent)
        }

        /**
         * 带章节索引打开
         * @param context 上下文
         * @param liveId 直播ID
         * @param catalogIndex 章节索引
         */
        @JvmStatic
        fun startWithCatalog(context: Context, liveId: Int, catalogIndex: String) {
            val intent = Intent(context, VideoLiveActivity::class.java).apply {
                putExtra("liveId", liveId)
                putExtra("catalogIndex", catalogIndex)
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            context.startActivity(intent)
        }
    }

    private var userRole: Int = 0
    var liveBean: LiveVideoBean? = null
    private var liveId: Int = 0
    var tiWenDialogFragment: TiWenDialogFragment? = null
    private var fragmentIndex: Int = 0
    var tryCount: Int = 0
    private lateinit var liveHelper: LiveHelper
    /**
     * timeRunnable is posted on this handler, and removing it from this same handler is what stops
     * the count.
     */
    val handler: Handler = LiveMessageHandler()
    // 每秒累加观看时长并重新投递自身
    var timeRunnable: Runnable = object : Runnable {
        override fun run() {
            // Each tick adds 1000 to watchTime, so 60 ticks add 60000.
            watchTime += 1000
            // The runnable re-posts itself every second until
            // handler.removeCallbacks(timeRunnable) is called, as in the status 2 and fallback
            // branches.
            handler.postDelayed(this, 1000L)
        }
    }
    private lateinit var catalogIndex: String
    var extraInfo: String? = null
    var extraMessage: String? = null

    /**
     * Fetches the live detail for liveId and catalogIndex. On success it rebuilds the player
     * controller, form fields, tabs and fragment arguments from the result. It clears old tabs and
     * overlay views first, so it can be called again.
     */
    fun loadLiveDetail() {
        ApiRepository.getInstance().fetchLiveVideo(liveId, catalogIndex)
                .subscribe(object : NetGenericityObserver<LiveVideoBean>(this) {
                    override fun onSuccess(liveVideoBean: LiveVideoBean, message: String?) {
                        Log.d("TAG", "onSuccess: 直播状态：${liveVideoBean.status}")
                        // signable mirrors isComplianceSign on every successful load.
                        signable = liveVideoBean.isComplianceSign  // 设置是否签名
                        userRole = liveVideoBean.isDoctor
                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)
                                .setTitle(liveVideoBean.courseName)
                        // The loading view is hidden only on success. A failure leaves it visible
                        // in state 2.
                        loadingView?.visibility = View.GONE
                        liveBean = liveVideoBean

                        // shareUrl is given the province text here, and the loop below matches it
                        // against R.array.province.
                        shareUrl = liveVideoBean.province
                        if (StringUtils.isNotEmpty(shareUrl)) {
                            val proList = resources.getStringArray(R.array.province)
                            // The loop does not break, so the last matching province index wins.
                            // If two array entries both occur in the text, the higher index is
                            // kept. contains(..., false) compares case-sensitively. If nothing
                            // matches, tryCount keeps its previous value, which starts at 0.
                            for (i in proList.indices) {  // 设置默认省份
                                // `!!` throws on a null shareUrl. It relies on the emptiness check
                                // just above.
                                if (shareUrl!!.contains(proList[i], false)) {
                                    tryCount = i
                                }
                            }
                            findViewById<Spinner>(R.id.s_province).setSelection(tryCount)
                        }

                        // Each field is written only when the server value is non-empty, so blank
                        // server values leave the form's existing text in place.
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

                        // retryCount is given the lessonId of the loaded bean.
                        retryCount = liveBean!!.lessonId
                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setDataBean(liveVideoBean)
                        // Loading through the application context means this image request is not
                        // tied to this activity's lifecycle.
                        Glide.with(applicationContext)
                                .load(liveVideoBean.imgurl)
                                .a()
                                .a(R.drawable.image_defaul_bg)
                                .into(findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).coverImage)
                        // The start button is hidden here, but the branches below still call
                        // performClick() on it. performClick() runs the click listener whether or
                        // not the view is visible, so auto-start still works.
                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)
                                .getmCenterStart().visibility = View.INVISIBLE

                        // playbackPosition receives the status, so later checks on
                        // playbackPosition and on liveVideoBean.status read the same value.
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
                        // fragmentIndex is set to 2 only for status 1. It is never reset in this
                        // method, so a value from an earlier load carries over into the tab
                        // rebuild.
                        if (playbackPosition == 1) {
                            fragmentIndex = 2  // 直播中，显示互动界面
                        }
                        // Status 0 shows the countdown, measured from the current time to stime.
                        if (liveVideoBean.status == 0) {
                            overlay?.visibility = View.VISIBLE
                            overlay?.startCountdown(liveVideoBean.stime, System.currentTimeMillis())
                        } else if (liveVideoBean.status == 1) {
                            // This selection happens before the tabs are cleared and rebuilt
                            // further down. The selection that remains after this method comes
                            // from fragmentIndex, not from this call.
                            val tab1 = findViewById<MyTabLayout>(R.id.tablayout).getTabAt(1)
                            tab1?.select()
                            overlay?.visibility = View.GONE
                            // Auto-start rule for status 1, applied only when neither sign flag is
                            // set and the user is logged in. Call "price rule" the case where
                            // price <= 0 or purchased == 1. With vipquanyi != 0, playback starts
                            // under the price rule. With vipquanyi == 0, vip 3 or 5 always starts.
                            // vip 4 starts under the price rule. Any other vip starts under the
                            // price rule only when isVip != 1. When isVip == 1 and vip is none of
                            // 3, 4 or 5, nothing starts.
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
                                    // A logged-out user is sent to the login screen with request
                                    // code 3, and playback is not started.
                                    QuicklyLoginActivity.startForResult(this@VideoLiveActivity, 3)
                                }
                            }
                        } else if (liveVideoBean.status == 2) {
                            // Status 2 stops the watch timer before stopping playback and
                            // reporting progress, so watchTime no longer grows during the report.
                            overlay?.showEnded()
                            handler.removeCallbacks(timeRunnable)
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).stopPlayback()
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).resetAndHideError()
                            reportProgress() // 报告进度
                        } else if (liveVideoBean.status == 3) {
                            // Status 3 first clears the player source and turns off live mode,
                            // then applies the same gating as status 1. In addition, each start
                            // path hides practice and tvSubScribe and calls setAllow(true) before
                            // the click, so the start handler sees the allowed state. Paths that
                            // do not start call setAllow(false).
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setUp(null)
                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setLive(false)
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
                                                // In this branch the click is performed before
                                                // setAllow(false), the reverse of the other
                                                // branches. The start handler runs while the
                                                // previous allow state is still set.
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
                            // Any status other than 0 to 3 is handled like an ended live. The
                            // overlay is shown with its ended state, the timer is stopped and
                            // progress is reported. An overlay was created above for every status
                            // except 3.
                            overlay?.visibility = View.VISIBLE
                            overlay?.showEnded()
                            handler.removeCallbacks(timeRunnable)
                            reportProgress()
                        }
                        // With either sign flag set, the sign views are shown. Practice stays
                        // visible only while status is 0. Otherwise practice and tvSubScribe are
                        // hidden.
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
                            // Without sign flags, any status other than 0 hides the sign view,
                            // practice and tvSubScribe. The sign button is always hidden in this
                            // branch.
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
                            findViewById<LinearLayout>(R.id.ll_tip_vip).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_vip_tip).text = liveVideoBean.openVipTip
                        } else {
                            findViewById<LinearLayout>(R.id.ll_tip_vip).visibility = View.GONE
                        }
                        // The payment layout is applied only for a logged-in user. Logged-out
                        // users keep whatever layout was there before.
                        if (UserSession.getInstance().isLogined) {
                            applyPaymentLayout(liveVideoBean, 1)
                        }

                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setPracticeData(liveVideoBean.onoff)
                        // All tabs are removed before being added again, so repeated loads never
                        // duplicate them. Tabs are always added in this order: 详情, 目录 (status 3),
                        // 课件, 互动 (liveStyle 0), 提问, 福利, 推荐学习. fragmentIndex only picks which one
                        // is added with selected = true: 0 picks 详情, 1 picks 目录, 2 picks 互动, 3
                        // picks 提问, 4 picks 福利 and 5 picks 推荐学习. If the picked tab's condition is
                        // false, this block adds no tab as selected. For example, fragmentIndex 2
                        // with liveStyle 1 selects nothing.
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
                            // Only fragmentIndex 3 shows tvSubTiWen. Index 0 hides tvSubTiWen but
                            // leaves ll_zhifu_vip and tvSubScribe as set earlier, while 1 to 5
                            // hide both.
                            findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                        } else if (fragmentIndex == 1) {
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

                        val bundle = Bundle()
                        // One Bundle instance becomes the arguments of all seven fragments, each
                        // reading key "videodes". The casts below fix the list order as Des,
                        // Interaction, TiWen, Welfare, Catalog, KeJian, TuiJian. Any other order
                        // makes a cast throw.
                        bundle.putSerializable("videodes", liveVideoBean)

                        (fragments?.get(0) as VideoLiveDesFragment).arguments = bundle
                        (fragments?.get(1) as VideoLiveInteractionFragment).arguments = bundle
                        (fragments?.get(2) as VideoLiveTiWenFragment).arguments = bundle
                        (fragments?.get(3) as VideoLiveWelfareFragment).arguments = bundle
                        (fragments?.get(4) as VideoLiveCatalogFragment).arguments = bundle
                        (fragments?.get(5) as VideoLiveKeJianFragment).arguments = bundle
                        (fragments?.get(6) as VideoLiveTuiJianFragment).arguments = bundle
                        // With 5 or more tabs tabMode 0 is used; with 4 or fewer, tabMode 1.
                        if (findViewById<MyTabLayout>(R.id.tablayout).tabCount > 4) {
                            findViewById<MyTabLayout>(R.id.tablayout)
                                    .tabMode = 0
                        } else {
                            findViewById<MyTabLayout>(R.id.tablayout)
                                    .tabMode = 1
                        }
                        // This runs last, after the tabs, visibility and fragment arguments are
                        // all in place.
                        refreshPage()
                    }

                    override fun onSubscribed(disposable: Disposable) {
                        addDisposable(disposable)
                    }

                    override fun onFail(code: Int, msg: String, bean: NetResultBean<LiveVideoBean>?) {
                        // The server message is toasted only while the network is available. The
                        // loading view still switches to state 2 with the code's reload tip in
                        // both cases.
                        if (NetworkUtils.isNetworkAvailable()) {
                            ToastUtils.showToast(msg)
                        }
                        loadingView?.setLoadingViewState(2)
                        loadingView?.setTvReloadtip(code)
                    }
                })
    }
}
