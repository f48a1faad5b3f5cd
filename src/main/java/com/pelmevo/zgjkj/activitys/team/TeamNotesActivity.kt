/*
 * Shows a team's notices for the team id passed as the "TEAM_ID" extra, loading the first page
 * straight away in onCreate. loadNotes requests ten notices per page. Pull-to-refresh resets page
 * to 1, the recycler footer fetches the next page, and each response's loadMore value becomes the
 * next page to request. The first page replaces the list and later pages append to it, while the
 * loading view shows the loading, empty and error states. All views are found through
 * findViewCached.
 */
package com.pelmevo.zgjkj.activitys.team

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.team.TeamNotes
import com.pelmevo.zgjkj.ui.loading.LoadingView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import io.reactivex.disposables.Disposable

class TeamNotesActivity : BaseActivity(), View.OnClickListener {
    /**
     * A value of 1 means the response replaces the list, and any other value means it is appended.
     * The value is set from the server's loadMore after each successful load.
     */
    private var page = 1
    private lateinit var noteAdapter: TeamNoteAdapter
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Stays -1 when the intent has no "TEAM_ID" extra, and that value is sent as is.
     */
    private var teamId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_notes_swipe)
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white), true)
        teamId = intent.getIntExtra("TEAM_ID", -1)
        val back = findViewCached(R.id.back) as LinearLayout

        back.setOnClickListener(this)
        val loadingView = findViewCached(R.id.loadingView) as LoadingView
        loadingView.setLoadingListener(object : LoadingView.LoadingViewListener {
            override fun load() {
                loadNotes()
            }
        })
        // Shows the loading state before the first request is sent. The reload callback set above
        // retries the current page.
        loadingView.setCURRENT_DATA_MODEL(120)
        loadingView.setLoadingViewState(1)
        val swipeLayout = findViewCached(R.id.swipeLayout) as SmartRefreshLayout
        // Paging uses the recycler's footer instead of the refresh layout's load-more.
        swipeLayout.setEnableLoadMore(false)
        swipeLayout.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadNotes()
            }
        })
        noteAdapter = TeamNoteAdapter()
        val footer = BaseActivity.LoadMoreFooter(this)
        val recyclerView = findViewCached(R.id.recyclerView) as SwipeMenuRecyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(noteAdapter)
        // the footer view also serves as the load-more view
        recyclerView.addFooterView(footer)
        recyclerView.setLoadMoreView(footer)
        recyclerView.setLoadMoreListener(object : SwipeMenuRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                loadNotes()
            }
        })
        // Loads right away, not lazily as the class fragment does.
        loadNotes()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
        }
    }

    private fun loadNotes() {
        val apiRepository = ApiRepository.getInstance()
        // Sends the team, the current page and a page size of 10.
        apiRepository.fetchTeamNotes(teamId, page, 10)
            .subscribe(object : NetGenericityObserver<TeamNotes>(this) {
                override fun onSuccess(result: TeamNotes?, message: String?) {
                    handleNotes(result, message)
                }

                override fun onSubscribed(disposable: Disposable) {
                    addDisposable(disposable)
                }

                fun handleNotes(result: TeamNotes?, message: String?) {
                    if (result != null) {
                        // More pages are expected only when loadMore is not -1 and this page has
                        // notices. Otherwise the footer is finished and shows the no-more-data
                        // text.
                        if (result.loadMore != -1 && result.noticeList != null && result.noticeList!!.isNotEmpty())
                        //有更多数据
                            (findViewCached(R.id.recyclerView) as SwipeMenuRecyclerView).loadMoreFinish(false, true)
                        else {
                            (findViewCached(R.id.recyclerView) as SwipeMenuRecyclerView).loadMoreFinish(true, false)
                            (findViewCached(R.id.recyclerView) as SwipeMenuRecyclerView)
                                .loadMoreError(
                                    400,
                                    "没有更多数据了"
                                )
                        }
                        val loadingView = findViewCached(R.id.loadingView) as LoadingView
                        loadingView.visibility = View.GONE
                        // On the first page, an empty or null list shows the empty state. A
                        // non-empty list replaces whatever was shown before the refresh.
                        if (page == 1) {
                            //加载数据为空
                            if (result.noticeList == null || result.noticeList!!.isEmpty()) {
                                val reQuestLoadingView = findViewCached(R.id.loadingView) as LoadingView
                                reQuestLoadingView.visibility = View.VISIBLE
                                reQuestLoadingView.setLoadingViewState(3)
                                reQuestLoadingView.setNoData(1)
                                reQuestLoadingView.setTvReloadtip(0, "没有发现数据")
                                // Returning here skips the page update below, so the refresh is
                                // finished first.
                                (findViewCached(R.id.swipeLayout) as SmartRefreshLayout).finishRefresh()
                                return
                            }
                            noteAdapter!!.setNewData(result.noticeList)
                        } else {
                            // A null list on a later page appends nothing, but page is still
                            // updated below.
                            val noticeList = result.noticeList
                            if (noticeList != null) noteAdapter!!.addData(noticeList)
                        }
                        // For example, a loadMore of 4 makes the next footer load ask for page 4.
                        page = result.loadMore
                    }
                    (findViewCached(R.id.swipeLayout) as SmartRefreshLayout).finishRefresh()
                }

                override fun onFail(errCode: Int, message: String?, result: NetResultBean<TeamNotes>?) {
                    // Any first-page failure shows the loading view's error state with errCode,
                    // even over a filled list. Later pages keep the list, show a toast and put the
                    // error on the footer.
                    if (page == 1) {
                        val loadingView = findViewCached(R.id.loadingView) as LoadingView
                        loadingView.visibility = View.VISIBLE
                        (findViewCached(R.id.loadingView) as LoadingView).setLoadingViewState(2)
                        (findViewCached(R.id.loadingView) as LoadingView).setTvReloadtip(errCode)
                    } else {
                        val loadingView = findViewCached(R.id.loadingView) as LoadingView
                        loadingView.visibility = View.GONE
                        showToast(message)
                        (findViewCached(R.id.recyclerView) as SwipeMenuRecyclerView).loadMoreError(errCode, message)
                    }
                    (findViewCached(R.id.swipeLayout) as SmartRefreshLayout).finishRefresh()
                }
            })
    }

    /**
     * Stores each id's view from the activity's layout after the first lookup. A null result is
     * searched again on the next call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {
    }
}
