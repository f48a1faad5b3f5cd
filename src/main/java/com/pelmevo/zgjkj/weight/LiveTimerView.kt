/*
 * Shows a countdown to a live broadcast in days, hours and minutes. A Timer fires once a second
 * and posts a message to an inner Handler. The Handler decrements the unit fields through tickDown
 * and rewrites the layout's text views. When five minutes or less remain, the view switches to
 * fixed starting-soon text and stops ticking. Detaching stops the timer, and attaching restarts it
 * from the saved end time.
 */
package com.pelmevo.zgjkj.weight

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelmevo.zgjkj.R
import java.util.Timer
import java.util.TimerTask

class LiveTimerView(context: Context) :
    RelativeLayout(context) {
    private var secondsLeft = 0L
    private var minutesLeft = 0L
    private var hoursLeft = 0L
    private var daysLeft = 0L

    init {
        initView()
    }

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Wall-clock end time in milliseconds, so that a re-attached view resumes from the true
     * remaining span.
     */
    private var endAtMillis = 0L
    private var resumeOnAttach = false

    private val handler: TimerHandler = TimerHandler()

    /**
     * Created without a Looper argument, so its messages run on the thread that built the view;
     * this lets ticks from the timer thread update views.
     */
    private inner class TimerHandler : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 3004) {
                tickDown()
                val sb = StringBuilder()
                // Seconds are never shown and zero units are skipped, so 1 day, 0 hours and 30
                // minutes shows only the day and minute parts.
                if (daysLeft > 0) {
                    sb.append(daysLeft.toString() + "天")
                }
                if (hoursLeft > 0) {
                    sb.append(hoursLeft.toString() + "个小时")
                }
                if (minutesLeft > 0) {
                    sb.append(minutesLeft.toString() + "分钟")
                }
                // With no days or hours and five minutes or less left, the text stays fixed from
                // here on, because the timer is cancelled.
                if (daysLeft == 0L &&
                    hoursLeft == 0L &&
                    minutesLeft <= 5
                ) {
                    findViewById<TextView>(R.id.tv_tip).visibility = GONE
                    findViewById<TextView>(R.id.tv_timer).text = "直播即将开始"
                    findViewById<TextView>(R.id.tv_timer).textSize = 18f
                    cancelTimers()
                } else {
                    findViewById<TextView>(R.id.tv_timer).textSize = 12f
                    findViewById<TextView>(R.id.tv_tip).visibility = VISIBLE
                    findViewById<TextView>(R.id.tv_timer)
                        .text = sb.toString()
                }
                if (secondsLeft == 0L && daysLeft == 0L && hoursLeft == 0L && minutesLeft == 0L) {
                    cancelTimers()
                }
            }
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_livetimer, this, true)
    }

    fun showEnded() {
        findViewById<TextView>(R.id.tv_tip).visibility = GONE
        findViewById<TextView>(R.id.tv_timer).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_timer).text = "直播已结束 即将生成回放"
        findViewById<TextView>(R.id.tv_timer).textSize = 18f
    }

    /**
     * Borrows down the units. For example, 1h 0m 0s becomes 0h 59m 59s: seconds drop to -1 and
     * borrow a minute, then minutes drop to -1 and borrow an hour. Dropping below zero days sets
     * every unit to zero.
     */
    private fun tickDown() {
        //逐级借位，全部减完后归零
        secondsLeft--
        if (secondsLeft >= 0) return
        minutesLeft--
        secondsLeft = 59L
        if (minutesLeft >= 0) return
        hoursLeft--
        minutesLeft = 59L
        if (hoursLeft >= 0) return
        daysLeft--
        hoursLeft = 23L
        if (daysLeft < 0) {
            daysLeft = 0L
            hoursLeft = 0L
            minutesLeft = 0L
            secondsLeft = 0L
        }
    }

    private fun cancelTimers() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (timerTask != null) {
            timerTask!!.cancel()
            timerTask = null
        }
    }

    fun startCountdown(totalDuration: Long, currentTime: Long) {
        cancelTimers()
        // Keeps the absolute end time; onAttachedToWindow passes it back with the current time,
        // which yields the same end time.
        endAtMillis = System.currentTimeMillis() + totalDuration - currentTime
        setRemainingMillis(totalDuration - currentTime)
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    val message = Message.obtain()
                    message.what = 3004
                    handler.sendMessage(message)
                }
            }
        }
        // With a delay of 0, the first tick runs immediately, so the display starts one second
        // below the seeded span.
        timer?.schedule(timerTask, 0, 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            startCountdown(endAtMillis, System.currentTimeMillis())
        }
    }

    override fun onDetachedFromWindow() {
        // Remembers whether a countdown was still running, then drops any pending tick messages so
        // none reach a detached view.
        resumeOnAttach = timer != null
        cancelTimers()
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Example: 90061000 ms gives 1 day, the remainder 3661000 gives 1 hour, and the remainder
     * 61000 gives 1 minute and 1 second. A negative span leaves negative seconds, which the first
     * tickDown sets to zero.
     */
    private fun setRemainingMillis(remainingMillis: Long) {
        //总秒数
        var secondsLeft: Long = remainingMillis / 1000
        //总分钟
        var minutesLeft = secondsLeft / 60
        //总小时
        val hoursLeft = minutesLeft / 60
        //天
        daysLeft = hoursLeft / 24
        //除去天后剩余的毫秒
        minutesLeft = remainingMillis - daysLeft * 24 * 60 * 60 * 1000
        //小时
        this.hoursLeft = minutesLeft / 1000 / 60 / 60
        //除去小时后剩余的毫秒
        secondsLeft = minutesLeft - this.hoursLeft * 60 * 60 * 1000
        //分钟
        this.minutesLeft = secondsLeft / 1000 / 60
        //秒
        this.secondsLeft = (secondsLeft - this.minutesLeft * 60 * 1000) / 1000
    }
}
