/*
 * Inflates the bottom interaction layout into this ConstraintLayout when constructed and adds no
 * behaviour of its own.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevo.zhiku.databinding.WidgetInteractiveBottomLayoutBinding

/**
 * 描述：直播间底部互动区域
 */
class InteractiveBottomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs){
    /**
     * attachToParent true makes the inflated views children of this layout, so no addView call
     * follows.
     */
    private val binding: WidgetInteractiveBottomLayoutBinding = WidgetInteractiveBottomLayoutBinding.inflate(
        LayoutInflater.from(context), this, true)
}
