/*
 * Supplies a header item for a refresh-capable list through InterItemView: onCreateView hands back
 * the root of a separately inflated header layout, not this ConstraintLayout itself. Because
 * onBindView is empty, the header shows only the fixed content of its layout.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.refreshviewlib.inter.InterItemView
import com.pelmevo.usercenter.databinding.HeaderBookShelfLayoutBinding

class BookShelfHeaderView : ConstraintLayout, InterItemView {
    // Inflated without attaching; the root is handed out through onCreateView
    private val binding by lazy {
        HeaderBookShelfLayoutBinding.inflate(LayoutInflater.from(context), this, false)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    override fun onCreateView(parent: ViewGroup?): View {
        return binding.root
    }

    /**
     * Nothing is bound, so the header is the same on every bind.
     */
    override fun onBindView(view: View?) {
    }
}
