/*
 * Shows the trial-viewing state of a live stream. It shows either the remaining trial time with a
 * free-trial button, or a trial-ended prompt with a free-membership button. Each call to
 * updateTryStatus rewrites the texts, the colours and the action button's click handler, and all
 * taps are forwarded to onCoverClickListener.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.WidgetLiveTryLayoutBinding
import listener.CoverClickListener

class LiveTryWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding by lazy {
        WidgetLiveTryLayoutBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    var onCoverClickListener: CoverClickListener? = null

    init {
        binding.llTryWatchDesc.setOnClickListener { onTryDescClick(it) }
    }

    /**
     * Treats time as seconds. Below 60 it is shown as seconds, otherwise as whole minutes by
     * integer division. For example, 59 shows 59 seconds and 150 shows 2 minutes.
     */
    fun updateTryStatus(time: Int, isFinish: Boolean) {
        if (isFinish) {
            binding.tvLiveTyrStatus.text = "试看结束，"
            binding.tvLiveTryVip.text = "领会员观看完整版"
            binding.tvLiveTryAction.setBackgroundResource(R.drawable.shape_color_eabe7c_r16)
            binding.tvLiveTryAction.setTextColor(ContextCompat.getColor(context, R.color.color_794E31))
            binding.tvLiveTryAction.text = "免费领30天会员"
            // Setting the listener on every call replaces the previous one, so the button always
            // acts on the latest state.
            binding.tvLiveTryAction.setOnClickListener { onFreeVipClick(it) }
        } else {
            binding.tvLiveTyrStatus.text = if (time < 60) {
                "可试看${time}秒，"
            } else {
                "可试看${(time / 60)}分钟，"
            }
            binding.tvLiveTryVip.text = "开通会员免费看"
            binding.tvLiveTryAction.setBackgroundResource(R.drawable.shape_color_0c95ff_r16)
            binding.tvLiveTryAction.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            binding.tvLiveTryAction.text = "免费试看"
            binding.tvLiveTryAction.setOnClickListener { onTryFreeClick(it) }
        }
    }

    private fun onTryDescClick(view: View) {
        onCoverClickListener?.onTryDesc()
    }

    /**
     * Sends the same onTryDesc callback as the description row.
     */
    private fun onFreeVipClick(view: View) {
        onCoverClickListener?.onTryDesc()
    }

    private fun onTryFreeClick(view: View) {
        onCoverClickListener?.onTryFree()
    }
}
