/*
 * Two-level category browser with a paged content list beneath it. loadData requests the category
 * tree, and its response (apiType 0) fills the left list, picks the first-level class and
 * second-level indicator that match the classId extra, and requests page one of that second-level
 * category. Clicking a class or an indicator, pull-to-refresh and load-more all request content
 * for currentSecondClass. They share the page counter and the lastGetTime cursor, which every
 * content response updates. A single liveData observer handles both response kinds, telling them
 * apart by apiType and isRefresh.
 */
package com.pelmevo.usercenter.ui.health

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.zhiku.DocClassBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityHealthNumberBinding
import user.UserManager
import router.RouteNavigator
import adapters.HealthClassAdapter
import adapters.HealthContentAdapter
import adapters.HealthIndicatorAdapter

@Route(path = "/user_center/ui/health_number", name = "健康号列表")
class HealthNumberActivity : CommonActivity<ActivityHealthNumberBinding, HealthNumberViewModel>() {

    /**
     * The second-level category whose content is listed; while it is null, no content request is
     * made.
     */
    private var currentSecondClass: DocClassBean.ClassSecondBean? = null
    /**
     * Taken from the intent and matched against first-level ids, then second-level ids; when
     * nothing matches, it is overwritten with the first class's id.
     */
    private var classId: Int = 0
    /**
     * Starts at 1 for every fresh load and is raised by one for each load-more request.
     */
    private var page: Int = 1
    /**
     * Cursor sent with each content request: 0 on a fresh load, then the getTime of the last
     * content response.
     */
    private var lastGetTime: Long = 0L
    /**
     * Only tracks clicks. It starts at -1, so the first click on any class is handled, even on the
     * class preselected from classId.
     */
    private var selectedClassIndex = -1

    /**
     * Built on first use with this activity as context.
     */
    private val classAdapter by lazy { HealthClassAdapter(this) }
    private val indicatorAdapter by lazy { HealthIndicatorAdapter(this) }
    private val contentAdapter by lazy { HealthContentAdapter(this) }


    override fun loadData() {
        super.loadData()
        // The class tree returns with apiType 0 and is handled in the liveData observer.
        viewModel.getHealthNumberClass()
    }

