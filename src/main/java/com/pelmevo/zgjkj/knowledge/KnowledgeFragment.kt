/*
 * Builds the knowledge screen as a three-title indicator above a ViewPager2 of ZhikuTabs pages,
 * with the two kept in step in both directions. Tapping an indicator title sets the pager's
 * current item. A page-change callback forwards every scroll state, offset and selection back to
 * the indicator. The pager opens on its middle page and can be switched by a ChangeTabEvent whose
 * tabType is 1. The search view opens a search route, guarded against double taps.
 */
package com.pelmevo.zgjkj.knowledge

import pager.CollectPagerAdapter as CoursePermission
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.utils.ButtonUtils
import com.pelmevo.common.common.acfg.CommonFragment
import com.pelmevo.common.common.event.ChangeTabEvent
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.FragmentKnowledgeBinding
import com.pelmevo.zhiku.ui.fragment.ZhikuTabs
import indicator.CollectIndicatorAdapter
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KnowledgeFragment : CommonFragment<FragmentKnowledgeBinding, KnowledgeViewModel>(), View.OnClickListener {
    override fun initView() {
        binding.tvSearch.setOnClickListener(this)
        val commonNavigator = CommonNavigator(requireContext())
        // The titles here and tabList below must have the same order and length, because an
        // indicator index is used directly as a pager position.
        val indicatorAdapter = CollectIndicatorAdapter(listOf("文档", "课程", "电子书"), object : NavigatorClickListener<Int> {
            override fun onItemClick(index: Int) {
                binding.knowledgeViewPager.currentItem = index
            }
        })
        indicatorAdapter.setTextBold(true)
        indicatorAdapter.setTextSize(18f)
        commonNavigator.adapter = indicatorAdapter
        binding.knowledgeTabIndicator.setNavigator(commonNavigator)

        val tabList = arrayListOf(
            ZhikuTabs.newInstance("1", "文档"),
            ZhikuTabs.newInstance("2", "课程"),
            ZhikuTabs.newInstance("3", "电子书")
        )
        val courseFragmentAdapter = CoursePermission(this, tabList)
        binding.knowledgeViewPager.adapter = courseFragmentAdapter
        // Forwarding all three callbacks lets the indicator's highlight and sliding offset follow
        // both swipes and programmatic page changes.
        binding.knowledgeViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.knowledgeTabIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.knowledgeTabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.knowledgeTabIndicator.onPageSelected(position)
            }
        })

        // Passing false jumps to the second page without animation. This call has to come after
        // the adapter is set, or there are no pages to select.
        binding.knowledgeViewPager.setCurrentItem(1, false)

        // 通过反射将 ViewPager2 内部 RecyclerView 的 mTouchSlop 加倍,降低横向滑动的灵敏度
        try {
            // The private fields are read by name. If either one is absent, the exception is
            // caught and the default slop stays. Example: a slop of 8 px would become 16.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.knowledgeViewPager)

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField[recyclerView] = touchSlop * 2
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTabEvent(changeTabEvent: ChangeTabEvent) {
        // Events of any other tabType are ignored, and tabIndex is used directly as the page
        // position.
        if (changeTabEvent.tabType == 1) {
            binding.knowledgeViewPager.setCurrentItem(changeTabEvent.tabIndex, false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_knowledge
    }

    override fun getViewModel(): KnowledgeViewModel? {
        return null
    }

    override fun getLoadingView(): View? {
        return null
    }

    override fun onClick(v: View) {
        // A tap that follows too quickly after the previous one is dropped before any navigation.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.tv_search -> {
                // The string must match the route the search screen registers with ARouter.
                ARouter.getInstance().build("/user_center/ui/search").navigation()
            }
        }
    }
}
