/*
 * Supplies a fixed footer view for a list through InterItemView. The layout is inflated with
 * attachToRoot false, so its root is not added to this ConstraintLayout. onCreateView hands that
 * root back, and onBindView leaves it unchanged.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.common.refreshviewlib.inter.InterItemView
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.WidgetTaskFooterLayoutBinding

class TaskFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), InterItemView {
    private var binding: WidgetTaskFooterLayoutBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_task_footer_layout, this, false)

    override fun onCreateView(parent: ViewGroup?): View = binding.root

    override fun onBindView(headerFooterView: View?) {

    }
}
