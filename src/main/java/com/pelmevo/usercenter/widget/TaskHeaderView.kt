/*
 * Supplies a header view for a list through InterItemView. The layout is inflated without
 * attaching it to this ConstraintLayout, and onCreateView returns its root. setData is the only
 * method that changes its contents: it shows the task's status description.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.common.refreshviewlib.inter.InterItemView
import com.pelmevo.common.common.bean.user.IntegralTaskBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.WidgetTaskHeaderLayoutBinding

class TaskHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), InterItemView {
	private var binding: WidgetTaskHeaderLayoutBinding =
			DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_task_header_layout, this, false)

	override fun onCreateView(parent: ViewGroup?): View = binding.root

	override fun onBindView(headerFooterView: View?) {

	}

	fun setData(taskBean: IntegralTaskBean) {
		// statusDes is parsed as HTML, so markup in it shows as styled text rather than literal
		// tags.
		binding.tvIntegralReceived.text = Html.fromHtml(taskBean.statusDes)
	}
}
