/*
 * Shows a team's notes as a paged list that can be pulled to refresh. Each request goes through
 * TeamNoteViewModel.getNoteList. Every response lands in handleNotes, which either replaces or
 * appends the list. The page to request next is the loadMore value returned by the server, kept in
 * pageNum. Loading and error states are LoadSir callbacks that show a skeleton image.
 */
package com.pelmevo.usercenter.ui.usercenter.team.note

import adapter.TeamNoteAdapter
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ErrorCallback
import callback.LoadingCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.TeamNotes
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityTeamNotesBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/user_center/ui/team_note_list")
class TeamNotesActivity : CommonExActivity<ActivityTeamNotesBinding, TeamNoteViewModel>() {

    companion object {
        const val TEAM_ID = "TEAM_ID"
    }

    private val adapter: TeamNoteAdapter by lazy {
        TeamNoteAdapter(this)
    }

    /**
     * Read from the TEAM_ID extra, defaulting to 0 when the extra is absent; sent with every page
     * request.
     */
    private var teamId = 0

    /**
     * Page to request next: 1 means the first page, a server-supplied value for later pages, and
     * -1 when nothing is left.
     */
    private var pageNum: Int = 1

    override fun initEventAndData() {
        teamId = intent.getIntExtra(TEAM_ID, 0)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TeamNotesActivity)
            adapter = this@TeamNotesActivity.adapter
        }
        // Paging is driven by the adapter's footer, so the refresh layout only handles
        // pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { reloadFirstPage(it) }
        apiQuest(true)
        viewModel.liveData.observe(this) { handleNotes(it) }
        adapter.apply {
            setNoMore(R.layout.view_nomore)
            // When the "more" footer appears, the adapter calls back here to fetch the page held
            // in pageNum.
            setMore(R.layout.view_more) {
                loadMoreNotes()
            }
        }
    }

    private fun handleNotes(liveDataBean: LiveDataBean<TeamNotes>) {
        showContent()
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        if (liveDataBean.isSuccess) {
            // Only a first-page response replaces the list, so refreshes start clean while
            // load-more pages are appended.
            if (pageNum == 1) adapter.clear()
            adapter.addAll(liveDataBean.bean?.noticeList)
            if (adapter.allData.isEmpty()) {
                onRefreshEmpty()
            }
            // For example, a response with loadMore 3 makes the next footer load request page 3; a
            // null bean falls back to 1.
            pageNum = liveDataBean.bean?.loadMore ?: 1
        } else {
            // A failure with items already shown keeps those items and only shows a toast.
            if (adapter.allData.isEmpty()) {
                onRefreshFailure(liveDataBean.message)
            }
            ToastUtil.show(liveDataBean.message)
        }
        // A page number of -1 means there is nothing more to load
        if (pageNum == -1) {
            adapter.stopMore()
        }
        // An empty list hides the RecyclerView so the empty or error state underneath stays
        // visible.
        binding.recyclerView.visibility = if (adapter.allData.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Initial load: it runs the base request handling, then asks for the first 10 notes.
     */
    override fun apiQuest(refresh: Boolean) {
        super.apiQuest(refresh)
        pageNum = 1
        viewModel.getNoteList(teamId, 1, 10)
    }

    /**
     * Pull-to-refresh sends the same first-page request as apiQuest but skips super.apiQuest;
     * handleNotes then finishes the refresh animation.
     */
    private fun reloadFirstPage(api: RefreshLayout) {
        pageNum = 1
        viewModel.getNoteList(teamId, 1, 10)
    }

    private fun loadMoreNotes() {
        pageNum?.let { viewModel.getNoteList(teamId, it, 10) }
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * Installs the skeleton image on the error callback's view before showing it.
     */
    override fun onRefreshFailure(msg: String?) {
        loadService.setCallBack(ErrorCallback::class.java) { context, view ->
            view?.apply {
                setFailurePlaceholder(context, this)
            }
        }
        loadService.showCallback(ErrorCallback::class.java)
    }

    /**
     * Same as onRefreshFailure, but for the loading callback.
     */
    override fun showLoading() {
        loadService.setCallBack(LoadingCallback::class.java) { context, view ->
            view?.apply {
                setLoadingPlaceholder(context, this)
            }
        }
        loadService.showCallback(LoadingCallback::class.java)
    }

    private fun setLoadingPlaceholder(context: Context?, rootView: View) {
        rootView.findViewById<ImageView>(R.id.image_placeholder).setImageResource(R.mipmap.skeleton_team_note)
    }

    private fun setFailurePlaceholder(context: Context?, rootView: View) {
        rootView.findViewById<ImageView>(R.id.image_placeholder).setImageResource(R.mipmap.skeleton_team_note)
    }
}
