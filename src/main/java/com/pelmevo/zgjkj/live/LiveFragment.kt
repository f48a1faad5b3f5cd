/*
 * Shows a paged list of live courses with pull-to-refresh and a load-more footer. Each request
 * sends the server's refresh and loadMore flags plus two cursors: the date and course id of the
 * last course with source 1, and of the last course with source 2. The observer on
 * viewModel.liveData appends each page and recomputes these fields from it. lazyLoad, reload and
 * onRefresh request from reset values, and the load-more footer sends the stored ones. Tapping a
 * remind button sends the new appointment state and updates the row at once, without waiting for a
 * reply.
 */
package com.pelmevo.zgjkj.live

import android.view.View
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.DateUtil
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.BaseVmFragment
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.CourseDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.FragmentLiveBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import callback.ErrorCallback
import callback.LoadingCallback
import user.UserManager
import adapter.CourseListAdapter
import router.RouteNavigator

class LiveFragment : BaseVmFragment<FragmentLiveBinding, LiveViewModel>(), OnRefreshListener, View.OnClickListener {
    private var refresh = "0" //是否下拉刷新
    private var loadMore = "0" //是否加载更多
    /**
     * Cursor for source 1 courses; "" and "0" are the values sent when no page has been read yet.
     */
    private var lastDate = ""
    private var liveId = "0"
    /**
     * Same cursor for source 2 courses.
     */
    private var lastConferenceLiveDate = ""
    private var conferenceLiveId = "0"
    /**
     * Built on first use, so context is read only once initView sets the adapter on the list.
     */
    private val adapter by lazy {
        CourseListAdapter(context)
    }

    /**
     * Clears every cursor field before asking for the first page; the third argument, type, is "0"
     * in every request this fragment makes.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        refresh = "0"
        loadMore = "0"
        lastDate = ""
        liveId = "0"
        lastConferenceLiveDate = ""
        conferenceLiveId = "0"
        viewModel.getLiveList(
            refresh,
            loadMore,
            "0",
            lastDate,
            liveId,
            lastConferenceLiveDate,
            conferenceLiveId
        )
    }

    /**
     * Same reset and request as lazyLoad, without calling the base lazyLoad.
     */
    override fun reload() {
        refresh = "0"
        loadMore = "0"
        lastDate = ""
        liveId = "0"
        lastConferenceLiveDate = ""
        conferenceLiveId = "0"
        viewModel.getLiveList(
            refresh,
            loadMore,
            "0",
            lastDate,
            liveId,
            lastConferenceLiveDate,
            conferenceLiveId
        )
    }

