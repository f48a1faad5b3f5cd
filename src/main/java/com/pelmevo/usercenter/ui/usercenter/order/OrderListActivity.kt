/*
 * Hosts three order lists in a ViewPager2, one OrderListFragment per tab, with a MagicIndicator
 * navigator above it. The two are kept in step in both directions. Tapping a tab moves the pager,
 * and the pager's page callback forwards scroll, state and selection events to the indicator. The
 * tab labels and the fragment indices 0, 1 and 2 are paired by list position, so adding a tab
 * means extending both lists in the same order. The activity closes itself once the user is no
 * longer logged in.
 */
package com.pelmevo.usercenter.ui.usercenter.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.usercenter.databinding.ActivityOrderListBinding
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import user.UserManager
import pager.CollectPagerAdapter
import indicator.CollectIndicatorAdapter

@Route(path = "/user_center/ui/order_list", name = "订单列表")
class OrderListActivity : CommonExActivity<ActivityOrderListBinding, OrderListViewModel>() {
    override fun initEventAndData() {

        val commonNavigator = CommonNavigator(this)
        val list = arrayListOf("全部", "学院", "智库")
        val listener: NavigatorClickListener<Int> = object : NavigatorClickListener<Int> {
            override fun onItemClick(position: Int) {
                // Passing false jumps directly to the page instead of animating through the pages
                // in between.
                binding.orderViewpager.setCurrentItem(position, false)
            }
        }
        val adapter = CollectIndicatorAdapter(list, listener)
        commonNavigator.adapter = adapter
        // Adjust mode spreads the three titles across the indicator's full width instead of
        // letting them scroll.
        commonNavigator.isAdjustMode = true
        binding.orderIndicator.setNavigator(commonNavigator)
        val arrayListOf = arrayListOf(OrderListFragment.newInstance(0), OrderListFragment.newInstance(1), OrderListFragment.newInstance(2))
        val adapter2 = CollectPagerAdapter(this, arrayListOf)
        binding.orderViewpager.adapter = adapter2
        binding.orderViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.orderIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.orderIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.orderIndicator.onPageSelected(position)
            }
        })
        // Raise the inner RecyclerView's touch slop so horizontal paging is less sensitive
        try {
            // mRecyclerView and mTouchSlop are private fields of the library classes, so if either
            // lookup fails, the catch leaves the default slop in place and paging keeps its normal
            // sensitivity.
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val recyclerView = field[binding.orderViewpager]
            val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlop.isAccessible = true
            val slop = touchSlop[recyclerView] as Int
            // For example, a slop of 8 px becomes 32 px, so a finger must travel four times
            // farther before a drag starts paging.
            touchSlop[recyclerView] = slop * 4
        } catch (ignored: Exception) {
        }
    }
    override fun loginChanged() {
        if (!UserManager.config().isLogin) finish()
    }
    override fun getLoadSirView(): View? {
        return null
    }
}
