/*
 * Shows how long a course can be previewed, given in seconds. In one mode it adds a colored,
 * tappable promotion. updateTryWatchLength records the length in tryLength and rebuilds the text,
 * and setTryWatchText swaps in a fixed in-progress text. Taps reach
 * onCoverClickListener.onTryWatchClick only while promotion text is shown.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevo.zhiku.databinding.WidgetTryWatchLengthLayoutBinding
import listener.CoverClickListener

class CourseTryWatchLengthWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding by lazy {
        WidgetTryWatchLengthLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
    var tryLength = 0

    var onCoverClickListener: CoverClickListener? = null

    // tryTime is given in seconds
    fun updateTryWatchLength(tryTime: Int, isVip: Boolean) {
        tryLength = tryTime
        if (isVip) {
            var text = "可试看"
            // From 60 up the length is shown in whole minutes by integer division, so 90 gives 1
            // minute and the extra 30 seconds are dropped. Below 60, for example 45, it is shown
            // in seconds.
            text += if (tryTime >= 60) {
                "${tryTime / 60}分钟"
            } else {
                "${tryTime}秒"
            }
            text += "，开通会员免费看"
            val span = SpannableString(text)
            // The color runs from the character after the full-width comma to the end, so only the
            // promotion part is tinted.
            span.setSpan(ForegroundColorSpan(Color.parseColor("#EABE7C")), span.indexOf('，') + 1, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvTryWatchLength.text = span
            binding.tvTryWatchLength.setOnClickListener {
                onCoverClickListener?.onTryWatchClick()
            }
        } else {
            val text = if (tryTime >= 60) {
                "可试看${tryTime / 60}分钟"
            } else {
                "可试看${tryTime}秒"
            }
            binding.tvTryWatchLength.text = text
            // Clearing the listener stops the plain text from forwarding taps.
            binding.tvTryWatchLength.setOnClickListener(null)
        }
    }

    fun setTryWatchText(isVip: Boolean){
        // With isVip false nothing changes, and the text and click listener stay as before.
        if(isVip){
            val text = "试看中，开通会员免费看"
            val span = SpannableString(text)
            span.setSpan(ForegroundColorSpan(Color.parseColor("#EABE7C")), span.indexOf('，') + 1, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvTryWatchLength.text = span
            binding.tvTryWatchLength.setOnClickListener {
                onCoverClickListener?.onTryWatchClick()
            }
        }
    }
}
