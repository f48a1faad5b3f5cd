/*
 * Footer item that shows recommended projects in a vertical list with 15dp gaps between rows. The
 * list is set up once at construction, and setViewData replaces its contents on each call.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.frame.utils.Utils
import com.common.refreshviewlib.inter.InterItemView
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.databinding.WidgetMyProjectDataRecommendLayoutBinding
import adapters.ProjectCalendarAdapter

class MyProjectRecommendFooterView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), InterItemView {

    private val binding by lazy {
        WidgetMyProjectDataRecommendLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }
    private val projectAdapter by lazy {
        ProjectCalendarAdapter(context, enableAction=true)
    }
    /**
     * Reading binding here forces inflation during construction. binding and projectAdapter must
     * stay declared above this block, because their lazy delegates are not yet set when an init
     * block placed before them runs.
     */
    init {
        binding.listViewRecommend.let {
            it.layoutManager = MyLinearLayoutManager(context)
            it.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, context)))
            it.adapter = projectAdapter
        }
    }


    override fun onCreateView(item: ViewGroup?): View {
       return binding.root
    }

    override fun onBindView(view: View?) {
    }

    fun setViewData(recommendProjects: MutableList<ProjectBean>?) {
        // Clearing first means a null or empty list leaves the footer empty rather than keeping
        // older items.
        this.projectAdapter.clear()
        if (!recommendProjects.isNullOrEmpty()) {
            this.projectAdapter.addAll(recommendProjects)
        }
    }

}
