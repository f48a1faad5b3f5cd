/*
 * Shows the user's projects in a RecyclerView with a header, a foldable block of finished items
 * and recommendations. requestProjects stores the filter fields and asks MyProjectViewModel for
 * page one. The liveData observer passes each successful result to applyData, which rebuilds the
 * rows through getDataList and places recommendations as a header or a footer. Fold events and the
 * filter popup reuse the stored projectList, type and status, so those fields must match the last
 * request.
 */
package com.pelmevo.usercenter.ui.project

import android.view.View

import com.common.cmnpop.XPopup
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.BaseVmFragment
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.databinding.FragmentMyProjectBinding
import com.pelmevo.usercenter.widget.MyProjectHeaderView
import com.pelmevo.usercenter.widget.MyProjectRecommendFooterView
import com.pelmevo.usercenter.widget.MyProjectRecommendWidget
import user.UserManager
import event.FoldEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import adapters.ProjectCalendarAdapter

//我的课程
class MyProjectFragment : BaseVmFragment<FragmentMyProjectBinding, MyProjectViewModel>() {
    /**
     * Items from the latest successful response; foldEvent rebuilds the folded and expanded rows
     * from it.
     */
    private var projectList: MutableList<ProjectBean>? = null
    /**
     * Captured only when a response arrives while type is -1 and status is 0; recommendations that
     * match one of its entries by type and id are dropped.
     */
    private var recommendList: MutableList<ProjectBean>? = null
    /**
     * True only for requests from the filter popup; applyData then shows every item flat instead
     * of folding finished ones.
     */
    private var refresh = false
    /**
     * Set from the response's loadMore, but every request resets it to "1", and load-more is
     * switched off.
     */
    private var page = "1"
    /**
     * -1 and 0 are the unfiltered defaults; initView, lazyLoad and pull-to-refresh all request
     * with them.
     */
    private var type = -1
    private var status = 0
    override fun getLoadingView(): View = binding.loadingView

    override fun initView() {
        // 初始化recyclerView
        val rv = binding.listViewProject
        rv.layoutManager = MyLinearLayoutManager(requireContext())
        val linedecoration = SpaceViewItemLine(Utils.dip2px(15f, requireContext()))
        linedecoration.setPaddingStart(false)
        rv.addItemDecoration(linedecoration)
        rv.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh drops any chosen filter and uses refresh false, so results come back
            // folded.
            requestProjects(false, -1, 0)
        }
        binding.refreshLayout.setEnableLoadMore(false)   //设置是否开启上拉加载更多

        // The fixed header is added once here; applyData only adds or removes recommendWidget and
        // footerView.
        adapter.addHeader(headerView)

