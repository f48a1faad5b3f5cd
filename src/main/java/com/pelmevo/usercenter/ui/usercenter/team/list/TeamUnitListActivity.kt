/*
 * Shows one team's paged list of either classes or exams/exercises, chosen by the UNIT_TYPE extra,
 * with the int TYPE extra gating what a tap does. initEventAndData reads the extras, binds the
 * matching lazy adapter and starts the first request through loadData. The single liveData
 * observer merges each response into that adapter and sets page from the response's loadMore
 * value. Web pages and class details open with request code 1100; returning from one re-fetches
 * page one for the exam list, and the observer restores the saved scroll position.
 */
package com.pelmevo.usercenter.ui.usercenter.team.list

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityTeamUnitListBinding
import common.TeamUnitType
import adapter.TeamClassAdapter
import adapter.TeamExamAdapter

@Route(path = "/user_center/ui/team_unit_list")
class TeamUnitListActivity : CommonExActivity<ActivityTeamUnitListBinding, TeamItemListViewModel>() {
    /**
     * Status code from the TYPE extra; the click handlers read 0, 1 and 2, and it is also sent
     * with every list request.
     */
    private var type = 0
    private var teamId = 0
    /**
     * Scroll state saved just before a web page opens; the observer restores it once and then
     * clears it.
     */
    private var layoutState: Parcelable? = null

    companion object {
        const val TITLE = "TITLE"
        const val TEAM_ID = "TEAM_ID"
        const val TYPE = "TYPE"
        const val UNIT_TYPE = "UNIT_TYPE"
    }

    /**
     * Lazy, so it is built only if initEventAndData picks it for the class unit type.
     */
    private val classAdapter by lazy {
        TeamClassAdapter(this).apply {
            setOnItemClickListener {
                // With type 2 a tap only shows a toast; any other type opens the class detail for
                // the tapped row.
                if (type == 2) {
                    Toast.makeText(context, "班级还未开始", Toast.LENGTH_SHORT).show()
                } else {
                    ARouter.getInstance().build("/user_center/ui/team_class_detail")
                        .withInt("TEAM_ID", teamId)
                        .withInt("CLASS_ID", allData[it].classId)
                        .navigation(this@TeamUnitListActivity, 1100)
                }
            }
            setNoMore(R.layout.view_nomore)
            // Reaching the end fetches the next page, using whatever value the last response
            // stored in page.
            setMore(R.layout.view_more) { loadData() }
        }
    }

