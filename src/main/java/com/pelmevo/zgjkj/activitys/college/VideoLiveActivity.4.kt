package com.pelmevo.zgjkj.activitys.college

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.LivePushBean
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean
import com.pelmevo.zgjkj.beans.college.LiveVideoBean
import com.pelmevo.zgjkj.report.ReportEvent
import com.pelmevo.zgjkj.report.ReportSender
import com.pelmevo.zgjkj.utils.ToastUtils
import com.pelmevo.zgjkj.utils.event.EventBusHelper
import com.pelmevo.zgjkj.weight.LiveTimerView
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerControllerToAuth
import io.reactivex.disposables.Disposable

class VideoLiveActivity : BaseActivity(), TxVideoPlayerControllerToAuth.ControllerCallBack,
    TxVideoPlayerControllerToAuth.PlayerActionListener,
    TxVideoPlayerControllerToAuth.ModeChangeListener, TxVideoPlayerControllerToAuth.StateChangeListener {

    companion object Launcher {
        fun start(context: Context, liveId: Int) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            // An empty catalogIndex is passed so the extra is always present.
            intent.putExtra("catalogIndex", "")
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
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

    private var liveVideoBean: LiveVideoBean? = null
    private var controller: LiveTimerView? = null
    private var lastPosition = 0
    private var finishPosition = 0
    private var playMode = 0
    private var bufferedTime = 0

    val handler: Handler = LiveMessageHandler()

    // Adds one second to the counter and schedules itself again
    private var clockTask: Runnable = object : Runnable {
        override fun run() {
            // pageIndex counts milliseconds of play, for example five ticks give 5000. It returns
            // to 0 only after a progress push succeeds.
            pageIndex = pageIndex + 1000
            handler.postDelayed(this, 1000L)
        }
    }
    var pageIndex = 0

    private fun openVipPage() {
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

    override fun onStateChange(state: Int) {
        when (state) {
            -1 -> {
                controller?.visibility = View.GONE
            }
            2 -> {
                handler.postDelayed(clockTask, 1000)
            }
            7 -> {
                // The clock stops before reporting, so pageIndex does not grow while the push is
                // pending.
                handler.removeCallbacks(clockTask)
                reportProgress()
                // Lessons advance automatically only when the catalog holds more than one entry.
                // finishPosition is the index of the next lesson: with three entries, finishing
                // the first plays catalog[1], and finishing the third gives 3, so playback stops.
                if (liveVideoBean?.catalog!!.size > 1) {
                    finishPosition++
                    EventBusHelper.postEvent(33, finishPosition)
                    if (finishPosition < liveVideoBean?.catalog!!.size) {
                        var catalogBean: CollegeCurriculumDetailsBean.DatasBean.CatalogBean =
                            liveVideoBean!!.catalog[finishPosition]
                        currentLessonId = catalogBean.lessonId
                        playNextLesson()
                    }
                }
            }
        }
    }

    override fun onModeChange(mode: Int) {
        // Only modes 11 and 10 post a code; other modes post nothing.
        if (mode == 11) {
            EventBusHelper.postCode(18)
        } else if (mode == 10) {
            EventBusHelper.postCode(17)
        }
    }

    private fun updatePracticeView() {
        liveVideoBean?.let {
            // With status 0, practice shows unless playMode is 3, and tvSubScribe is left as it
            // is. Any other status, or no bean, hides both.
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


    private var coursewareTabType = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // coursewareTabType is stored under catalogKey, which is CATALOGINDEX.
        outState.putInt(catalogKey, coursewareTabType)
    }


    private val catalogKey: String = CATALOGINDEX
    private var catalogIndex2: String? = null
    private var currentLessonId: Int =0
    private var remark: String? = null

    fun reportProgress() {
        // Nothing is sent until lastPosition is positive.
        if (lastPosition > 0) {
            // bufferedTime is 1 only in play mode 3; every other mode sends 0.
            bufferedTime = if (playMode != 3)
                0 else
                1
            ApiRepository.getInstance().pushLive(liveVideoBean!!.lessonId, lastPosition, bufferedTime)
                    .subscribe(object : NetGenericityObserver<LivePushBean>(this@VideoLiveActivity) {
                        override fun onFail(code: Int, msg: String, bean: NetResultBean<*>?) {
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
}
