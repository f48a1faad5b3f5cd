/*
 * Shows a cover over a meeting live stream, chosen from the bound entry and the login state.
 * bindMeetingLive is the entry point. It either hides the cover and calls onHide, or it shows one
 * of two panels. The guide panel holds a countdown, a looping live animation and an auth or login
 * button. The not-conform panel holds a single message. bindMeetingLive stores the entry in
 * meetingDetails, and the condition-button click handler and showNoWatchPermission read it later,
 * so a bind must come first for them to act on it. The widget listens to its own countdown view
 * and passes the finish on to the listener, and the show* methods let callers switch straight to a
 * message panel.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.frame.utils.DateUtil
import com.pelmevo.common.common.bean.zhiku.MeetingLiveDetailsBean
import com.pelmevo.zhiku.databinding.WidgetMeetingLiveCoverLayoutBinding
import live.LiveConditionChecker
import user.UserManager
import listener.CoverClickListener

class MeetingLiveCoverWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DatetimeCountdownView.CountdownListener {

    /**
     * Inflates into this layout with attach set to true. The first access, in init, builds the
     * views before any bind or click can reach them.
     */
    private val binding by lazy {
        WidgetMeetingLiveCoverLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Read at the moment of each event, so it can be set after construction. While it is null,
     * clicks, onHide and countdown-finished signals are dropped.
     */
    var onCoverClickListener: CoverClickListener? = null

    /**
     * The last entry given to bindMeetingLive, which stays null until the first bind.
     */
    private var meetingDetails: MeetingLiveDetailsBean.Entry? = null

    init {
        binding.apply {
            imageBackBtn.setOnClickListener { onCoverClickListener?.onCoverBackClick() }
            imageContactService.setOnClickListener { onCoverClickListener?.onServiceClick() }
            imageCollect.setOnClickListener { onCoverClickListener?.onCollectClick() }
            imageShare.setOnClickListener { onCoverClickListener?.onCoverShareClick() }
            // Certification is checked before login, so an entry needing both routes to onAuthClick.
            // Before the first bind meetingDetails is null and a tap does nothing.
            tvLiveCondition.setOnClickListener {
                meetingDetails?.let {
                    when {
                        LiveConditionChecker.needsCertification(it) -> onCoverClickListener?.onAuthClick()
                        LiveConditionChecker.needsLogin(it) -> onCoverClickListener?.onLoginClick()
                    }
                }
            }

            /** 监听倒计时组件变化 **/
            countDownLiveSoon.countdownListener = this@MeetingLiveCoverWidget
        }
    }


    /**
     * Switches to the guide panel, then sets the status views. Status 0 shows a countdown or a
     * waiting note, status 1 shows the looping live animation, and any other status hides all of
     * them.
     */
    private fun updateLiveSoonState(meetingLiveDetailsBean: MeetingLiveDetailsBean.Entry) {
        binding.clGuideConform.visibility = View.VISIBLE
        binding.clConditionNotConform.visibility = View.GONE

        when (meetingLiveDetailsBean.status) {
            0 -> {
                binding.tvLiveSoon.visibility = View.VISIBLE
                binding.tvLiveSoon.text = "距离本场直播开始还有"
                binding.llLiveOnAirGuideConform.visibility = View.INVISIBLE
                // 倒计时
                binding.countDownLiveSoon.visibility = View.VISIBLE
                // Cancelling before a possible startFrom keeps a countdown from an earlier bind
                // from running on beside the new one.
                binding.countDownLiveSoon.cancelTimers()
                // 根据startTime 来决定具体展示内容，如果当前时间已经超过直播开始时间，则展示“直播还未开始，请耐心等待”，否则展示倒计时
                val startTime = DateUtil.str2Date(meetingLiveDetailsBean.startTime)
                val startTimeMills = DateUtil.getMillis(startTime)
                // For example, a start time one minute in the past is smaller than now, so the
                // countdown is hidden and the waiting note is shown. A start one hour ahead
                // instead starts the countdown from that instant.
                if (startTimeMills < System.currentTimeMillis()) {
                    binding.tvLiveSoon.visibility = View.INVISIBLE
                    binding.countDownLiveSoon.visibility = View.INVISIBLE
                    binding.tvLiveStatus.visibility = View.VISIBLE
                    binding.tvLiveStatus.text = "直播还未开始，请耐心等待"
                } else {
                    binding.tvLiveStatus.visibility = View.GONE
                    binding.countDownLiveSoon.startFrom(startTimeMills)
                }
            }
            1 -> {
                // Cancelled here so that a countdown started by an earlier status-0 bind cannot
                // later fire onFinished while the stream is live.
                binding.countDownLiveSoon.cancelTimers()
                binding.tvLiveStatus.visibility = View.GONE
                binding.tvLiveSoon.visibility = View.INVISIBLE
                binding.countDownLiveSoon.visibility = View.INVISIBLE
                binding.llLiveOnAirGuideConform.visibility = View.VISIBLE
                binding.lottieLiveLavGuideConform.visibility = View.VISIBLE
                binding.lottieLiveLavGuideConform.setAnimation("lottie/lottie_live_ing.json")
                // In Lottie, a repeat count of -1 means an infinite loop, so the live indicator
                // keeps playing until it is hidden.
                binding.lottieLiveLavGuideConform.repeatCount = -1
                binding.lottieLiveLavGuideConform.playAnimation()
                binding.tvLiveOnAirGuideConform.text = "直播中"
            }
            else -> {
                // For any other status the guide panel stays visible, but only the condition
                // button, if any, is left to show.
                binding.countDownLiveSoon.cancelTimers()
                binding.tvLiveStatus.visibility = View.GONE
                binding.tvLiveSoon.visibility = View.INVISIBLE
                binding.countDownLiveSoon.visibility = View.INVISIBLE
                binding.llLiveOnAirGuideConform.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 绑定会议直播
     */
    fun bindMeetingLive(meetingLiveDetailsBean: MeetingLiveDetailsBean.Entry) {
        // Stored before anything else so that the condition-button handler and
        // showNoWatchPermission see this entry and not an older one.
        this.meetingDetails = meetingLiveDetailsBean
        // The share icon appears only when shareInfoEnabled is 1 and all four share fields are
        // non-empty. A missing shareImageUrl alone, for example, hides it.
        binding.imageShare.visibility =
            if (meetingLiveDetailsBean.shareInfoEnabled == 1 &&
                !meetingLiveDetailsBean.shareTitle.isNullOrEmpty() &&
                !meetingLiveDetailsBean.shareDescription.isNullOrEmpty() &&
                !meetingLiveDetailsBean.shareUrl.isNullOrEmpty() &&
                !meetingLiveDetailsBean.shareImageUrl.isNullOrEmpty()
            )
                VISIBLE else GONE

        // For a logged-out user the checks run in order: certification, then login, then status 0,
        // and anything else hides the cover. An entry that needs both certification and login
        // therefore shows the auth button.
        if (!UserManager.ConfigHolder.getInstance().isLogin()) {
            when {
                // 需要认证
                LiveConditionChecker.needsCertification(meetingLiveDetailsBean) -> {
                    this@MeetingLiveCoverWidget.visibility = View.VISIBLE
                    updateLiveSoonState(meetingLiveDetailsBean)
                    binding.tvLiveCondition.visibility = View.VISIBLE
                    binding.tvLiveCondition.text = "去认证"
                }
                // 需要登录
                LiveConditionChecker.needsLogin(meetingLiveDetailsBean) -> {
                    this@MeetingLiveCoverWidget.visibility = View.VISIBLE
                    updateLiveSoonState(meetingLiveDetailsBean)
                    binding.tvLiveCondition.visibility = View.VISIBLE
                    binding.tvLiveCondition.text = "去登录"
                }
                // 未开始直播
                meetingLiveDetailsBean.status == 0 -> {
                    // This repeats the status-0 steps of updateLiveSoonState inline, and also
                    // hides the condition button because neither auth nor login is required.
                    this@MeetingLiveCoverWidget.visibility = View.VISIBLE
                    binding.clGuideConform.visibility = View.VISIBLE
                    binding.clConditionNotConform.visibility = View.GONE
                    binding.tvLiveSoon.visibility = View.VISIBLE
                    binding.tvLiveSoon.text = "距离本场直播开始还有"
                    binding.llLiveOnAirGuideConform.visibility = View.INVISIBLE
                    // 倒计时
                    binding.countDownLiveSoon.visibility = View.VISIBLE
                    binding.countDownLiveSoon.cancelTimers()
                    // 根据startTime 来决定具体展示内容，如果当前时间已经超过直播开始时间，则展示“直播还未开始，请耐心等待”，否则展示倒计时
                    val startTime = DateUtil.str2Date(meetingLiveDetailsBean.startTime)
                    val startTimeMills = DateUtil.getMillis(startTime)
                    if (startTimeMills < System.currentTimeMillis()) {
                        binding.tvLiveSoon.visibility = View.INVISIBLE
                        binding.countDownLiveSoon.visibility = View.INVISIBLE
                        binding.tvLiveStatus.visibility = View.VISIBLE
                        binding.tvLiveStatus.text = "直播还未开始，请耐心等待"
                    } else {
                        binding.tvLiveStatus.visibility = View.GONE
                        binding.countDownLiveSoon.startFrom(startTimeMills)
                    }
                    binding.tvLiveCondition.visibility = View.GONE
                }
                // 其他
                else -> {
                    // Hiding also tells the listener, so the caller can reveal the player under
                    // the cover.
                    this@MeetingLiveCoverWidget.visibility = View.GONE
                    onCoverClickListener?.onHide()
                }
            }
        } else {
            // 判断白名单是否启用
            if (meetingLiveDetailsBean.whitelistEnabled == 1) {
                //显示无观看权限
                if (LiveConditionChecker.isInWhitelist(meetingLiveDetailsBean)) {
                    // When the whitelist is on, membership alone decides: a listed user sees no
                    // cover, and anyone else gets the no-permission panel. canWatch is not checked
                    // on this path.
                    this@MeetingLiveCoverWidget.visibility = View.GONE
                    onCoverClickListener?.onHide()
                } else {
                    showNoWatchPermission()
                }
            } else {
                // With the whitelist off, canWatch decides whether the cover hides. Otherwise the
                // cover stays up, and the branch below picks the auth button, a plain guide panel
                // or the not-conform panel.
                if (LiveConditionChecker.canWatch(meetingLiveDetailsBean)) {
                    this@MeetingLiveCoverWidget.visibility = View.GONE
                    onCoverClickListener?.onHide()
                } else {
                    this@MeetingLiveCoverWidget.visibility = View.VISIBLE
                    when {
                        // 需要认证
                        LiveConditionChecker.needsCertification(meetingLiveDetailsBean) -> {
                            updateLiveSoonState(meetingLiveDetailsBean)
                            binding.tvLiveCondition.visibility = View.VISIBLE
                            binding.tvLiveCondition.text = "去认证"
                        }
                        // Reached when canWatch is false but meetsCondition is true. The guide
                        // panel shows the stream's status without any button.
                        LiveConditionChecker.meetsCondition(meetingLiveDetailsBean) -> {
                            updateLiveSoonState(meetingLiveDetailsBean)
                            binding.tvLiveCondition.visibility = View.GONE
                        }
                        // 不符合直播认证要求
                        else -> {
                            // Neither condition holds, so the message panel replaces the guide
                            // panel. The live indicator is shown in it only for status 1.
                            binding.clGuideConform.visibility = View.GONE
                            binding.clConditionNotConform.visibility = View.VISIBLE
                            if (meetingLiveDetailsBean.status == 1) {
                                binding.llLiveOnAir.visibility = View.VISIBLE
                                binding.lottieLiveLav.visibility = View.VISIBLE
                                binding.lottieLiveLav.setAnimation("lottie/lottie_live_ing.json")
                                binding.lottieLiveLav.repeatCount = -1
                                binding.lottieLiveLav.playAnimation()
                                binding.tvLiveOnAir.text = "直播中"
                            } else {
                                binding.llLiveOnAir.visibility = View.INVISIBLE
                            }
                            binding.tvLiveConditionNotConform.text = "您不符合直播认证要求"
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the status from the stored entry, not from an argument. If no bind has happened,
     * null?.status is not 1, so the live indicator stays invisible.
     */
    fun showNoWatchPermission() {
        this@MeetingLiveCoverWidget.visibility = View.VISIBLE
        binding.clGuideConform.visibility = View.GONE
        binding.clConditionNotConform.visibility = View.VISIBLE
        if (meetingDetails?.status == 1) {
            binding.llLiveOnAir.visibility = View.VISIBLE
            binding.lottieLiveLav.visibility = View.VISIBLE
            binding.lottieLiveLav.setAnimation("lottie/lottie_live_ing.json")
            binding.lottieLiveLav.repeatCount = -1
            binding.lottieLiveLav.playAnimation()
            binding.tvLiveOnAir.text = "直播中"
        } else {
            binding.llLiveOnAir.visibility = View.INVISIBLE
        }
        binding.tvLiveConditionNotConform.text = "您没有本直播的观看权限"
    }

    /**
     * This hides the live indicator whatever the status, unlike showNoWatchPermission.
     */
    fun showReplayGenerating() {
        this@MeetingLiveCoverWidget.visibility = View.VISIBLE
        binding.clGuideConform.visibility = View.GONE
        binding.clConditionNotConform.visibility = View.VISIBLE
        binding.llLiveOnAir.visibility = View.INVISIBLE
        binding.tvLiveConditionNotConform.text = "回放生成中，请您耐心等待"
    }

    /** The live has no play address (or VOD auth): the cover stays up with the note. */
    fun showEmptySource() {
        this@MeetingLiveCoverWidget.visibility = View.VISIBLE
        binding.clGuideConform.visibility = View.GONE
        binding.clConditionNotConform.visibility = View.VISIBLE
        binding.llLiveOnAir.visibility = View.INVISIBLE
        binding.tvLiveConditionNotConform.text = "暂无直播源，请稍后再试"
    }

    /** The play address could not be had: the cover stays up with the note. */
    fun showSourceError() {
        this@MeetingLiveCoverWidget.visibility = View.VISIBLE
        binding.clGuideConform.visibility = View.GONE
        binding.clConditionNotConform.visibility = View.VISIBLE
        binding.llLiveOnAir.visibility = View.INVISIBLE
        binding.tvLiveConditionNotConform.text = "直播源获取失败，请稍后重试"
    }

    /**
     * 倒计时结束
     */
    override fun onFinished() {
        // This is the only way the caller learns that the start instant has been reached, for
        // example to fetch the entry again and rebind.
        onCoverClickListener?.onCountdownFinished()
    }

    /**
     * 提供给外部调用
     */
    fun pauseCountdown() {
        binding.countDownLiveSoon.onResume()
    }

    /**
     * 提供给外部调用，取消倒计时
     */
    fun startCountdown() {
        // Like the cancel before each start in the bind paths, this leaves the countdown idle
        // until a later status-0 bind starts it again.
        binding.countDownLiveSoon.cancelTimers()
    }
}