    /**
     * Lazy creation matters: the constructor reads unitType and type, which hold their intent
     * values only after initEventAndData has run.
     */
    private val examAdapter by lazy {
        TeamExamAdapter(this, unitType == TeamUnitType.EXAM, type).apply {
            setNoMore(R.layout.view_nomore)
            setMore(R.layout.view_more) { loadData() }
            setOnItemClickListener {
                if (type == 0) {
                    Toast.makeText(
                        context,
                        if (unitType == TeamUnitType.EXAM) "考试还没开始" else "练习还没开始",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Only taps on the action view count. Type 0 shows a not-started toast, type 1 opens
            // the results page when the item's state is 3 and the exam page otherwise, and type 2
            // always opens the results page.
            setOnItemChildClickListener { view, i ->
                if (view.id == R.id.action) {
                    val item = allData[i]
                    when (type) {
                        0 -> {
                            Toast.makeText(
                                context,
                                if (unitType == TeamUnitType.EXAM) "考试还没开始" else "练习还没开始",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        1 -> {
                            openWebPage(
                                (if (allData[i].state == 3)
                                    "https://learning.example/exam_mobile_details?examId="
                                else
                                    "https://learning.example/exam_mobile?examId=") + allData[i].id,
                                allData[i].title
                            )
                        }
                        2 -> {
                            openWebPage(
                                "https://learning.example/exam_mobile_details?examId=${allData[i].id}",
                                allData[i].title
                            )
                        }
                    }
                }
            }
        }
    }

    private fun openWebPage(url: String?, title: String?) {
        // Saved before leaving because onActivityResult reloads page one, which clears the list.
        layoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        ARouter.getInstance().build("/common/web/default").withString("title", title)
            .withString("url", url).navigation(this, 1100)
    }


    /**
     * Next page to request. It is never incremented here; each response overwrites it with
     * loadMore, and -1 stops further loading.
     */
    private var page = 1
    /**
     * Classes are requested 10 per page. Exams and exercises use a category argument: 2 for
     * EXERCISE, 1 for any other unit type.
     */
    private fun loadData() {
        if (unitType == TeamUnitType.CLASS) {
            viewModel.getClassList(teamId, type, page, 10)
        } else {
            viewModel.getExamList(
                teamId, type,
                when (unitType) {
                    TeamUnitType.EXERCISE -> 2
                    else -> 1
                }, page
            )
        }
    }

    /**
     * Resetting page to 1 makes the observer clear the adapter before adding the response.
     */
    private fun reloadFirstPage() {
        page = 1
        loadData()
    }

    /**
     * Default until initEventAndData replaces it with the intent value.
     */
    private var unitType = TeamUnitType.CLASS

    override fun apiQuest(refresh: Boolean) {
        super.apiQuest(refresh)
        loadData()
    }

    override fun initEventAndData() {
        val title = intent.getStringExtra(TITLE)
        // The cast is to a non-null type, so the activity needs the UNIT_TYPE extra to start.
        unitType = intent.getSerializableExtra(UNIT_TYPE) as TeamUnitType
        type = intent.getIntExtra(TYPE, 0)
        teamId = intent.getIntExtra(TEAM_ID, 0)
        binding.run {
            topBar.setTitle(title ?: resources.getString(R.string.app_name))
            refreshLayout.setOnRefreshListener { reloadFirstPage() }
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@TeamUnitListActivity)
            adapter = if (unitType == TeamUnitType.CLASS) classAdapter else examAdapter
            addItemDecoration(SpaceViewItemLine(Utils.dip2px(10f, context)))
        }
        // The observer is attached after this call; LiveData still hands an observer the latest
        // value when it starts observing.
        apiQuest(true)
        viewModel.liveData.observe(this) {
            showContent()
            if (binding.refreshLayout.isRefreshing)
                binding.refreshLayout.finishRefresh()
            if (unitType == TeamUnitType.CLASS) {
                if (it.isSuccess) {
                    // On page 1 the old rows are replaced. Later pages are appended. For example,
                    // loadMore 2 makes the next scroll request page 2.
                    if (page == 1) classAdapter.clear()
                    classAdapter.addAll(it.bean?.classInfo?.classData)
                    if (classAdapter.allData.isEmpty()) {
                        onRefreshEmpty()
                    }
                    // A missing loadMore sets page back to 1, so the next response starts by
                    // clearing the list.
                    page = (it.bean?.classInfo?.loadMore ?: 1)
                } else {
                    // The failure view appears only when there is nothing left to show; otherwise
                    // a toast reports the error over the existing rows.
                    if (classAdapter.allData.isEmpty()) {
                        onRefreshFailure(it.message)
                    }
                    ToastUtil.show(it.message)
                }
                // Also checked after a failure, but page changes only on success.
                if (page == -1) {
                    classAdapter.stopMore()
                }
                binding.recyclerView.visibility = if (classAdapter.allData.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                if (it.isSuccess) {
                    if (page == 1) examAdapter.clear()
                    examAdapter.addAll(it.bean?.examInfo?.examData)
                    if (examAdapter.allData.isEmpty()) {
                        onRefreshEmpty()
                    }
                    page = (it.bean?.examInfo?.loadMore ?: 1)
                } else {
                    if (examAdapter.allData.isEmpty()) {
                        onRefreshFailure(it.message)
                    }
                    ToastUtil.show(it.message)
                }
                if (page == -1) {
                    examAdapter.stopMore()
                }
                binding.recyclerView.visibility = if (examAdapter.allData.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Posting the restore lets it run after the current update has been handled, once
                // the new rows are in the adapter.
                try {
                    val state = layoutState
                    if (binding.recyclerView.visibility == View.VISIBLE && state != null) {
                        // restore the scroll position saved before opening the web page
                        binding.recyclerView.postDelayed({
                            binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
                            layoutState = null
                        }, 0)
                    }
                } catch (e: Exception) {
                    layoutState = null
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the exam list is re-fetched when a screen opened with code 1100 closes; the class
        // list keeps its rows.
        if (requestCode == 1100 && unitType != TeamUnitType.CLASS) {
            reloadFirstPage()
        }
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }
}