    override fun initEventAndData() {
        classId = intent.getIntExtra("classId", 0)
        binding.imageSearchUser.setOnClickListener(this)
        binding.refreshLayout.apply {
            // Paging is driven by contentAdapter's more view instead of the refresh layout.
            setEnableLoadMore(false)
            setOnRefreshListener {
                // A pull restarts from page 1 with an empty cursor; with no category selected yet,
                // only the spinner runs, and it is finished by the next response.
                page = 1
                lastGetTime = 0L
                currentSecondClass?.let { secondClass ->
                    viewModel.getHealthNumberContentList(
                        secondClass.id,
                        page,
                        lastGetTime
                    )
                }
            }
        }
        binding.listViewLeft.apply {
            layoutManager = MyLinearLayoutManager(this@HealthNumberActivity)
            adapter = classAdapter
            classAdapter.setOnItemClickListener {
                // Tapping the class that is already selected does nothing.
                if (selectedClassIndex == it) return@setOnItemClickListener
                selectedClassIndex = it
                // Only the clicked item is marked, and every row is rebound to show the change.
                classAdapter.allData.forEachIndexed { index, item ->
                    item.isSelect = index == it
                }
                classAdapter.notifyItemRangeChanged(0, classAdapter.count)
                indicatorAdapter.clear()
                // The indicator list is rebuilt from the new class's second-level list with its
                // first entry selected.
                indicatorAdapter.setSelectPosition(0)
                indicatorAdapter.addAll(classAdapter.allData[it].secLevelCateList)
                binding.listViewHealthNumberIndicator.scrollToPosition(0)
                contentAdapter.clear()
                // An empty second-level list leaves currentSecondClass null, so the content list
                // stays empty and no request is made.
                currentSecondClass = indicatorAdapter.getAllData().getOrNull(0)
                if (currentSecondClass != null) refreshContent()
            }
        }
        binding.listViewHealthNumberIndicator.apply {
            layoutManager = MyLinearLayoutManager(this@HealthNumberActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpaceViewItemLine(
                    Utils.dip2px(
                        15F,
                        this@HealthNumberActivity
                    )
                )
            )
            adapter = indicatorAdapter
            indicatorAdapter.setOnItemClickListener {
                indicatorAdapter.setSelectPosition(it)
                indicatorAdapter.notifyItemRangeChanged(0, indicatorAdapter.count)
                contentAdapter.clear()
                // Switching categories clears the old content before the first page of the new one
                // is requested.
                currentSecondClass = indicatorAdapter.getAllData()[it]
                refreshContent()
            }
        }
        binding.listViewHealthNumber.apply {
            layoutManager = MyLinearLayoutManager(this@HealthNumberActivity)
            addItemDecoration(
                SpaceViewItemLine(
                    Utils.dip2px(
                        15F,
                        this@HealthNumberActivity
                    )
                )
            )
            adapter = contentAdapter
            contentAdapter.apply {
                setMore(R.layout.view_more) {
                    // The next page uses the cursor saved from the previous response, e.g. page 2
                    // after the first page's getTime.
                    currentSecondClass?.let { secondClass ->
                        page++
                        viewModel.getHealthNumberContentList(
                            secondClass.id,
                            page,
                            lastGetTime
                        )
                    }
                }
                setNoMore(R.layout.view_nomore)
            }
        }
        loadData()
        // Handles both the class-tree response (apiType 0) and content responses; the loading
        // state and any running refresh are ended first.
        viewModel.liveData.observe(this) {
            showContent()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it.isSuccess) {
                if (it.apiType == 0) {
                    val classList = it.bean?.classList
                    if (classList.isNullOrEmpty()) {
                        onRefreshEmpty()
                    } else {
                        // 先按一级分类匹配 classId，未匹配到再在二级分类中查找
                        var selectedClass = classList.firstOrNull { classBean -> classBean.id == classId }
                        // Example: classId 12 is not a first-level id but sits at index 3 of the
                        // second class's list, so that class is chosen and indicatorIndex becomes
                        // 3; the scan continues, so a later match replaces an earlier one.
                        var indicatorIndex = 0
                        if (selectedClass == null) {
                            classList.forEach { classBean ->
                                classBean.secLevelCateList?.forEachIndexed { index, secondClassBean ->
                                    if (secondClassBean.id == classId) {
                                        selectedClass = classBean
                                        classBean.isSelect = true
                                        indicatorIndex = index
                                    }
                                }
                            }
                        } else {
                            selectedClass?.isSelect = true
                        }
                        // No match at either level falls back to the first class with
                        // indicatorIndex 0, and classId is updated to that class's id.
                        if (selectedClass == null) {
                            selectedClass = classList[0]
                            classList[0].isSelect = true
                            classId = classList[0].id
                        }
                        classAdapter.addAll(classList)
                        indicatorAdapter.setSelectPosition(indicatorIndex)
                        indicatorAdapter.addAll(selectedClass?.secLevelCateList)
                        // Scrolls to the entry before the selected one, e.g. 2 for index 3, and to
                        // 0 when the first entry is selected.
                        binding.listViewHealthNumberIndicator.scrollToPosition(if (indicatorIndex == 0) indicatorIndex else (indicatorIndex - 1))
                        // getOrNull returns null when the selected class has fewer second-level
                        // entries than the index, and then no content is requested.
                        currentSecondClass = indicatorAdapter.getAllData().getOrNull(indicatorIndex)
                        currentSecondClass?.let { secondClass ->
                            showLoadingDialog()
                            viewModel.getHealthNumberContentList(
                                secondClass.id,
                                page,
                                lastGetTime
                            )
                        }
                    }
                } else {
                    // A refresh result replaces the list, while a load-more result is appended.
                    if (it.isRefresh) {
                        contentAdapter.clear()
                    }
                    it.bean?.content?.let { bean ->
                        lastGetTime = bean.getTime
                        contentAdapter.addAll(bean.datas)
                        // An empty page ends paging by showing the no-more view.
                        if (bean.datas.isNullOrEmpty()) {
                            contentAdapter.stopMore()
                        }
                    }
                }
            } else {
                // A failed class tree shows the failure state, a failed refresh shows a toast, and
                // a failed page load stops paging.
                if (it.apiType == 0) {
                    onRefreshFailure(it.message)
                } else {
                    if (it.isRefresh) {
                        ToastUtil.show(it.message)
                    } else {
                        contentAdapter.stopMore()
                    }
                }
            }
        }
        // Double taps within ButtonUtils' interval are dropped before any row is read.
        contentAdapter.setOnItemChildClickListener { view, i ->
            if (ButtonUtils.isFastDoubleClick())
                return@setOnItemChildClickListener
            val bean = contentAdapter.getAllData()[i]
            when (view.id) {
                R.id.tv_follow_view -> {
                    if (UserManager.userInfo().isLogin) {
                    // Unfollowed rows (status 0) switch to 1 and are redrawn at once, and the
                    // change is handed to UserFollowService with the member card; a row that is
                    // already followed opens that user's center page instead.
                    if (bean.follow_status == 0) {
                        bean.follow_status = 1
                        contentAdapter.notifyItemRangeChanged(i, 1)
                        UserFollowService.enqueue(
                            this,
                            Intent().apply {
                                putExtra("memberCard", bean.mem_card)
                                putExtra("operation", bean.follow_status)
                            })
                    } else {
                        RouteNavigator.getInstance()
                            .build("/user_center/ui/user_center")
                            .withString("memCard", bean.mem_card)
                            .navigation()
                    }
                    } else {
                        // Users who are not logged in are sent to the fast-login route.
                        RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                    }
                }
            }
        }
    }

    /**
     * Shared by the class and indicator clicks: it shows the loading dialog and reloads page 1
     * with a reset cursor for currentSecondClass.
     */
    private fun refreshContent() {
        showLoadingDialog()
        page = 1
        lastGetTime = 0
        currentSecondClass?.let { secondClass ->
            viewModel.getHealthNumberContentList(
                secondClass.id,
                page,
                lastGetTime
            )
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Only the search button is handled here, and double taps within ButtonUtils' interval are
        // ignored.
        if (ButtonUtils.isFastDoubleClick())
            return
        when (v.id) {
            R.id.image_search_user -> RouteNavigator.getInstance().build("/user_center/ui/search")
                .navigation()
        }
    }

    override fun getLayoutId() = R.layout.activity_health_number

    override fun getLoadSirView(): View = binding.loadingView

    override fun getViewModel(): HealthNumberViewModel {
        // The ViewModel comes from the base class's setViewModel helper.
        return setViewModel(HealthNumberViewModel::class.java)
    }

}
