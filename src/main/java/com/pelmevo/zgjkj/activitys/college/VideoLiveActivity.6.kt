package com.pelmevo.zgjkj.activitys.college

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelmevo.zgjkj.ApplicationData
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.YouhuiPriceBean
import com.pelmevo.zgjkj.beans.college.LiveVideoBean
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent
import com.pelmevo.zgjkj.eventbusclick.WhatPayEvent
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveInteractionFragment
import com.pelmevo.zgjkj.utils.ToastUtils
import com.pelmevo.zgjkj.utils.UserSession
import com.pelmevo.zgjkj.utils.event.EventBusHelper
import com.pelmevo.zgjkj.utils.event.EventMessage
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerControllerToAuth
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager

class VideoLiveActivity : BaseActivity(), TxVideoPlayerControllerToAuth.ControllerCallBack,
    TxVideoPlayerControllerToAuth.PlayerActionListener, TxVideoPlayerControllerToAuth.ModeChangeListener,
    TxVideoPlayerControllerToAuth.StateChangeListener {

    companion object {
        /**
         * Sends an empty catalogIndex so the extra is present even when no lesson is chosen.
         */
        fun start(context: Context, liveId: Int) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("catalogIndex", "")
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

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

    private var fragments: List<Fragment>? = null

    private var liveId = 0

    var liveVideoBean: LiveVideoBean? = null

    private var finishPosition = 0

    private var tabIndex = 0

    val handler: Handler = object : Handler() {}

    //每秒累加计时
    private var clockTask: Runnable = object : Runnable {
        override fun run() {
            watchTime += 1000
            handler.postDelayed(this, 1000L)
        }
    }

    private var isGiftMode = false

    private fun loadYouhuiPrice() {
        // The course id comes from liveVideoBean, so this should run after the detail has loaded;
        // otherwise the string is "null".
        val it = ApiRepository.getInstance().fetchYouhuiPrice(
            "7", "7", liveVideoBean?.courseId.toString()
        )
        it.subscribe(object : NetGenericityObserver<YouhuiPriceBean>(this) {
            override fun onSuccess(bean: YouhuiPriceBean?, msg: String?) {
                bean?.let {
                    // Type 1 shows the struck-through original price and puts the discounted price
                    // on the pay button; any other type hides the original price row.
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
                if (disposables != null) {
                    disposables.add(d)
                }
            }

            override fun onFail(code: Int, msg: String, bean: NetResultBean<*>?) {
                ToastUtils.showToast(msg)
            }
        })
    }

    private var playState = 0

    private var remark: String? = null

    private var catalogIndex: String? = null

    private var currentLessonId = 0

    private var liveTitle: String? = null

    private fun playPractice(currentLessonId: Int) {
        updatePracticeView()
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer)
            .setPracticeData(currentLessonId)
    }

    fun onEventMainThread(event: EventMessage) {
        when (event.code) {
            12 ->{//切换tab
                // Selects the third tab (index 2).
                findViewById<MyTabLayout>(R.id.tablayout).getTabAt(2)?.select()
            }
            2, 7 -> {               //重新请求详情
                loadLiveDetail()
            }
            22 -> {
                // The event data's string form is used as the play source and playback starts at
                // once.
                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setUp(event.data.toString())

                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).start()
            }
            33 -> {            //切换课件
                // The event data is an index into liveVideoBean.catalog; liveVideoBean must
                // already be loaded and the index must be in range, or this throws.
                val position = event.data as Int
                finishPosition = position
                currentLessonId = liveVideoBean!!.catalog[finishPosition].lessonId
                // Reset and clear the source before posting, so the deferred auto-start runs
                // against the new lesson.
                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).resetPlayer()
                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setUp("")


                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).post(Runnable {
                    if (UserSession.getInstance().isLogined) {
                        // The first matching branch wins. vipquanyi nonzero plays only if free or
                        // purchased, vip 3 or 5 always plays, vip 4 plays if free or purchased,
                        // isVip 1 never auto-plays, and the rest play if free or purchased.
                        when {
                            liveVideoBean!!.vipquanyi != 0 -> {
                                // 课程免费
                                when {
                                    liveVideoBean!!.price <= 0 -> findViewById<TxVideoPlayerControllerToAuth>(
                                        R.id.videoPlayer
                                    ).mCenterStart.performClick()
                                    liveVideoBean!!.purchased == 1 -> {// 购买过
                                        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).mCenterStart.performClick()
                                    }
                                    else -> {}
                                }
                            }

                            liveVideoBean!!.vip == 3 || liveVideoBean!!.vip == 5 -> {
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).mCenterStart.performClick()

                            }

                            liveVideoBean!!.vip == 4 -> {   // 4 购买可以观看VIP
                                when {
                                    liveVideoBean!!.price > 0 -> {             // 需要付费的，已购买查看
                                        if (liveVideoBean!!.purchased == 1) {        //   付费已购买
                                            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).mCenterStart.performClick()
                                        }
                                    }
                                    else -> findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).mCenterStart.performClick()
                                }


                            }
                            liveVideoBean!!.isVip == 1 -> {}   // VIP 其他情况不自动播放
                            liveVideoBean!!.price > 0 -> {             // 非VIP
                                if (liveVideoBean!!.purchased == 1) {        //   非VIP 付费已购买
                                    findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).mCenterStart.performClick()
                                }
                            }
                            else -> {        //非VIP 免费
                                findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).mCenterStart.performClick()
                            }
                        }
                    }
                })


            }
        }
    }

    fun onEventMainThread(event: UserUpdateEvent) {
        // Reloads the detail only for a logged-in user, so purchase and VIP fields reflect the new
        // account.
        if (UserSession.getInstance().isLogined) {
            loadLiveDetail()
        }
    }

    fun onEventMainThread(payEvent: WhatPayEvent) {
        // isFinished is cleared before handling, so a repeated flag 500 event is ignored until
        // isFinished is set true again.
        if (payEvent.flag == 500 && isFinished) {
            isFinished = false
            when (payEvent.code) {
                1 -> {     //支付成功
                    loadLiveDetail()
                    ToastUtils.showToast(this, "支付成功")
                    // Gift mode records the course id in valueList; otherwise the lesson id goes
                    // into keyList and q() runs.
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
                        q()
                    }
                }
                -1 -> ToastUtils.showToast(this, "支付失败")  //支付失败
                -2 -> ToastUtils.showToast(this, "用户取消支付")   //用户取消支付
            }
        } else if (payEvent.flag == 600) {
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

    private var isFinished = false

    private var savedState: Bundle? = null
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Expects fragments to hold the interaction fragment at index 1. While its gift panel is
        // shown, any key only hides the panel and is consumed.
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
        // The clock stops before reportProgress, so watchTime no longer grows while progress is
        // reported.
        handler.removeCallbacks(clockTask)
        reportProgress()
        EventBusHelper.unregister(this)
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).releasePlayer()
    }

    private var idleState = 0
    private val playingState = 0
    private val bufferingState = 0

    override fun onBackPressed() {
        // Each back press undoes one layer in order: leave full screen, then hide the sign-in
        // dialog, then close the activity.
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
}
