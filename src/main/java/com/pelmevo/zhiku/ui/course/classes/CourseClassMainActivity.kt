/*
 * Shows a three-level course catalogue. The top tab strip holds the first-level classes, the left
 * list holds their second-level classes, and the right side holds a horizontal strip of
 * third-level tags above a course list. Intent extras choose course or live endpoints and an
 * optional preselected second-level id. The one liveData observer sends apiType 0 results to
 * applyCourseClasses and apiType 1 results to applySecondClass. Picking a tab or a left item
 * clears the right-hand adapters before asking for new content, while scrolling the course list
 * and tapping tags keep the two right-hand lists in step.
 */
package com.pelmevo.zhiku.ui.course.classes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.zhiku.CourseClassBean
import com.pelmevo.common.common.bean.zhiku.CourseSecondClassBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityCourseClassMainBinding
import decoration.SpaceItemDecoration
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import courseclass.CourseAdapter
import courseclass.CourseClassAdapter
import courseclass.IndicatorAdapter
import courseclass.NavigatorAdapter

/**
 * 课程分类三级分类界面
 */
@Route(name = "课程分类", path = "/zhi_ku/course_class")
class CourseClassMainActivity : CommonActivity<ActivityCourseClassMainBinding, CourseClassViewModel>() {

    /**
     * Second-level id read from the intent; 0 means no preselection, so the first tab is opened.
     */
    private var classId :Int? = 0
    private val courseClassAdapter by lazy { CourseClassAdapter(this) }
    private val indicatorAdapter by lazy { IndicatorAdapter(this) }
    private val courseFirstAdapter by lazy { CourseAdapter(
        this,
        fromType,
        banJiId,
        courseType,
        viewModel
    ) }

    private var fromType = 0
    private var banJiId = 0
    private var courseType = 0

    /**
     * Index of the chosen left item; -1 until a left item is tapped, and reset to 0 whenever a tab
     * is clicked.
     */
    private var selectedPosition = -1