        viewModel.liveData.observe(this) {
            showContent()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it.isSuccess) {
                if (type == -1 && status == 0) {
                    recommendList = it.bean?.datas
                }
                applyData(refresh, it.isRefresh, it.bean)
            } else {
                // A failed refresh shows the failure view only when no rows are shown; otherwise
                // the rows stay and a toast appears.
                if (it.isRefresh) {
                    if (adapter.allData.isEmpty()) {
                        onRefreshFailure(it.message)
                    } else {
                        ToastUtil.show(it.message)
                    }
                } else {
                    ToastUtil.show(it.message)
                }
            }
        }
        showLoading()
        requestProjects(false, -1, 0)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        requestProjects(false, -1, 0)
    }

    override fun reload() {
        showLoading()
        // Retries with the current filter but refresh false.
        requestProjects(false, type, status)
    }

    override fun onResume() {
        super.onResume()
    }

    private val headerView: MyProjectHeaderView by lazy {
        val view = MyProjectHeaderView(requireContext())
        view.headerClickListener = HeaderClickListener()
        return@lazy view
    }

    private val footerView: MyProjectRecommendFooterView by lazy {
        MyProjectRecommendFooterView(requireContext())
    }

    private val recommendWidget: MyProjectRecommendWidget by lazy {
        MyProjectRecommendWidget(requireContext())
    }

    private val adapter: ProjectCalendarAdapter by lazy {
        ProjectCalendarAdapter(requireContext())
    }

    /**
     * A null bean leaves the adapter unchanged. Only refresh results clear rows and detach the
     * recommendation header and footer; other results append. An empty list puts recommendations
     * in recommendWidget as a header. Otherwise they go in the footer, which is added only if any
     * remain after excludeExisting.
     */
    private fun applyData(refresh: Boolean, isRefresh: Boolean, bean: DataBean<ProjectBean>?) {
        if (bean == null) {
            return
        }
        if (isRefresh) {
            adapter.clear()
            adapter.removeHeader(recommendWidget)
            adapter.removeFooter(footerView)
        }
        projectList = bean.datas
        val dataList = getDataList(refresh, true, bean.datas)
        adapter.addAll(dataList)
        page = bean.loadMore
        headerView.setDataView(bean)
        val recommendDataList = excludeExisting(recommendList, bean.recommendDataList)
        if (projectList.isNullOrEmpty()) {
            adapter.addHeader(recommendWidget)
            recommendWidget.setViewData(recommendDataList)
        } else {
            if (recommendDataList.isNotEmpty()) {
                adapter.addFooter(footerView)
                footerView.setViewData(recommendDataList)
            }
        }
    }

    private fun excludeExisting(
        defaultList: MutableList<ProjectBean>?,
        dataList: MutableList<ProjectBean>?
    ): MutableList<ProjectBean> {
        // Keeps dataList entries absent from defaultList by type and id. A null dataList gives an
        // empty list, and a null defaultList keeps everything. For example, default [(1,5)] and
        // data [(1,5),(2,5)] give [(2,5)].
        return dataList?.filter {
            !defaultList.containProject(it)
        }?.toMutableList() ?: mutableListOf()
    }

    private fun List<ProjectBean>?.containProject(bean: ProjectBean) =
        this?.any { it.type == bean.type && it.id == bean.id } ?: false

    // 折叠条目的 type：-10 为收起状态，-11 为展开状态
    private fun getDataList(
        refresh: Boolean,
        isAdd: Boolean,
        dataList: MutableList<ProjectBean>?
    ): MutableList<ProjectBean> {
        // With refresh true the items are returned unchanged. Otherwise status 2 marks an item
        // finished. Unfinished items come first, finished ones follow only when isAdd is false,
        // and then one marker row is added. With no unfinished items and two or more finished,
        // isAdd keeps just the first. For example, 3 unfinished and 2 finished give 4 rows with
        // isAdd and 6 without; a single finished item gives 1 row and no marker.
        val list = mutableListOf<ProjectBean>()
        if (!dataList.isNullOrEmpty()) {
            if (refresh) {
                list.addAll(dataList)
            } else {
                val deadline = dataList.filter { it.status != 2 }
                val finished = dataList.filter { it.status == 2 }
                if (deadline.isNotEmpty()) {
                    list.addAll(deadline)
                    if (finished.isNotEmpty()) {
                        if (!isAdd) {
                            list.addAll(finished)
                        }
                        list.add(
                            ProjectBean(
                                type = if (isAdd) -10 else -11
                            )
                        )
                    }
                } else {
                    if (finished.size > 1) {
                        if (isAdd)
                            list.add(finished[0])
                        else
                            list.addAll(finished)
                        list.add(
                            ProjectBean(
                                type = if (isAdd) -10 else -11
                            )
                        )
                    } else {
                        list.addAll(finished)
                    }
                }
            }
        }
        return list
    }

    /**
     * The fields are written before the call because the observer reads type, status and refresh
     * when the response arrives.
     */
    private fun requestProjects(isRefresh: Boolean, type: Int, status: Int) {
        this.refresh = isRefresh
        this.type = type
        this.status = status
        page = "1"
        viewModel.myProject(page, type, status)
        headerView.updateFilterStyle(status, type)
    }

    //头部点击事件
    inner class HeaderClickListener : MyProjectHeaderView.HeaderClickListener {
        override fun onInvitationClick() {
            // Each header shortcut opens its route only when logged in; otherwise it opens the
            // fast login route.
            if (UserManager.ConfigHolder.getInstance().isLogin()) {
                RouteNavigator.getInstance().build("/user_center/ui/invitation_list").navigation()
            } else {
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
            }
        }

        override fun onTaskToDoClick() {
            if (UserManager.ConfigHolder.getInstance().isLogin()) {
                RouteNavigator.getInstance().build("/user_center/ui/task_to_do").navigation()
            } else {
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
            }
        }

        override fun onScheduleClick() {
            if (UserManager.ConfigHolder.getInstance().isLogin()) {
                RouteNavigator.getInstance().build("/user_center/ui/project_calendar").navigation()
            } else {
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
            }
        }

        override fun onFilterClick() {
            // Posted to the top bar instead of being shown inside the click callback;
            // showFilterPopup reads the bar's measured height.
            binding.topBar.post {
                showFilterPopup()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun foldEvent(event: FoldEvent) {
        // Runs on the main thread for each FoldEvent. Expanding removes the first marker row, then
        // appends the expanded rows that are not already among the folded ones, matched by type
        // and id. Folding clears the rows and puts back the folded list.
        val dataList = getDataList(false, true, projectList)
        if (event.isExpand) {
            val index = adapter.allData.indexOfFirst {
                it.type == -10 || it.type == -11
            }
            if (index >= 0) {
                adapter.remove(index)
            }
            val fList = dataList.filter { it.type != -10 && it.type != -11 }
            val addList = getDataList(false, false, projectList).filter {
                !fList.containProject(it)
            }
            adapter.addAll(addList)
        } else {
            adapter.clear()
            adapter.addAll(dataList)
        }
    }

    inner class FilterSelectListener : FilterProjectPopView.ConfirmSelectListener {
        override fun onConfirm(status: Int?, type: Int?) {
            // A null choice falls back to -1 and 0, and refresh true makes the result show flat.
            requestProjects(true, type ?: -1, status ?: 0)
        }
    }

    private fun showFilterPopup() {
        // The popup is anchored to the top bar and destroyed on dismiss; the bar's height and the
        // current status and type set up the filter view.
        val height = binding.topBar.measuredHeight
        val popup = XPopup.Builder(requireContext())
            .atView(binding.topBar)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .isLightStatusBar(true)
        val filterView = FilterProjectPopView(requireContext())
        filterView.setSelectedState(status, type, height)
        filterView.confirmSelectListener = FilterSelectListener()
        popup.asCustom(filterView).show()
    }
}
