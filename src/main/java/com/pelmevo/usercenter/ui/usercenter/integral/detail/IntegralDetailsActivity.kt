/*
 * Shows the user's points summary above a tabbed list of point details. initEventAndData wires the
 * rule link, asks the view model for the details and observes its liveData. Each successful result
 * goes to updateDetails, which fills the header and rebuilds the tab indicator and the ViewPager2
 * pages from the same datas list, so tab i and page i describe the same entry. Page events are
 * forwarded to the indicator, and indicator clicks move the pager, which keeps the two in step
 * both ways.
 */
package com.pelmevo.usercenter.ui.usercenter.integral.detail

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.IntegralDetailsBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityIntegralDetailsBinding

import indicator.CollectIndicatorAdapter

import listener.NavigatorClickListener

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import pager.CollectPagerAdapter

import router.openLink

import user.UserManager

/**
 * Description: 积分明细
 */
@Route(path = "/user_center/ui/user_integral_details", name = "积分明细")
class IntegralDetailsActivity :
    CommonActivity<ActivityIntegralDetailsBinding, IntegralDetailsViewModel>() {

    override fun getLayoutId() = R.layout.activity_integral_details

    override fun getViewModel(): IntegralDetailsViewModel {
        return setViewModel(IntegralDetailsViewModel::class.java)
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * Runs the base loadData before requesting the details; the result arrives later through
     * liveData.
     */
    override fun loadData() {
        super.loadData()
        viewModel.getIntegralDetails()
    }

    override fun initEventAndData() {
        binding.tvIntegralRule.setOnClickListener(this)
        loadData()
        // The loading view gives way to content on both outcomes. On failure, updateDetails is
        // skipped, so any tabs already built stay, and the message goes to onRefreshFailure.
        viewModel.liveData.observe(this, { beanLiveDataBean ->
            showContent()
            if (beanLiveDataBean.isSuccess) {
                updateDetails(beanLiveDataBean.bean?.getDetails())
            } else {
                onRefreshFailure(beanLiveDataBean.message)
            }
        })

        // Swipes on the pager are mirrored to the indicator, so its highlighted tab and scroll
        // offset follow the page.
        binding.viewpagerIntegralDetails.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorIntegralDetails.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorIntegralDetails.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicatorIntegralDetails.onPageScrollStateChanged(
                    state
                )
            }
        })

        //修改ViewPager2灵敏度
        try {
            // Reaches ViewPager2's inner RecyclerView by reflection and multiplies its touch slop
            // by 4, so a drag must travel four times as far before paging starts: a slop of 8 px
            // becomes 32 px. If either field cannot be found or read, the exception is ignored and
            // the default slop stays.
            val mRecyclerView =
                ViewPager2::class.java.getDeclaredField("mRecyclerView")
            mRecyclerView.isAccessible = true
            val mRecyclerViewValue = mRecyclerView[binding.viewpagerIntegralDetails]
            val mTouchSlop =
                RecyclerView::class.java.getDeclaredField("mTouchSlop")
            mTouchSlop.isAccessible = true
            val mTouchSlopValue = mTouchSlop[mRecyclerViewValue] as Int
            mTouchSlop[mRecyclerViewValue] = mTouchSlopValue * 4
        } catch (e: Exception) {
        }
    }

    /**
     * A null bean leaves the screen unchanged, and a null header leaves the header text as it was.
     * Each call builds a fresh navigator and pager adapter in place of the old ones.
     */
    private fun updateDetails(detailsBean: IntegralDetailsBean?) {
        detailsBean?.run {
            header?.run {
                binding.tvIntegralAvailableView.text = title
                binding.tvIntegralAvailableNumber.text = score.toString()
                // Joined with no separator, so any spacing must come from subTitle itself.
                binding.tvIntegralExpiredWill.text = subTitle + subScore
            }
            /**
             * 构建标题
             */
            val commonNavigator = CommonNavigator(this@IntegralDetailsActivity)
            // Tab titles follow the order of datas, and a null datas gives an empty indicator.
            val advertAdapter: CollectIndicatorAdapter =
                CollectIndicatorAdapter((datas?.map { it.title } ?: arrayListOf<String>()) as ArrayList<String>,
                    object : NavigatorClickListener<Int> {
                        override fun onItemClick(index: Int) {
                            super.onItemClick(index)
                            // Jumps straight to the page without a smooth scroll; onPageSelected
                            // then updates the indicator.
                            binding.viewpagerIntegralDetails.setCurrentItem(
                                index,
                                false
                            )
                        }
                    })
            advertAdapter.setBoldSelected(true)
            commonNavigator.adapter = advertAdapter
            binding.indicatorIntegralDetails.navigator = commonNavigator

            /**
             * 构建内容
             */
            val fragments = mutableListOf<Fragment>()
            datas?.forEach {
                fragments.add(IntegralDetailsFragment.newInstance(it.type))
            }
            val pagerAdapter = CollectPagerAdapter(this@IntegralDetailsActivity, fragments)
            binding.viewpagerIntegralDetails.adapter = pagerAdapter
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (ButtonUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.tv_integral_rule -> UserManager.getInstance().getUserInfo().scoreRule?.apply {
                this.openLink(where = this@IntegralDetailsActivity)
            }
        }
    }
}