    override fun initView() {
        binding!!.tvSearch.setOnClickListener(this)
        // Paging is driven by the adapter's load-more footer set below, not by the refresh layout.
        binding!!.refreshLayout.setEnableLoadMore(false)
        binding!!.refreshLayout.setOnRefreshListener(this)
        val mLinearLayoutManager = MyLinearLayoutManager(requireContext())
        binding!!.listViewLive.setItemAnimator(null)
        binding!!.listViewLive.setLayoutManager(mLinearLayoutManager)
        binding!!.listViewLive.setAdapter(adapter)
        // The request starts before the observer is added; LiveData still hands over its latest
        // value once the observer is active.
        lazyLoad()
        viewModel.liveData
            .observe(this, FunctionObserver { data: LiveDataBean<DataBean<*>> ->
                showContent()
                // Stops the pull-to-refresh spinner only when a pull started this request.
                if (binding!!.refreshLayout.isRefreshing) {
                    binding!!.refreshLayout.finishRefresh()
                }
                if (data.isSuccess) {
                    when (data.apiType) {
                        0 -> {
                            // apiType 0 results carry the list payload; other types of success are
                            // ignored here.
                            val secondListData = data.bean?.data as ZhiKuBaseBean<ZhiKuSecondListBean>
                            // A refresh result replaces the list, so the cursors are cleared and
                            // rebuilt only from the new page.
                            if (data.isRefresh) {
                                adapter.clear()
                                lastDate = ""
                                liveId = "0"
                                lastConferenceLiveDate = ""
                                conferenceLiveId = "0"
                            }
                            // The server's flags are kept as sent and passed back on the next
                            // load-more request.
                            refresh = secondListData.refresh
                            loadMore = secondListData.loadMore
                            adapter.addAll(secondListData.datas)
                            if (adapter.allData.isEmpty()) {
                                onRefreshEmpty()
                            } else {
                                // Cursors come only from the courses of the last section in the
                                // list.
                                val liveBean =
                                    adapter.allData[adapter.allData.size - 1].courses
                                if (liveBean != null) {
                                    var liveLiveBean: CourseDataBean? = null
                                    var meetLiveBean: CourseDataBean? = null
                                    // Walks backwards from the end to find the last source 1
                                    // course, e.g. sources [1, 2, 1, 2] give index 2 here and
                                    // index 3 in the next loop. If a source is absent, its cursor
                                    // keeps its previous value.
                                    val liveBeanIterator =
                                        liveBean.listIterator(liveBean.size)
                                    while (liveBeanIterator.hasPrevious()) {
                                        val e = liveBeanIterator.previous()
                                        if (e.source == 1) {
                                            liveLiveBean = e
                                            break
                                        }
                                    }
                                    val meetBeanIterator =
                                        liveBean.listIterator(liveBean.size)
                                    while (meetBeanIterator.hasPrevious()) {
                                        val e = meetBeanIterator.previous()
                                        if (e.source == 2) {
                                            meetLiveBean = e
                                            break
                                        }
                                    }
                                    // startTime is reformatted from FORMAT_YMDHM to FORMAT_YMD,
                                    // dropping hours and minutes, and courseId becomes the string
                                    // id.
                                    try {
                                        if (liveLiveBean != null) {
                                            lastDate = DateUtil.strToStr(
                                                liveLiveBean.startTime,
                                                DateUtil.FORMAT_YMDHM, DateUtil.FORMAT_YMD
                                            )
                                            liveId = liveLiveBean.courseId.toString()
                                        }
                                        if (meetLiveBean != null) {
                                            lastConferenceLiveDate = DateUtil.strToStr(
                                                meetLiveBean.startTime,
                                                DateUtil.FORMAT_YMDHM, DateUtil.FORMAT_YMD
                                            )
                                            conferenceLiveId = meetLiveBean.courseId.toString()
                                        }
                                    } catch (e: Exception) {
                                        // If a start time cannot be converted, paging stops rather
                                        // than sending a bad cursor.
                                        adapter.stopMore()
                                    }
                                }
                                // "-1" from the server means there are no more pages, so the
                                // footer switches to the no-more view.
                                if ("-1" == loadMore) {
                                    adapter.stopMore()
                                }
                            }
                        }
                    }
                } else {
                    when (data.apiType) {
                        // With nothing on screen a failure shows the error page; otherwise the
                        // list stays and the message is toasted. Only a failed load-more stops the
                        // footer, so a failed refresh leaves paging as it was.
                        0 -> if (adapter.allData.isEmpty()) {
                            onRefreshFailure(data.message)
                        } else {
                            ToastUtil.show(data.message)
                            if (!data.isRefresh) {
                                adapter.stopMore()
                            }
                        }
                        else -> ToastUtil.show(data.message)
                    }
                }
                // Hides the list whenever it is empty, after success or failure.
                binding!!.listViewLive.visibility = if (adapter.allData.isEmpty()) View.GONE else View.VISIBLE
            })
        // The footer resends the stored flags and cursors, so each page continues from the last
        // one received.
        adapter.setMore(com.common.video.R.layout.view_more) { viewModel.getLiveList(refresh, loadMore, "0", lastDate, liveId, lastConferenceLiveDate, conferenceLiveId) }
        adapter.setNoMore(com.common.video.R.layout.view_nomore)
        // Only the remind button is handled; other child views do nothing.
        adapter.setOnItemChildClickListener { view: View, i: Int ->
            val data: Any = adapter.allData.get(i)
            val liveBean = data as ZhiKuSecondListBean
            when (view.id) {
                R.id.lt_remind -> {
                    // Without login the user is sent to the fast login screen and no request is
                    // made.
                    if (!UserManager.getInstance().isLogin) {
                        RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                        return@setOnItemChildClickListener
                    }
                    val vipLiveBean = liveBean.course
                    if (vipLiveBean != null) {
                        // Toggles the state: 0 becomes 1, any other value becomes 0. The row is
                        // redrawn with the new value right after the request is sent.
                        val appointmentStatus = if (vipLiveBean.appointmentStatus == 0) 1 else 0
                        viewModel.liveRemind(vipLiveBean.courseId, appointmentStatus)
                        vipLiveBean.appointmentStatus = appointmentStatus
                        adapter.notifyItemRangeChanged(i, 1)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onClick(view: View) {
        // Ignores a tap that comes too soon after the last one.
        if (ButtonUtils.isFastDoubleClick()) return
        when (view.id) {
            R.id.tv_search -> RouteNavigator.getInstance().build("/user_center/ui/search").navigation()
        }
    }

    /**
     * Sends the reset values but leaves the stored fields alone; the observer clears them when the
     * result reports isRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getLiveList(
            "0",
            "0",
            "0",
            "",
            "0",
            "",
            "0"
        )
    }

    override fun getLoadingView(): View {
        return binding!!.loadingView
    }

    /**
     * Replaces the content with the error page; the message is not shown.
     */
    override fun onRefreshFailure(error: String?) {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * Shows the loading page through the same loadService.
     */
    override fun showLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }
}
