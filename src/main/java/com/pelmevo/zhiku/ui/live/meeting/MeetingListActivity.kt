/*
 * Sets up a screen with a two-tab indicator above a two-page ViewPager2 and keeps the two in step
 * in both directions. A tab click moves the pager. Every scroll, scroll-state and selection event
 * from the pager is passed on to the indicator, so its highlight follows swipes. After the pager
 * is wired, the touch slop of its inner RecyclerView is raised through reflection, so a horizontal
 * drag must travel farther before it turns the page.
 */
package com.pelmevo.zhiku.ui.live.meeting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.Fragment
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.zhiku.databinding.ActivityMeetingListBinding
import com.pelmevo.zhiku.ui.live.LiveListViewModel
import indicator.CollectIndicatorAdapter
import java.lang.reflect.Field
import meeting.CoursePermission
import meeting.MeetingListFragment
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.CollectPagerAdapter

@Route(path = "/zhi_ku/meeting_live_list", name = "会议直播列表")
class MeetingListActivity : CommonExActivity<ActivityMeetingListBinding, LiveListViewModel>() {

    override fun initEventAndData() {
        //设置indicator的选项
        val commonNavigator = CommonNavigator(this)
        val abcdTabTypeAdapter =
            CollectIndicatorAdapter(
                listOf("会议列表", "会议直播列表"), object : NavigatorClickListener<Int> {

                    override fun onItemClick(position: Int) {

                        // Jumps to the page without animation, and the pager's onPageSelected
                        // callback then reports the position back to the indicator.
                        binding.viewPagerMeeting.setCurrentItem(position, false)

                    }
                })
        commonNavigator.adapter = abcdTabTypeAdapter
        commonNavigator.isAdjustMode =
            true //true: 每个indicator将会均分宽度；false：每个indicator只会包裹内部文字部分
        binding.indicatorMeeting.navigator = commonNavigator


        // The page order must match the label order above, because a tab position is used directly
        // as the page index: index 0 is MeetingListFragment and index 1 is CoursePermission.
        var fragments = mutableListOf<Fragment>(MeetingListFragment.newInstance(), CoursePermission.newInstance())
        var pagerAdapter = CollectPagerAdapter(this, fragments)
        binding.viewPagerMeeting.adapter = pagerAdapter

        // All three callbacks are forwarded so the indicator can animate along with a drag, not
        // only when a page settles.
        binding.viewPagerMeeting.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicatorMeeting.onPageScrollStateChanged(state)

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorMeeting.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorMeeting.onPageSelected(position)
            }
        })
        //放大ViewPager2内部RecyclerView的mTouchSlop，降低横向滑动的灵敏度
        try {
            // Reads the pager's private RecyclerView field; if the field is missing or access is
            // refused, the exception is swallowed and the default slop stays.
            val recyclerViewField: Field =
                ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.setAccessible(true)
            val recyclerView =
                recyclerViewField.get(binding.viewPagerMeeting)

            val touchSlopField: Field =
                RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.setAccessible(true)
            val touchSlop = touchSlopField.get(recyclerView) as Int
            // Quadruples the slop; for example, a slop of 8 px becomes 32 px of travel before a
            // drag counts as a swipe.
            touchSlopField.set(recyclerView, touchSlop * 4)
        } catch (e: Exception) {
        }

    }

    override fun getLoadSirView(): View? {
        // No load-state view is supplied for this screen.
        return null
    }

}
