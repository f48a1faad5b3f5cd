/*
 * Hosts a six-tab favourites screen: a CommonNavigator tab strip sits above a ViewPager2 whose
 * pages are CollectListFragment instances, one per kind. Tapping a tab moves the pager, and the
 * pager's scroll callbacks are passed on to the indicator so the two stay in step. Tab titles and
 * fragments are matched only by list index, so both lists must keep the same order. After the
 * wiring, reflection enlarges the touch slop of the pager's inner RecyclerView.
 */
package com.pelmevo.usercenter.ui.usercenter.collect

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.model.BaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityCollectBinding
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.CollectPagerAdapter
import indicator.CollectIndicatorAdapter

/**
 * 收藏
 */
@Route(path = "/user_center/ui/collect_list", name = "收藏列表")
class CollectActivity : CommonActivity<ActivityCollectBinding, MvvmBaseViewModel<BaseModel<Any>>>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_collect
    }

    /**
     * No view model backs this screen; it only wires the tabs to their pages.
     */
    override fun getViewModel(): MvvmBaseViewModel<BaseModel<Any>>? {
        return null;
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLoadSirView(): View? {
        return null
    }

    override fun initEventAndData() {
        // The tab position given to onItemClick is used directly as the pager index, so title i
        // must describe fragments[i].
        val indicatorAdapter = CollectIndicatorAdapter(arrayListOf(
                "直播",
                "课程",
                "电子书",
                "文档",
                "文章",
                "解决方案",
        ), object : NavigatorClickListener<Int> {
            override fun onItemClick(position: Int) {
                // Passing false jumps straight to the page, so going from tab 0 to tab 5 does not
                // scroll through pages 1 to 4.
                binding.viewpagerCollect.setCurrentItem(position, false)
            }
        })
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = indicatorAdapter
        binding.collectIndicator.navigator = commonNavigator
        val fragments = arrayListOf<Fragment>(
                CollectListFragment.newInstance(CollectListFragment.KIND_LIVE),//直播
                CollectListFragment.newInstance(CollectListFragment.KIND_COURSE),//课程
                CollectListFragment.newInstance(CollectListFragment.KIND_EBOOK),//电子书
                CollectListFragment.newInstance(CollectListFragment.KIND_DOC),//文档
                CollectListFragment.newInstance(CollectListFragment.KIND_NEWS),//文章
                CollectListFragment.newInstance(CollectListFragment.KIND_SOLUTION)//解决方案
        )
        val pagerAdapter = CollectPagerAdapter(this, fragments);
        binding.viewpagerCollect.adapter = pagerAdapter;
        // All three callbacks are passed on so the indicator follows a swipe while it is in
        // progress, not just the final selection.
        binding.viewpagerCollect.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.collectIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.collectIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.collectIndicator.onPageSelected(position)
            }
        })
        // Reading the private fields by name throws if they are absent or not accessible; the
        // catch then keeps the default slop. A larger slop means a horizontal drag must travel
        // farther before the pager takes it over, so a slop of 8 px becomes 32 px.
        try {
            //将ViewPager2内部RecyclerView的mTouchSlop放大四倍
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView");
            recyclerViewField.isAccessible = true;
            val recyclerViewValue = recyclerViewField.get(binding.viewpagerCollect)
            val mRecyclerView = RecyclerView::class.java
            val mTouchSlopField = mRecyclerView.getDeclaredField("mTouchSlop");
            mTouchSlopField.isAccessible = true;
            val mTouchSlopValue = mTouchSlopField.get(recyclerViewValue)
            mTouchSlopField.set(recyclerViewValue, (mTouchSlopValue as Int) * 4);
        } catch (ignored: Exception) {
        }
    }
}
