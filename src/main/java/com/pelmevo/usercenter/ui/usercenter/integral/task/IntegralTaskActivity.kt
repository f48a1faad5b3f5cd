/*
 * Shows the integral task screen: it asks IntegralTaskViewModel for the task list, and once the
 * list arrives on liveData it builds one tab and one IntegralTaskFragment page per
 * IntegralTaskBean. The MagicIndicator and the ViewPager2 are linked both ways. A tab click moves
 * the pager, and the pager's scroll callbacks move the indicator. A tap on the rule text opens the
 * user's scoreRule action.
 */
package com.pelmevo.usercenter.ui.usercenter.integral.task

import pager.CollectPagerAdapter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.IntegralTaskBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityIntegralTaskBinding
import action.ActionHelper
import java.lang.reflect.Field
import user.UserManager
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 积分任务
 */
@Route(path = "/user_center/ui/user_integral_task", name = "积分任务")
class IntegralTaskActivity : CommonActivity<ActivityIntegralTaskBinding, IntegralTaskViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_integral_task
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getViewModel(): IntegralTaskViewModel {
        return setViewModel(IntegralTaskViewModel::class.java)
    }

    override fun loadData() {
        super.loadData()
        // Source 0 is the only value this screen requests, and the view model passes it unchanged
        // to IntegralTaskModel.getTaskList.
        viewModel.getTaskData(0)
    }

    override fun initEventAndData() {
        binding.tvIntegralRule.setOnClickListener(this)
        // Raise the ViewPager2 touch slop so horizontal swipes are less sensitive
        try {
            // Reads the private RecyclerView inside ViewPager2 and quadruples that RecyclerView's
            // mTouchSlop, so a drag must travel four times the usual distance before paging
            // starts; any reflection failure is swallowed and the default slop stays.
            val sField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            sField.setAccessible(true)
            val obj = sField.get(binding.integralTaskViewpager)
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.setAccessible(true)
            val touchSlop = touchSlopField.get(obj) as Int
            touchSlopField[obj] = touchSlop * 4
        } catch (e: Exception) {
        }
        // Observing after the request has started still receives an earlier result, because
        // LiveData replays its latest value to a new observer.
        loadData()
        viewModel.liveData.observe(this) { bean ->
            showContent()
            if (bean.isSuccess) {
                val taskList = bean.bean
                if (taskList != null) {
                    initViewPager(taskList)
                }
            } else {
                onRefreshFailure(bean.message)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Rapid repeat taps are dropped before any navigation.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.tv_integral_rule) {
            val scoreRule = UserManager.instance.userInfo.scoreRule
            // Nothing happens when the current user info carries no scoreRule.
            if(scoreRule != null){
                ActionHelper.handleAction(scoreRule,this)
            }
        }
    }

    /**
     * Tab i and page i both come from bean[i], so the indicator and the pager always have the same
     * count and order.
     */
    private fun initViewPager(bean: List<IntegralTaskBean>) {
        val navigator = CommonNavigator(this)
        val commonNavigatorAdapter = IntegralTaskIndicatorAdapter(bean, object : NavigatorClickListener<Int> {
            override fun onItemClick(position: Int) {
                binding.integralTaskViewpager.setCurrentItem(position, false)
            }

        })
        navigator.adapter = commonNavigatorAdapter
        // Adjust mode spreads the tabs evenly across the indicator width instead of letting them
        // scroll.
        navigator.isAdjustMode = true
        binding.indicatorIntegralTask.navigator = navigator
        val data: MutableList<Fragment> = arrayListOf()
        for (taskBean in bean) {
            data.add(IntegralTaskFragment.newInstance(taskBean))
        }
        val pagerAdapter = CollectPagerAdapter(this, data)
        binding.integralTaskViewpager.adapter = pagerAdapter
        // Forwards every pager event to the indicator so the tab highlight follows swipes.
        binding.integralTaskViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorIntegralTask.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorIntegralTask.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicatorIntegralTask.onPageScrollStateChanged(state)
            }
        })
        // Opens on the second task; ViewPager2 clamps the index, so a one-item list stays on the
        // first page.
        binding.integralTaskViewpager.setCurrentItem(1, false)
    }

}
