/*
 * Shows a day, hour, minute and second countdown for a live session, along with reserve, sign-up
 * and permission buttons whose visibility follows a cover view type. startCountdown splits the
 * remaining milliseconds into four fields. A java.util.Timer then posts a message once a second to
 * a main-looper handler, which steps the fields down, redraws them and, on reaching zero, stops
 * the timer and calls onCountdownEnd. Detaching stops the timer and remembers whether it was
 * running, and reattaching restarts from the stored end time so time spent detached still counts.
 * Button taps are forwarded to onCoverClickListener.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.common.common.bean.zhiku.ReverseBean
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.WidgetLiveTimerLayoutBinding
import com.pelmevo.zhiku.ui.course.detail.CoverViewType
import listener.CoverClickListener
import java.util.Timer
import java.util.TimerTask

class LiveTimerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToRoot set to true, so the children are added to this layout. The
     * binding is first touched in init, so the views exist before listeners are set on them.
     */
    private val binding by lazy {
        WidgetLiveTimerLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    var onCoverClickListener: CoverClickListener? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Together with the next three fields, holds the remaining time on screen. They are written by
     * updateFromMillis, by startCountdown's negative case and by each handler tick.
     */
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    /**
     * Wall-clock time at which the countdown reaches zero, kept so that a reattach can work out
     * how much time is left.
     */
    private var endAtMillis = 0L
    /**
     * Set on detach when a countdown was running, and read once on the next attach.
     */
    private var resumeOnAttach = false
    /**
     * Bound to the main looper, so the text updates run on the UI thread even though the messages
     * come from the Timer's own thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                3004 -> {
                    decrementCountdown()
                    binding.countDownDay.text = days.toString()
                    binding.countDownHour.text = hours.toString()
                    binding.countDownMin.text = minutes.toString()
                    binding.countDownSec.text = seconds.toString()
                    // Checked after the decrement, so the last tick shows 0 0 0 0 before the timer
                    // stops and the listener is told.
                    if (seconds == 0L && days == 0L && hours == 0L && minutes == 0L) {
                        stopCountdown()
                        onCoverClickListener?.onCountdownEnd()
                    }
                }
            }
        }
    }

    init {
        binding.tvReserveStatus.setOnClickListener { onReserveClick(it) }
        binding.tvLiveAuth.setOnClickListener { onAuthClick(it) }
        binding.tvLiveSignUp.setOnClickListener { onSignUpClick(it) }
    }

    /**
     * Borrows down the units. For example, 1d 0h 0m 0s becomes 0d 23h 59m 59s.
     */
    private fun decrementCountdown() {
        seconds--
        if (seconds < 0) {
            seconds = 59
            minutes--
            if (minutes < 0) {
                minutes = 59
                hours--
                if (hours < 0) {
                    hours = 23
                    days--
                    if (days < 0) {
                        days = 0
                        hours = 0
                        minutes = 0
                        seconds = 0
                    }
                }
            }
        }
    }

    /**
     * 时间戳转换为天 时 分 秒
     */
    private fun updateFromMillis(diffMillis: Long) {
        // Example: 90061000 ms gives 1 day, leaving 3661000 ms. That gives 1 hour, leaving 61000
        // ms, then 1 minute and 1 second. Any leftover under one second is dropped.
        var temp = diffMillis
        val oneSecondMillis: Long = 1000
        val oneMinuteMillis = 60 * oneSecondMillis
        val oneHourMillis = 60 * oneMinuteMillis
        val oneDayMillis = 24 * oneHourMillis
        days = temp / oneDayMillis
        temp -= days * oneDayMillis
        hours = temp / oneHourMillis
        temp -= hours * oneHourMillis
        minutes = temp / oneMinuteMillis
        temp -= minutes * oneMinuteMillis
        seconds = temp / oneSecondMillis
    }

    fun startCountdown(endMillis: Long, startMillis: Long) {
        val diffMillis = endMillis - startMillis
        // A negative difference shows zeros and returns without scheduling. A difference of zero
        // still schedules, and its first tick ends at once.
        if (diffMillis < 0) {
            days = 0
            hours = 0
            minutes = 0
            seconds = 0
            binding.countDownDay.text = days.toString()
            binding.countDownHour.text = hours.toString()
            binding.countDownMin.text = minutes.toString()
            binding.countDownSec.text = seconds.toString()
            return
        }
        updateFromMillis(diffMillis)
        // Only the difference between the two arguments is used. The end is re-anchored to this
        // device's clock.
        endAtMillis = System.currentTimeMillis() + diffMillis
        if (timer == null) {
            timer = Timer()
        }
        // An existing timer or task is reused rather than replaced.
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    val message = Message.obtain()
                    message.what = 3004
                    handler.sendMessage(message)
                }
            }
        }
        if (timer != null) {
            // The first run has no delay, so the first tick already decrements. For example, a
            // 5000 ms difference shows 4 seconds at once.
            timer?.schedule(timerTask, 0, 1000)
        }
    }

    /**
     * Both objects are nulled because a cancelled java.util.Timer cannot schedule again, so the
     * next startCountdown must build new ones.
     */
    fun stopCountdown() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            // Recomputes the remaining time as the stored end minus now.
            startCountdown(endAtMillis, System.currentTimeMillis())
        }
    }

    override fun onDetachedFromWindow() {
        // Must be read before stopCountdown nulls the timer. Clearing the handler afterwards drops
        // ticks that were already posted, so none run while detached.
        resumeOnAttach = timer != null
        stopCountdown()
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * 预约状态
     */
    fun setReverseStatus(bean: ReverseBean?) {
        // A null bean leaves the button unchanged. An onoff of 1 gives the reserved style, and any
        // other value gives the reservable style.
        bean?.let {
            if (it.onoff == 1) {
                binding.tvReserveStatus.setBackgroundResource(R.drawable.shape_color_b2b5ba_r16)
                binding.tvReserveStatus.text = "已预约"
                binding.tvReserveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            } else {
                binding.tvReserveStatus.setBackgroundResource(R.drawable.shape_color_ffffff_r16)
                binding.tvReserveStatus.text = "预约"
                binding.tvReserveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0C95FF))
            }
        }
    }

    /**
     * Each branch shows a subset of the reserve, sign-up and permission buttons.
     */
    fun applyCoverViewType(coverViewType: CoverViewType, courseDetailBean: CourseDetailBean) {
        when (coverViewType) {
            CoverViewType.APPOINTMENT -> {
                /*预约*/
                binding.tvReserveStatus.visibility = VISIBLE
                binding.tvLiveSignUp.visibility = GONE
                binding.tvLiveAuth.visibility = GONE
            }

            CoverViewType.APPOINTMENT_SIGN -> {
                /*预约 + 签到*/
                binding.tvReserveStatus.visibility = VISIBLE
                binding.tvLiveSignUp.visibility = VISIBLE
                binding.tvLiveAuth.visibility = GONE
            }

            CoverViewType.SIGN -> {
                /*签到*/
                binding.tvReserveStatus.visibility = GONE
                binding.tvLiveSignUp.visibility = VISIBLE
                binding.tvLiveAuth.visibility = GONE
            }

            CoverViewType.APPOINTMENT_AUTH -> {
                /*预约 + 权限提示*/
                binding.tvReserveStatus.visibility = VISIBLE
                binding.tvLiveAuth.visibility = VISIBLE
                binding.tvLiveSignUp.visibility = GONE
            }

            CoverViewType.AUTH -> {
                /*权限提示*/
                binding.tvReserveStatus.visibility = GONE
                binding.tvLiveAuth.visibility = VISIBLE
                binding.tvLiveSignUp.visibility = GONE
            }

            CoverViewType.LIVE_SIGN -> {
                /*直播签到*/
                binding.tvReserveStatus.visibility = GONE
                binding.tvLiveSignUp.visibility = VISIBLE
                binding.tvLiveAuth.visibility = GONE
            }

            CoverViewType.LIVE_AUTH -> {
                /*直播无权限*/
                binding.tvReserveStatus.visibility = GONE
                binding.tvLiveAuth.visibility = VISIBLE
                binding.tvLiveSignUp.visibility = GONE
            }

            CoverViewType.LIVE_PLAYBACK_PROCESSING -> {
                /*直播回放处理中*/
                binding.tvReserveStatus.visibility = GONE
                binding.tvLiveAuth.visibility = GONE
                binding.tvLiveSignUp.visibility = GONE
            }

            else -> {
                // Any unlisted type hides the whole widget, but the reserve styling below is still
                // applied.
                this.visibility = GONE
            }
        }
        // Uses the same styling rule as setReverseStatus, driven by the course detail's onoff.
        if (courseDetailBean.onoff == 1) {
            binding.tvReserveStatus.setBackgroundResource(R.drawable.shape_color_b2b5ba_r16)
            binding.tvReserveStatus.text = "已预约"
            binding.tvReserveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        } else {
            binding.tvReserveStatus.setBackgroundResource(R.drawable.shape_color_ffffff_r16)
            binding.tvReserveStatus.text = "预约"
            binding.tvReserveStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0C95FF))
        }
    }

    /**
     * Each click handler ignores its view and forwards to the listener, doing nothing when none is
     * set.
     */
    private fun onReserveClick(view: View) {
        onCoverClickListener?.onReserve()
    }

    private fun onAuthClick(view: View) {
        onCoverClickListener?.onAuth()
    }

    private fun onSignUpClick(view: View) {
        onCoverClickListener?.onSignUp()
    }
}
