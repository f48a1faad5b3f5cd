/*
 * Shows one theme's detail screen: it reads the theme id from the launching intent, asks
 * ThemeDetailsViewModel to load it, and rebuilds the header texts, tab indicator and ViewPager2
 * pages when the view model's LiveData reports a success with apiType 0. The app bar's offset
 * drives a toolbar fade. A page-change callback relays every ViewPager2 event to the indicator,
 * while a tab click moves the pager, so tabs and pages stay in step. themeId is shared state: it
 * is set before loading and also handed to every page fragment.
 */
package com.pelmevo.zhiku.ui.theme.detail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.frame.utils.ToastUtil
import com.google.android.material.appbar.AppBarLayout
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityThemeDetailsBinding
import java.lang.reflect.Field
import java.math.BigDecimal
import java.math.RoundingMode
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import themedetail.ModuleFragments
import themedetail.ThemeDetailData
import util.BrowserLauncher
import pager.CollectPagerAdapter
import indicator.CollectIndicatorAdapter

class ThemeDetailsActivity :
    CommonActivity<ActivityThemeDetailsBinding, ThemeDetailsViewModel>() {
    /**
     * Theme being shown; set once in initEventAndData and reused both for the request and for each
     * page fragment built in showTheme.
     */
    private var themeId = 0

    /**
     * Runs the base class's load step first, then requests details for the current themeId; the
     * result arrives through the observer registered in initEventAndData.
     */
    override fun loadData() {
        super.loadData()
        viewModel.getThemeDetails(themeId)
    }

    override fun getLayoutId(): Int = R.layout.activity_theme_details

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun initEventAndData() {
        // This must be read before loadData(), which sends it. A missing extra requests id 0.
        themeId = intent.getIntExtra("themeId", 0)
        binding.imageShareTheme.setOnClickListener(this)
        binding.imageShareThemeEx.setOnClickListener(this)
        loadData()
        // Every result first leaves the loading state. Successes redraw only for apiType 0, so
        // successes from other request types are ignored here. Failures of apiType 0 go to the
        // refresh-failure handling, and any other failure shows only a toast.
        viewModel.liveData.observe(this, Observer { dataBean ->
            showContent()
            if (dataBean.isSuccess) {
                if (dataBean.apiType == 0) {
                    showTheme(dataBean.bean)
                }
            } else {
                if (dataBean.apiType == 0) {
                    onRefreshFailure(dataBean.message)
                } else {
                    ToastUtil.show(dataBean.message)
                }
            }
        })
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            //避免多次触发
            private var lastOffset = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (lastOffset == verticalOffset) {
                    return
                }
                lastOffset = verticalOffset
                val totalScrollRange = binding.appBarLayout.totalScrollRange

                val mToolBar = binding.mToolBar
                // The toolbar is hidden before the zero-range check, so an app bar with nothing to
                // scroll keeps the toolbar hidden.
                mToolBar.setVisibility(View.GONE)
                if (totalScrollRange == 0) {
                    return
                }
                //计算百分比
                val alpha = BigDecimal(Math.abs(verticalOffset))
                    .divide(BigDecimal(totalScrollRange), 2, RoundingMode.DOWN)
                // Alpha is the scrolled fraction cut to two decimals. Offset -150 with range 300
                // gives 0.50. Offset -1 gives 0.003, cut to 0.00, so the next line hides the
                // toolbar until at least one percent is scrolled.
                binding.mToolBar.setAlpha(alpha.toFloat())
                binding.mToolBar.setVisibility(if (alpha.toFloat() == 0f) View.GONE else View.VISIBLE)
            }
        })
        // The indicator container is not bound to ViewPager2 by itself, so each of these three
        // callbacks passes its event on unchanged.
        binding.viewPagerTheme.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicatorContainer.onPageScrollStateChanged(state)
            }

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
        })
        // Reflection reaches the RecyclerView inside ViewPager2 and multiplies its touch slop by
        // four, so a drag must travel four times the default distance before a horizontal page
        // swipe starts. Any failure, such as a private field that does not exist, is swallowed and
        // the default slop stays.
        try {
            //利用反射获取mRecyclerView
            val field: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val recyclerView = field[binding.viewPagerTheme]

            //利用反射获取一个叫mTouchSlop的变量
            val itemDecorationField: Field =
                RecyclerView::class.java.getDeclaredField("mTouchSlop")
            itemDecorationField.isAccessible = true
            val mTouchSlop = itemDecorationField[recyclerView] as Int

            //将mTouchSlop赋值为原值的四倍
            itemDecorationField[recyclerView] = mTouchSlop * 4
        } catch (ignore: Exception) {
        }
    }

    /**
     * Does nothing when the data or its theme is null, leaving the previous content. When
     * mokuaicount is above zero it builds three tabs, with fragments created with 0, 1 and 2, and
     * passes the module list only to the first. Otherwise it builds one tab with the module list
     * and 1. The title and fragment lists must stay the same length, because indicator and pager
     * positions are matched one to one.
     */
    private fun showTheme(themeDetail: ThemeDetailData?) {
        val themeDetail = themeDetail
        if (themeDetail != null) {
            val theme = themeDetail.theme
            if (theme != null) {
                binding.tvThemeTitle.setText(theme.title)
                binding.tvThemeDesc.setText(theme.summary)
                binding.tvThemeReadCount.setText(BrowserLauncher.formatCount(theme.click.toLong()) + "热度")
                binding.tvFollowTheme.setData(if (theme.isGuanzhu) 1 else 0)
                binding.imageTopBg.setImageURI(theme.litPic)
                binding.topBarEx.setTitle(theme.title.toString())
                val titleList: MutableList<String> = ArrayList()
                val fragments: MutableList<Fragment> = ArrayList()
                if (theme.mokuaicount > 0) {
                    titleList.add("全部")
                    titleList.add("最新")
                    titleList.add("最热")
                } else {
                    titleList.add("全部")
                }
                if (theme.mokuaicount > 0) {
                    fragments.add(ModuleFragments.create(theme.mokuaiList, themeId, 0))
                    fragments.add(ModuleFragments.create(null, themeId, 1))
                    fragments.add(ModuleFragments.create(null, themeId, 2))
                } else {
                    fragments.add(ModuleFragments.create(theme.mokuaiList, themeId, 1))
                }
                val commonNavigator = CommonNavigator(this)
                commonNavigator.setAdapter(
                    CollectIndicatorAdapter(
                        titleList,
                        object : NavigatorClickListener<Int> {
                            override fun onItemClick(position: Int) {
                                super.onItemClick(position)
                                // Jumps without animation; the page callback then reports the
                                // selection back to the indicator.
                                binding.viewPagerTheme.setCurrentItem(position, false)
                            }
                        })
                )
                // Adjust mode spreads the tabs evenly across the container width.
                commonNavigator.setAdjustMode(true)
                binding.indicatorContainer.setNavigator(commonNavigator)
                val pagerAdapter = CollectPagerAdapter(this, fragments)
                binding.viewPagerTheme.setAdapter(pagerAdapter)
            }
        }
    }

    override fun getViewModel(): ThemeDetailsViewModel {
        return setViewModel(ThemeDetailsViewModel::class.java)
    }
}
