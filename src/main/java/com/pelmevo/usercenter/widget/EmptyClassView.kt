/*
 * Shows an empty-state message for a course type. The layout is inflated into this view in
 * onFinishInflate, so the view is meant to be created from XML; until that runs binding is null
 * and setType does nothing.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import course.CourseType
import com.pelmevo.usercenter.databinding.LayoutTeamClassEmptyBinding

class EmptyClassView : FrameLayout {
    private var binding: LayoutTeamClassEmptyBinding? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LayoutTeamClassEmptyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setType(type: CourseType) {
        binding?.textView?.apply {
            // The label from CourseType is appended to a fixed prefix.
            text = "暂无${type.label()}"
        }
    }
}
