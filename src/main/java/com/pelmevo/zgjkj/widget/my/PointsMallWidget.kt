/*
 * Shows a horizontal strip of points-mall goods that stays hidden until setData is called. The
 * init block sets the layout manager and the spacing decoration, wires the check-more link and
 * hides the root. Each call to setData makes the strip visible and installs a new adapter for the
 * given list. A tap on a goods item hands its actionUrl to ActionHelper.
 */
package com.pelmevo.zgjkj.widget.my

import adapter.PunchGoodsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevo.common.common.bean.user.PunchGoodsBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zgjkj.databinding.WidgetPointsMallLayoutBinding
import decoration.SpaceItemDecoration
import action.ActionHelper
import user.UserManager
import router.RouteNavigator

class PointsMallWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val bindingLazy = lazy {
        WidgetPointsMallLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    private val binding by bindingLazy

    init {
        with(binding.listMallGoods) {
            layoutManager = MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration())
        }
        binding.tvCheckMore.setOnClickListener(::onCheckMoreClick)
        // The root stays hidden until setData supplies goods.
        binding.root.visibility = View.GONE
    }

    /**
     * Opens the integral center route, passing the user's scoreCenterUrl as the url extra. The
     * value is read at click time, not at construction.
     */
    private fun onCheckMoreClick(view: View) {
        RouteNavigator.getInstance()
            .build("/user_center/ui/user_integral_center")
            .withString("url", UserManager.appConfigHolder.userInfo.scoreCenterUrl)
            .navigation()
    }

    /**
     * The strip becomes visible even when list is null or empty, because the list goes to the
     * adapter unchecked. A later call replaces the previous adapter.
     */
    fun setData(list: List<PunchGoodsBean>?) {
        binding.root.visibility = View.VISIBLE
        val pointsMallAdapter = PunchGoodsAdapter(context, list)
        binding.listMallGoods.adapter = pointsMallAdapter
        // The listener is attached to this new adapter, so positions index into the list that was
        // just passed in.
        pointsMallAdapter.setOnItemClickListener { position ->
            val punchGoodsBean = pointsMallAdapter.allData[position] as PunchGoodsBean
            val actionUrl = punchGoodsBean.actionUrl

            // Items without an actionUrl ignore the tap.
            if (actionUrl != null) ActionHelper.handleAction(actionUrl, context)
        }
    }

}
