/*
 * Wraps a centered play area whose text is set by setCourseCenterData. Taps on it are forwarded to
 * onCoverClickListener.onCoverClick, and nothing happens while that listener is null.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevo.zhiku.databinding.WidgetCenterStartLayoutBinding
import listener.CoverClickListener

class CourseCenterStartWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding by lazy {
        WidgetCenterStartLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    }

    var onCoverClickListener: CoverClickListener? = null

    init {
        // Reading binding here forces the lazy inflation during construction.
        binding.clCenterPlay.setOnClickListener {
            onCoverClickListener?.onCoverClick()
        }
    }

    fun setCourseCenterData(centerText: String) {
        binding.tvCenterPlay.text = centerText
    }
}
