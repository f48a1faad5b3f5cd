/*
 * Shows a days, hours, minutes and seconds countdown to a target time in epoch milliseconds, and
 * tells a listener when it reaches zero. startFrom and startFromString set the target and call
 * startCountdown. startCountdown rounds the remaining time up to a whole second, splits it into
 * the four fields and schedules a TimerTask every 1000 ms. The task runs on the Timer's thread and
 * only posts a message to CountdownHandler on the main looper, so tick always changes the text
 * views on the main thread. tick counts the fields down; when all are zero it calls cancelTimers
 * and fires onFinished.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelmevo.zhiku.databinding.WidgetDatetimeCountdownBinding
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask

class DatetimeCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Created on the first successful start and then reused; it holds this view only through a
     * WeakReference.
     */
    private var handler:CountdownHandler? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Defaults to the construction time, so onResume before any start normally finds a negative
     * diff and reports finished at once.
     */
    private var targetTime = System.currentTimeMillis()
    // 天、时、分、秒
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0

    /**
     * Called on the main thread from tick, or on the caller's thread from onResume.
     */
    var countdownListener: CountdownListener? = null

    /**
     * Inflation happens on first access and attaches the layout as a child of this FrameLayout.
     */
    private val binding: WidgetDatetimeCountdownBinding by lazy {
        WidgetDatetimeCountdownBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun interface CountdownListener {
        fun onFinished()
    }

    /**
     * Recomputes from the clock, so time spent paused is skipped rather than replayed tick by
     * tick.
     */
    fun onResume() {
        val diff = targetTime - System.currentTimeMillis()
        Log.d("TAG", "resume: ${diff}")
        if (diff < 0) {
            countdownListener?.onFinished()
        } else {
            startCountdown()
        }
    }


    private fun startCountdown() {
        try {
            val diff = targetTime - System.currentTimeMillis()
            // 取整到下一整秒
            val time = (diff / 1000) * 1000 + 1000
            Log.d("TAG", "active  diff:${diff}  time: ${time}")
            if (time > 0 && diff > 0) {
                if (handler == null) {
                    handler = CountdownHandler(WeakReference(this))
                }
                splitDuration(time)
                if (timer == null) {
                    timer = Timer()
                }
                // Cancelling the old task stops a restart from running two tick streams on the
                // same Timer.
                timerTask?.cancel()
                timerTask = object : TimerTask() {
                    override fun run() {
                        handler?.sendEmptyMessage(1)
                    }
                }
                // Zero delay makes the first tick run at once, so 6 s from the example above is
                // first displayed as 5.
                timer?.schedule(timerTask, 0, 1000)
            } else {
                days = 0
                hours = 0
                minutes = 0
                seconds = 0
                binding.apply {
                    countDownDay.text = days.toString()
                    countDownHour.text = hours.toString()
                    countDownMin.text = minutes.toString()
                    countDownSec.text = seconds.toString()
                }
            }
        }catch (ex:Exception){
            // The exception is discarded, and the countdown simply does not start.
            ex.toString()
        }

    }

    /**
     * Borrows through the fields, e.g. 1d 0h 0m 0s becomes 0d 23h 59m 59s; going below zero days
     * clamps every field to zero.
     */
    private fun tickDown() {
        --seconds
        if (seconds < 0) {
            --minutes
            seconds = 59
            if (minutes < 0) {
                minutes = 59
                --hours
                if (hours < 0) {
                    hours = 23
                    --days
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

    fun tick() {
        // The check runs before decrementing, so the all-zero display stays up for one tick before
        // onFinished.
        if (seconds == 0L && days == 0L && hours == 0L && minutes == 0L) {
            cancelTimers()
            countdownListener?.onFinished()
            return
        }
        tickDown()
        binding.apply {
            countDownDay.text = days.toString()
            countDownHour.text = hours.toString()
            countDownMin.text = minutes.toString()
            countDownSec.text = seconds.toString()
        }
    }

    /**
     * Example: 90061000 ms gives 90061 s, which is 1 day, 1 hour, 1 minute and 1 second.
     */
    private fun splitDuration(ms: Long) {
        seconds = ms / 1000
        days = seconds / 60 / 60 / 24
        hours = (seconds - days * 24 * 60 * 60) / 60 / 60
        minutes = (seconds - days * 24 * 60 * 60 - hours * 60 * 60) / 60
        seconds = (seconds - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60)
    }

    /**
     * Replaces the target; startCountdown cancels any running task and schedules a new one.
     */
    fun startFrom(time: Long) {
        targetTime = time
        Log.d("TAG", "countdown start")
        startCountdown()
    }

    fun startFromString(dateTime: String?) {
        if (dateTime == null) return
        try {
            // Parsed in the default locale and time zone; a null or unparsable string leaves the
            // current countdown untouched.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val time = sdf.parse(dateTime)!!.time
            startFrom(time)
        } catch (_: Exception) {
        }
    }

    /**
     * Also drops messages already queued, so no tick runs after cancelling. The Timer itself is
     * cancelled too; the next start creates a new one.
     */
    fun cancelTimers() {
        handler?.removeCallbacksAndMessages(null)
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    companion object {
        /**
         * As a nested class it holds no reference to the outer view, and it ignores the message
         * code.
         */
        class CountdownHandler(private val countDownView: WeakReference<DatetimeCountdownView>):
            Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                Log.d("TAG", "timer: run")
                countDownView.get()?.tick()
            }
        }
    }
}
