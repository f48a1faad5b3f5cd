package com.pelmevo.common.common.widget.textview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "send code" button: startCountDown() disables it and counts 60 seconds down in its text,
 * then it is enabled again with its first text; stopCountDown() ends the count at once.
 */
class CountDownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** A tap on the button while it is not counting. */
    fun interface OnCountDownClickListener : View.OnClickListener

    fun interface ClickListener : View.OnClickListener

    private var normalText: CharSequence? = null
    private var timer: CountDownTimer? = null

    fun startCountDown() {
        if (timer != null) return
        normalText = text
        isEnabled = false
        timer = object : CountDownTimer(COUNT_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
            }

            override fun onFinish() {
                stopCountDown()
            }
        }.start()
    }

    fun stopCountDown() {
        timer?.cancel()
        timer = null
        normalText?.let { text = it }
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        if (timer != null) stopCountDown()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val COUNT_MILLIS = 60_000L
    }
}
