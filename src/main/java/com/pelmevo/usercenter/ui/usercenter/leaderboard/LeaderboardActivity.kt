/*
 * Shows three fixed leaderboard tabs, each a LeaderboardFragment built with the same classId and
 * one of the rank types week, mainCourse and total. A CommonNavigator indicator and the ViewPager2
 * are linked both ways: tab clicks jump the pager, and pager callbacks move the indicator. No data
 * is awaited here, so everything is set up once in initEventAndData.
 */
package com.pelmevo.usercenter.ui.usercenter.leaderboard

import pager.CollectPagerAdapter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityLeaderboardBinding
import indicator.CollectIndicatorAdapter
import java.lang.reflect.Field
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/user_center/ui/leaderboard", name = "排行榜")
class LeaderboardActivity : CommonActivity<ActivityLeaderboardBinding, LeaderboardViewModel>() {
    /**
     * Holds the class id from the launching intent; it is non-null once initEventAndData has run.
     */
    private var classId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_leaderboard
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getViewModel(): LeaderboardViewModel {
        return setViewModel(LeaderboardViewModel::class.java)
    }

    override fun initEventAndData() {
        // A missing classId extra falls back to the string "0", which is then handed to every
        // fragment.
        classId = intent.getStringExtra("classId") ?: "0"

        // Every pager scroll, selection and state change is mirrored on the indicator so its
        // highlight follows swipes.
        binding.viewpagerLeader.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorContainer.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorContainer.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicatorContainer.onPageScrollStateChanged(state)
            }
        })

        // Raise the ViewPager2 touch slop so horizontal swipes are less sensitive
        try {
            // Reaches the private RecyclerView inside ViewPager2 and multiplies its mTouchSlop by
            // four, so a slop of 8 px becomes 32 px; any failure leaves the default value.
            val sField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            sField.setAccessible(true)
            val obj = sField.get(binding.viewpagerLeader)
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.setAccessible(true)
            val touchSlop = touchSlopField.get(obj) as Int
            touchSlopField[obj] = touchSlop * 4
        } catch (e: Exception) {
        }

        // 为 MagicIndicator 设置 Navigator
        val indicatorNavigator = CommonNavigator(this)
        indicatorNavigator.isAdjustMode = true
        // Title order must match the fragment order below, since tab i and page i share an index.
        var titleList = arrayListOf("周榜", "主课榜", "总榜")
        indicatorNavigator.adapter = CollectIndicatorAdapter(titleList, object :
            NavigatorClickListener<Int> {
            override fun onItemClick(position: Int) {
                super.onItemClick(position)
                // Jumps without animation so the pager does not scroll through the pages in
                // between.
                binding.viewpagerLeader.setCurrentItem(position, false)
            }
        })
        binding.indicatorContainer.navigator = indicatorNavigator

        val fragments: ArrayList<Fragment> = arrayListOf(
            LeaderboardFragment.newInstance(classId, "week"),
            LeaderboardFragment.newInstance(classId, "mainCourse"),
            LeaderboardFragment.newInstance(classId, "total")
        )

        // 为 ViewPager2 设置 Adapter
        binding.viewpagerLeader.adapter = CollectPagerAdapter(this, fragments)
    }
}