    override fun getViewModel(): CourseClassViewModel {
        return setViewModel(CourseClassViewModel::class.java)
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun loadData() {
        super.loadData()
        // courseType 0 uses the course endpoints and any other value uses the live ones; the same
        // branch decides every second-level request below.
        if (courseType == 0){
            viewModel.getCourseClass()
        }else{
            viewModel.getLiveClass()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_class_main
    }

    override fun initEventAndData() {
        // Each extra falls back to 0 when it is absent.
        classId = intent.getIntExtra("classId", 0)
        fromType = intent.getIntExtra("fromType", 0)
        banJiId = intent.getIntExtra("banJiId", 0)
        courseType = intent.getIntExtra("courseType", 0)
        //左侧二级分类
        binding.listViewLeft.layoutManager = MyLinearLayoutManager(this)
        binding.listViewLeft.adapter = courseClassAdapter
        courseClassAdapter.setOnItemClickListener { onSecondLevelClick(it) }

        //右侧三级分类indicator
        binding.listViewCourseIndicator.layoutManager = MyLinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.listViewCourseIndicator.addItemDecoration(SpaceItemDecoration())
        binding.listViewCourseIndicator.adapter = indicatorAdapter
        indicatorAdapter.setOnItemClickListener { onIndicatorClick(it) }

        binding.listViewCourse.layoutManager = MyLinearLayoutManager(this)
        binding.listViewCourse.adapter = courseFirstAdapter
        //课程滑动联动indicator
        binding.listViewCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as MyLinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition gives -1 when nothing is shown, and the list may
                // have been cleared, so out-of-range positions are skipped.
                if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= courseFirstAdapter.allData.size) return
                recyclerView.computeVerticalScrollRange()
                // Every course row is assumed to be a CoursesDTO.
                val courseBean = courseFirstAdapter.allData[firstVisibleItemPosition] as CourseSecondClassBean.CoursesDTO
                // Selects the first tag whose id equals the top visible course's thirdLevel; if
                // none matches, the current tag stays selected.
                for (index in indicatorAdapter.allData.indices) {
                    val indicatorItemBean =
                        indicatorAdapter.allData[index] as CourseSecondClassBean.ThirdLevelDTO
                    if (courseBean.thirdLevel == indicatorItemBean.id) {
                        indicatorAdapter.setSelectedIndex(index)
                        binding.listViewCourseIndicator.scrollToPosition(index)
                        break
                    }
                }
            }
        })

        loadData()

        val liveData = viewModel.liveData
        liveData.observe(this) { resource ->
            showContent()
            if (resource.isSuccess){
                when(resource.apiType){
                    //课程分类
                    0 -> applyCourseClasses(resource.bean?.getCourseClasses())
                    //二级分类具体内容
                    1 -> applySecondClass(resource.bean?.getSecondClass())
                }
            }else{
                // Only a failed first-level load shows the error page; a failed second-level load
                // just leaves the cleared lists empty.
                if(resource.apiType == 0){
                    onRefreshFailure(resource.message)
                }
            }
        }
    }

    private fun applyCourseClasses(courseClasses: List<CourseClassBean>?) {
        // A null or empty catalogue shows the empty page and sets up no tabs.
        if (courseClasses.isNullOrEmpty()) {
            onRefreshEmpty()
            return
        }
        val commonNavigator = CommonNavigator(this)
        val navigatorAdapter = NavigatorAdapter(
            courseClasses,
            object : NavigatorClickListener<Int> {
                override fun onItemClick(index: Int) {
                    super.onItemClick(index)
                    // There is no pager, so the indicator is moved by hand: select the page, then
                    // report it as scrolled to exactly that index.
                    binding.indicatorContainer.onPageSelected(index)
                    binding.indicatorContainer.onPageScrolled(index, 0f, 0)

                    courseClassAdapter.clear()
                    val secondLevels = courseClasses[index].secondLevels
                    secondLevels?.let {
                        if (it.isNotEmpty()) {
                            // The first second-level item becomes the selected one, and its
                            // content is requested below.
                            secondLevels.forEachIndexed { itemIndex, secondLevel ->
                                secondLevel.isSelect = itemIndex == 0
                            }
                            courseClassAdapter.addAll(secondLevels)
                            // Matches the selection made above, so tapping that first left item
                            // does not reload it.
                            selectedPosition = 0
                            indicatorAdapter.clear()
                            courseFirstAdapter.clear()

                            showLoadingDialog()
                            if (courseType == 0){
                                viewModel.getCourseSecondClass(secondLevels[0].id)
                            }else{
                                viewModel.getLiveSecondClass(secondLevels[0].id)
                            }
                        } else {
                            // A tab with an empty list shows the empty page; a null list only
                            // leaves the left column cleared.
                            onRefreshEmpty()
                        }
                    }
                }
            }
        )

        navigatorAdapter.setTextSize(24)
        commonNavigator.adapter = navigatorAdapter
        binding.indicatorContainer.navigator = commonNavigator

        // Chooses the opening tab. Example: classId 12 found in the secondLevels of the third
        // class gives index 2 and marks that item selected. The loop does not break, so the last
        // class that holds the id wins; with no match the index stays 0.
        var selectCourseClassIndex = 0
        when (classId) {
            0 -> {
                selectCourseClassIndex = 0
            }

            else -> {
                courseClasses.forEachIndexed { index, courseClassBean ->
                    val secondLevel =
                        courseClassBean.secondLevels?.firstOrNull { bean -> bean.id == classId }
                    if (secondLevel != null) {
                        secondLevel.isSelect = true
                        selectCourseClassIndex = index
                    }
                }
            }
        }


        binding.indicatorContainer.onPageSelected(selectCourseClassIndex)

        //加载课程二级列表
        courseClassAdapter.clear()
        val secondLevels = courseClasses[selectCourseClassIndex].secondLevels
        secondLevels?.let {
            if (it.isEmpty()) {
                onRefreshEmpty()
                return
            }
            // Uses the item marked above, or else selects the first one, for example when classId
            // is 0 or is not in this tab.
            val secondLevelTemp: CourseClassBean.SecondLevelsBean =
                it.find { bean -> bean.isSelect } ?: secondLevels[0].apply { isSelect = true }

            courseClassAdapter.addAll(secondLevels)

            showLoadingDialog()
            if (courseType == 0){
                viewModel.getCourseSecondClass(secondLevelTemp.id)
            }else{
                viewModel.getLiveSecondClass(secondLevelTemp.id)
            }
        }
    }

    //左边分类点击
    private fun onSecondLevelClick(position: Int) {
        // A repeated tap on the chosen item does nothing, so it does not trigger a reload.
        if (selectedPosition == position) return
        selectedPosition = position
        for ((index, any) in courseClassAdapter.allData.withIndex()) {
            val secondLevelsBean = any as CourseClassBean.SecondLevelsBean
            secondLevelsBean.isSelect = index == position
        }
        // Every row is refreshed, because the row that was selected before is not tracked.
        courseClassAdapter.notifyItemRangeChanged(0, courseClassAdapter.count)

        indicatorAdapter.clear()
        courseFirstAdapter.clear()
        showLoadingDialog()
        val secondLevelsBean = courseClassAdapter.allData[position] as CourseClassBean.SecondLevelsBean
        if (courseType == 0){
            viewModel.getCourseSecondClass(secondLevelsBean.id)
        }else{
            viewModel.getLiveSecondClass(secondLevelsBean.id)
        }
    }

    //右边indicator指示器点击
    private fun onIndicatorClick(position: Int) {
        indicatorAdapter.setSelectedIndex(position)

        val indicatorBean = indicatorAdapter.allData[position] as CourseSecondClassBean.ThirdLevelDTO
        if (binding.listViewCourse.layoutManager == null) return
        val layoutManager = binding.listViewCourse.layoutManager as MyLinearLayoutManager
        // The first tag always jumps to the top without searching the courses.
        if (position == 0) {
            layoutManager.scrollToPositionWithOffset(0, 0)
            return
        }
        var find = false
        // Scrolls to the first course whose thirdLevel matches the tag; offset 0 puts it at the
        // top edge.
        for (index in courseFirstAdapter.allData.indices) {
            val courseBean = courseFirstAdapter.allData[index] as CourseSecondClassBean.CoursesDTO
            if (indicatorBean.id == courseBean.thirdLevel) {
                find = true
                layoutManager.scrollToPositionWithOffset(index, 0)
                break
            }
        }
        // A tag with no matching course falls back to the top of the list.
        if (!find) layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /***加载课程内容时的状态更新**/
    private fun applySecondClass(itemBean: CourseSecondClassBean?) {
        if (itemBean != null) {
            // The tag strip is hidden when the response has no tags.
            binding.listViewCourseIndicator.visibility =
                if (itemBean.thirdLevel.isNullOrEmpty()) View.GONE else View.VISIBLE
            // addAll appends, so both adapters must be cleared before each request, as every
            // caller does.
            indicatorAdapter.addAll(itemBean.thirdLevel)
            courseFirstAdapter.addAll(itemBean.courses)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // measuredHeight is only meaningful after layout, so the list height is passed to the
        // adapter each time the window gains focus.
        if (hasFocus) {
            val height = binding.listViewCourse.measuredHeight
            courseFirstAdapter.setListHeight(height)
        }
    }
}
