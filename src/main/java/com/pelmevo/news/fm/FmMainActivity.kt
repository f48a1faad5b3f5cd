/*
 * Shows the audio home screen: a tab strip over a ViewPager2, with one programme-list fragment per
 * audio column. The activity asks FmViewModel for the home data and, on a successful result of
 * apiType 0, builds the tab titles and the pages from the same column list. Swipes on the pager
 * are forwarded to the indicator, and taps on a tab move the pager, so the two stay in step.
 */
package com.pelmevo.news.fm

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.news.AudioTabBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ActivityFmMainBinding
import androidx.fragment.app.Fragment
import com.pelmevo.news.fm.fragment.FmListFragment
import indicator.CollectIndicatorAdapter
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.CollectPagerAdapter

@Route(path = "/news/fm/main", name = "FM首页")
class FmMainActivity : CommonActivity<ActivityFmMainBinding, FmViewModel>() {

    override fun loadData() {
        super.loadData()
        viewModel.getAudioHomeData()
    }

    override fun initEventAndData() {
        // The request starts before the observer is added; LiveData hands a new observer its
        // latest value, so a result that is already set is still delivered.
        loadData()
        viewModel.liveData.observe(this) {
            // This runs for every result, success or failure, before the branch; a result with any
            // apiType other than 0 changes nothing else here.
            showContent()
            if (it.isSuccess) {
                if (it.apiType == 0)
                    bindTabs(it.bean?.tabData)
            } else {
                if (it.apiType == 0)
                    onRefreshFailure(it.message)
            }
        }

        // The pager's scroll and selection events are forwarded so that the indicator follows
        // finger swipes, not only tab taps.
        binding.viewpagerFm.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.fmIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.fmIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.fmIndicator.onPageSelected(position)
            }
        })

    }

    private fun bindTabs(bean: ZhiKuBaseBean<AudioTabBean>?) {
        // A null bean or null datas leaves the screen without tabs or pages; a later call replaces
        // both the navigator and the adapter.
        bean?.let {
            binding.tvCurrentDate.text = it.title
            val stringList = it.datas?.map { list ->
                list.columnTitle
            }

            if (stringList != null) {
                val iNavigatorClick = object : NavigatorClickListener<Int> {
                    override fun onItemClick(position: Int) {
                        super.onItemClick(position)
                        // Jumps straight to the tapped page without a smooth-scroll animation.
                        binding.viewpagerFm.setCurrentItem(position, false)
                    }
                }
                // Tab titles come from columnTitle and the pages are the programme lists of each
                // columnType. Both are mapped from the same datas in the same order, so tab i
                // matches page i.
                val titleAdapter = CollectIndicatorAdapter(stringList as ArrayList<String>, iNavigatorClick)
                val commonNavigator = CommonNavigator(this)
                commonNavigator.adapter = titleAdapter
                // Adjust mode spreads the titles across the width of the bar instead of letting
                // them scroll.
                commonNavigator.isAdjustMode = true
                binding.fmIndicator.navigator = commonNavigator
            }
            //绑定viewpager
            val pages = arrayListOf<Fragment>()
            it.datas?.let { datas ->
                datas.forEach { list ->
                    pages.add(FmListFragment.newInstance(list.columnType))
                }
                val adapter = CollectPagerAdapter(this, pages)
                binding.viewpagerFm.adapter = adapter
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_fm_main
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getViewModel(): FmViewModel {
        return setViewModel(FmViewModel::class.java)
    }

}
