/*
 * Shows one status's list of a team's classes, fetched from ApiRepository ten at a time, with
 * pull-to-refresh starting again at page 1 and the recycler's load-more footer fetching the next
 * page. Loading is lazy: the first fetch runs only when the view exists and the fragment is
 * visible to the user, and whichever of onViewCreated or setUserVisibleHint happens second starts
 * it. The loadMore value in each response becomes the next page to request, and -1 stops paging.
 * Views are found through a per-id cache, which is cleared together with the lazy-load flags and
 * the page in onDestroyView. Tapping a class opens TeamClassDetailActivity unless the status is
 * COMING.
 */
package com.pelmevo.zgjkj.activitys.team

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.team.TeamClass
import com.pelmevo.zgjkj.beans.team.TeamCommonClass
import com.pelmevo.zgjkj.ui.ClassStatus
import com.pelmevo.zgjkj.ui.loading.LoadingView
import com.pelmevo.zgjkj.weight.ListDividerDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import io.reactivex.disposables.Disposable

class TeamClassFragment : BaseTitleFragment() {
    /**
     * Written by newInstance and again from the "TEAM_ID" argument in onCreate. If the argument is
     * missing, it keeps its current value, which starts at 0.
     */
    private var teamId: Int = 0
    private lateinit var teamClassAdapter: TeamClassAdapter
    private var userVisible = false
    private var viewCreated = false
    private var dataLoaded = false
    /**
     * Maps a view id to the view found for it. It is created on first use by findCachedView. A
     * null result is stored too, but because get also returns null, that id is looked up again on
     * the next call.
     */
    private var viewCache2: HashMap<Int, View?>? = null
    /**
     * Its type is sent with every request, so it picks which classes are listed. It also decides
     * in ItemClickListener whether a tap opens the detail screen.
     */
    var status = ClassStatus.LEARNING
    /**
     * The next page to request. A value of 1 replaces the adapter's data and any other value
     * appends to it. A value of -1 means the server reported no more data, so loadClasses returns
     * without sending a request.
     */
    private var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here restores teamId, status and title when the system recreates
        // the fragment without calling newInstance.
        arguments?.let {
            teamId = it.getInt("TEAM_ID", teamId)
            (it.getSerializable("STATUS") as? ClassStatus)?.let { s ->
                status = s
                title = s.title
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        inflateLayout(R.layout.fragment_team_class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view is shown in its loading state until the first response arrives. Its
        // reload callback retries at whatever page is current.
        val loadingView = findCachedView(R.id.loadingView) as LoadingView
        loadingView.visibility = View.VISIBLE
        loadingView.setCURRENT_DATA_MODEL(122)
        loadingView.setLoadingViewState(1)
        loadingView.setLoadingListener(object : LoadingView.LoadingViewListener {
            override fun load() {
                loadClasses()
            }
        })
        val swipeLayout = findCachedView(R.id.swipeLayout) as SmartRefreshLayout
        // Paging goes through the SwipeMenuRecyclerView footer, so the refresh layout's own
        // load-more is turned off.
        swipeLayout.setEnableLoadMore(false)
        swipeLayout.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 also restarts paging after page reached -1, because the guard in
                // loadClasses no longer returns early.
                page = 1
                loadClasses()
            }
        })
        // This needs an attached activity; a null mActivity throws here.
        teamClassAdapter = TeamClassAdapter(mActivity!!)
        teamClassAdapter.setOnItemClickListener(ItemClickListener(teamClassAdapter, this))
        val recyclerView = findCachedView(R.id.recyclerView) as SwipeMenuRecyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(mActivity))
        recyclerView.setAdapter(teamClassAdapter)
        // the footer view also serves as the load-more view
        val footer = BaseActivity.LoadMoreFooter(mActivity)
        recyclerView.addFooterView(footer)
        recyclerView.setLoadMoreView(footer)
        recyclerView.setLoadMoreListener(object : SwipeMenuRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                loadClasses()
            }
        })
        // Converts 20dp to pixels for the current screen, for example 60px at a density of 3.
        val offsetPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            recyclerView.resources.displayMetrics
        ).toInt()
        // The alpha byte is 00, so this color is fully transparent.
        val color = "#00000000"
        val decoration = ListDividerDecoration(
            mActivity, 1,
            offsetPx, Color.parseColor(color)
        )
        recyclerView.addItemDecoration(decoration)
        // The first fetch happens here only if the visibility hint already arrived. Otherwise
        // setUserVisibleHint starts it later, once viewCreated is true.
        if (userVisible && !dataLoaded) loadClasses()
        viewCreated = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // The hint can arrive before the view exists. Checking viewCreated keeps the fetch from
        // reaching views that are not there yet.
        if (userVisible && viewCreated && !dataLoaded) loadClasses()
    }

    fun loadClasses() {
        //加载完成
        if (page == -1) return
        val repository = ApiRepository.getInstance()
        // Sends the team, the status type, the current page and a page size of 10.
        val repo = repository.fetchTeamClass(teamId, status.type, page, 10)
        repo.subscribe(object : NetGenericityObserver<TeamClass>(mActivity) {
            override fun onSuccess(result: TeamClass?, message: String?) {
                handleClasses(result, message)
            }

            fun handleClasses(result: TeamClass?, message: String?) {
                if (result != null) {
                    dataLoaded = true
                    // More pages are expected only when loadMore is not -1 and this page has
                    // items. Otherwise the footer is marked finished and shows the no-more-data
                    // text through loadMoreError.
                    if (result.loadMore != -1 && result.classData != null && result.classData.isNotEmpty())//有更多数据
                        (findCachedView(R.id.recyclerView) as SwipeMenuRecyclerView)
                            .loadMoreFinish(false, true) else {
                        (findCachedView(R.id.recyclerView) as SwipeMenuRecyclerView)
                            .loadMoreFinish(true, false)
                        (findCachedView(R.id.recyclerView) as SwipeMenuRecyclerView)
                            .loadMoreError(400, "没有更多数据了")
                    }
                    val loadingView = findCachedView(R.id.loadingView) as LoadingView
                    loadingView.visibility = View.GONE
                    // On the first page, an empty result shows the loading view's empty state, and
                    // a non-empty result replaces any list from before the refresh.
                    if (page == 1) {
                        //加载数据为空
                        if (result.classData == null || result.classData.isEmpty()) {
                            val reQuestLoadingView = findCachedView(R.id.loadingView) as LoadingView
                            reQuestLoadingView.visibility = View.VISIBLE
                            reQuestLoadingView.setLoadingViewState(3)
                            reQuestLoadingView.setNoData(29)
                            reQuestLoadingView.setTvReloadtip(0, "暂无相关内容")
                            // Returning here skips the page update below, so the refresh is
                            // finished first.
                            (findCachedView(R.id.swipeLayout) as SmartRefreshLayout).finishRefresh()
                            return
                        }
                        teamClassAdapter!!.setNewData(result.classData)
                    } else
                        teamClassAdapter!!.addData(result.classData)
                    // For example, after page 2 the server may return 3, and the next load-more
                    // asks for page 3. When the result is null, this whole block is skipped and
                    // only the refresh is finished.
                    page = result.loadMore
                }
                (findCachedView(R.id.swipeLayout) as SmartRefreshLayout).finishRefresh()
            }

            override fun onFail(errCode: Int, message: String?, result: NetResultBean<TeamClass>?) {
                // The full-screen error with errCode is shown only when nothing is listed yet. An
                // existing list stays visible and the message is shown as a toast.
                if (page == 1 && teamClassAdapter.data.size <= 0) {
                    val loadingView = findCachedView(R.id.loadingView) as LoadingView
                    loadingView.visibility = View.VISIBLE
                    (findCachedView(R.id.loadingView) as LoadingView).setLoadingViewState(
                        2
                    )
                    (findCachedView(R.id.loadingView) as LoadingView).setTvReloadtip(errCode)
                } else {
                    val loadingView = findCachedView(R.id.loadingView) as LoadingView
                    loadingView.visibility = View.GONE
                    showToast(message)
                }
                (findCachedView(R.id.swipeLayout) as SmartRefreshLayout).finishRefresh()
            }

            override fun onSubscribed(disposable: Disposable?) {
                // The subscription is handed to addDisposable together with the others this
                // fragment holds.
                if (disposable != null) addDisposable(disposable)
            }
        })
    }

    /**
     * Returns null when the fragment has no root view and stores nothing in that case. Otherwise
     * it searches the root view once for each id and then serves the id from the map.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache2 == null)
            viewCache2 = HashMap()
        var view: View? = viewCache2!!.get(id)
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache2!!.put(id, view)
        }
        return view
    }

    override fun clearViewCache() {
        if (viewCache2 != null) viewCache2!!.clear()
    }

    /**
     * The cached views belong to the destroyed view, so the cache is cleared. The flags and page
     * are reset so a new view loads again lazily from page 1.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
        viewCreated = false
        dataLoaded = false
        page = 1
    }

    /**
     * Reads the status, adapter and teamId from the fragment at tap time, so later changes to
     * status take effect.
     */
    internal class ItemClickListener(
        private val teamClassAdapter: TeamClassAdapter,
        private val teamClassFragment: TeamClassFragment
    ) : BaseQuickAdapter.OnItemClickListener {

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            if (teamClassFragment.status == ClassStatus.COMING) {
                Toast.makeText(teamClassAdapter.context, "班级还未开始", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(teamClassFragment.activity, TeamClassDetailActivity::class.java)
                // The item at the tapped position must be a TeamCommonClass, or the cast throws.
                intent.putExtra("CLASS_ID", (teamClassFragment.teamClassAdapter.data[position] as TeamCommonClass).classId)
                intent.putExtra("TEAM_ID", teamClassFragment.teamId)
                teamClassFragment.startActivity(intent)
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(teamId: Int, status: ClassStatus): TeamClassFragment {
            val newFragment = TeamClassFragment()
            newFragment.title = status.title
            newFragment.status = status
            newFragment.teamId = teamId
            val args = Bundle()
            args.putInt("TEAM_ID", teamId)
            args.putSerializable("STATUS", status)
            newFragment.arguments = args
            return newFragment
        }
    }
}
