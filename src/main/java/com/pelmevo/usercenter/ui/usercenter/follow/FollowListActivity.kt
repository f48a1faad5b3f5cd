/*
 * Hosts a two-page pager of followed users and followed subject areas for the member card passed
 * in the intent. A tab strip is kept in step with the pager in both directions: a tab click moves
 * the pager, and every pager scroll event is forwarded to the strip. Page changes also swap the
 * header text and show or hide the search icon. A shared button routes to a different page
 * depending on which page is showing.
 */
package com.pelmevo.usercenter.ui.usercenter.follow

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.utils.ButtonUtils
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityFollowListBinding
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.CollectPagerAdapter
import indicator.CollectIndicatorAdapter

@Route(path = "/user_center/ui/follow_list", name = "关注列表")
class FollowListActivity : CommonActivity<ActivityFollowListBinding, FollowViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_follow_list
    }

    override fun getViewModel(): FollowViewModel {
        return setViewModel(FollowViewModel::class.java)
    }

    override fun getLoadSirView(): View? {
        return null
    }

    /**
     * Fast repeated taps are dropped before any routing. The add-topic destination depends on the
     * pager's current page, so it relies on the fragment order set in initEventAndData: page 0 is
     * users and page 1 is subject areas.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.rl_to_add_topic) {
            if (binding.followViewpager.currentItem == 0) {
                //跳转健康号页面
                ARouter.getInstance().build("/user_center/ui/health_number").navigation()
            } else {
                //跳转专区页面
                ARouter.getInstance().build("/news/theme/list").navigation()
            }
        } else if (v.id == R.id.image_search_user) {
            ARouter.getInstance().build("/user_center/ui/search_user").navigation()
        }
    }

    override fun initEventAndData() {
        binding.rlToAddTopic.setOnClickListener(this)
        binding.imageSearchUser.setOnClickListener(this)
        // memCard may be null if the caller omitted the extra. It is passed unchanged to both
        // fragments.
        val memCard = intent.getStringExtra("memCard")
        val navigator = CommonNavigator(this)
        // Titles are index-aligned with fragmentList below, so clicking the title at position i
        // sets the pager to page i.
        val titleList: List<String> = listOf("用户", "专区")
        val indicatorAdapter = CollectIndicatorAdapter(titleList, object : NavigatorClickListener<Int> {
            override fun onItemClick(position: Int) {
                binding.followViewpager.setCurrentItem(position)
            }
        })
        indicatorAdapter.setTabPadding(24)
        indicatorAdapter.setTextSize(18.0f)
        navigator.adapter = indicatorAdapter
        binding.indicatorFollow.navigator = navigator

        val fragmentList: MutableList<Fragment> = ArrayList()
        // The "follow" type makes FollowViewModel request the follow list rather than the fans
        // list.
        fragmentList.add(FollowUserFragment.newInstance(memCard, "follow"))
        fragmentList.add(FollowSubjectFragment.newInstance(memCard))
        val collectAdapter = CollectPagerAdapter(this, fragmentList)
        binding.followViewpager.adapter = collectAdapter

        // The indicator is never bound to the pager directly, so each ViewPager2 callback is
        // relayed to it by hand. This is what keeps its highlight tracking swipes as well as
        // clicks.
        binding.followViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicatorFollow.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorFollow.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorFollow.onPageSelected(position)
                // User search only makes sense on the users page. On the subject page the icon is
                // set to GONE, which also removes it from the layout.
                if (position == 0) {
                    binding.tvUserType.text = "发现你喜欢的作者"
                    binding.imageSearchUser.visibility = View.VISIBLE
                } else {
                    binding.tvUserType.text = "发现你喜欢的专区"
                    binding.imageSearchUser.visibility = View.GONE
                }
            }
        })


        // 将 ViewPager2 内部 RecyclerView 的滑动阈值放大 4 倍，降低横向滑动的灵敏度
        try {
            // Both fields are private, so they are reached through reflection. If either field
            // name is absent, the exception is swallowed and the default slop stays. For example,
            // a slop of 8 px becomes 32 px, so a drag must travel 32 px before paging starts.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.followViewpager)
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop: Int = touchSlopField[recyclerView] as Int
            touchSlopField[recyclerView] = touchSlop * 4
        } catch (ignore: Exception) {
        }

    }
}
