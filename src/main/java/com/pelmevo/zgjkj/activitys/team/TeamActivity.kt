/*
 * Shows one team's home screen: a header with name, tags and latest notice, a study-data summary,
 * and four class sections, each a TeamClassView driven by its own TeamClassController. onResume
 * calls loadTeamHome every time the screen returns. The success handler fills every part from one
 * TeamHome response, or falls back to a logo-only header when the team list is empty, and records
 * the team id it gets back. That teamId field is shared state: the switch popup changes it and
 * reloads, and the notes, class-list and class-detail screens receive it as the TEAM_ID extra.
 * Header taps go through onClick, and class-section taps arrive through OnTeamClassViewListener.
 */
package com.pelmevo.zgjkj.activitys.team

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.githang.statusbar.StatusBarCompat
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.activitys.Main
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.team.TeamHome
import com.pelmevo.zgjkj.ui.ClassStatus
import com.pelmevo.zgjkj.ui.OnTeamClassViewListener
import com.pelmevo.zgjkj.ui.TeamClassDataView
import com.pelmevo.zgjkj.ui.TeamClassView
import com.pelmevo.zgjkj.ui.loading.LoadingView
import io.reactivex.disposables.Disposable

class TeamActivity : BaseActivity(), View.OnClickListener, OnTeamClassViewListener {
    /**
     * Starts at 0, so the first fetchTeamHome sends 0; after each successful load with teams, it
     * holds the id returned in teamMap.
     */
    private var teamId = 0
    /**
     * Built on the first tap of the switch icon and reused after that.
     */
    private var switchPopup: PopupWindow? = null
    /**
     * Assigned in onCreate. loadTeamHome is first called from onResume, which follows onCreate, so
     * all four controllers are set before any response updates them.
     */
    private lateinit var learningController: TeamClassController
    private lateinit var comingController: TeamClassController
    private lateinit var doneController: TeamClassController
    private lateinit var missController: TeamClassController

    /**
     * Created on first use, which is either the first successful load with teams or the first
     * popup build. The same instance backs the popup list and receives each new team list.
     */
    private val teamSwitchAdapter: TeamSwitchAdapter by lazy {
        createSwitchAdapter()
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team)
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white), true)
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<ImageView>(R.id.switchTeam).setOnClickListener(this)
        findViewById<TextView>(R.id.more_note).setOnClickListener(this)
        // The loading view is shown at start, and its retry callback repeats loadTeamHome. The
        // numeric model and state passed to it are values LoadingView interprets.
        findViewById<LoadingView>(R.id.loadingView).run {
            setVisibility(View.VISIBLE)
            setLoadingListener(object : LoadingView.LoadingViewListener {
                override fun load() {
                    loadTeamHome()
                }

            })
            setCURRENT_DATA_MODEL(121)
            setLoadingViewState(1)
        }

        // Each section view reports its clicks to this activity and is wrapped by its own
        // controller, which handleTeamHome and resetClasses later update.
        findViewById<TeamClassView>(R.id.class_learning).also {
            it.onTeamListener = this
            learningController = TeamClassController(this, it)
        }
        findViewById<TeamClassView>(R.id.class_coming).also {
            it.onTeamListener = this
            comingController = TeamClassController(this, it)
        }
        findViewById<TeamClassView>(R.id.class_done).also {
            it.onTeamListener = this
            doneController = TeamClassController(this, it)
        }

        findViewById<TeamClassView>(R.id.class_miss).also {
            it.onTeamListener = this
            missController = TeamClassController(this, it)
        }


    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from the notes or class screens shows fresh
        // data.
        loadTeamHome()
    }

    private fun loadTeamHome() {
        ApiRepository
            .getInstance()
            .fetchTeamHome(teamId)
            .subscribe(object : NetGenericityObserver<TeamHome>(this) {
                override fun onSubscribed(disposable: Disposable) {
                    addDisposable(disposable)
                }

                override fun onSuccess(bean: TeamHome?, msg: String?) {
                    handleTeamHome(bean, msg)
                }

                private fun handleTeamHome(bean: TeamHome?, msg: String?) {
                    // The loading view is hidden on any successful callback. That includes a null
                    // bean, in which case nothing else on the screen changes.
                    findViewById<LoadingView>(R.id.loadingView).setVisibility(View.GONE)
                    if (bean != null) {
                        // With an empty team list, the logo header and the empty class sections
                        // are shown. The method then returns before teamId and the switch adapter
                        // are touched, so both keep their earlier values.
                        if (bean.teams.isEmpty()) {
                            resetClassViews()
                            return
                        } else {
                            // This has to run before the notice check below. It makes rl_note
                            // visible and hides note_empty, and the check then hides rl_note again
                            // when the summary is empty.
                            setHeaderVisible(false)
                        }
                        findViewById<TextView>(R.id.name).text = bean.teamMap.teamName

                        if (bean.notice.noticeSummary.isEmpty()) {
                            findViewById<RelativeLayout>(R.id.rl_note).setVisibility(View.GONE)
                            findViewById<LinearLayout>(R.id.note_empty).setVisibility(View.VISIBLE)
                        } else {
                            findViewById<RelativeLayout>(R.id.rl_note).setVisibility(View.VISIBLE)
                            findViewById<LinearLayout>(R.id.note_empty).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.note_content).text = bean.notice.noticeSummary
                            findViewById<TextView>(R.id.note_datetime).text = bean.notice.noticeCreateTime
                        }
                        // teamType is read as a comma-separated tag string.
                        showTagList(bean.teamMap.teamType)

                        // 学习数据
                        findViewById<TeamClassDataView>(R.id.study_data).setData(bean.learnData.classCount,
                            bean.learnData.schedule,
                            bean.learnData.todayTime, bean.learnData.totalTime, bean.learnData.totalDays)

                        // 在学班级数据
                        learningController.updateData(bean.studyingData.studyingClassCount, bean.studyingData.studyingClass)
                        comingController.updateData(bean.notBeginData.notBeginClassCount, bean.notBeginData.notBeginClass)

                        doneController.updateData(bean.studiedData.studiedClassCount, bean.studiedData.studiedClass)
                        missController.updateData(bean.incompleteData.incompleteClassCount, bean.incompleteData.incompleteClass)
                        // Later switches, notes and class screens use the id reported in the
                        // response, not the one that was requested.
                        teamId = bean.teamMap.teamId
                        // Setting teams here feeds the switch list; the first access also creates
                        // the lazy adapter.
                        teamSwitchAdapter.teams = bean.teams
                    }
                }

                override fun onFail(code: Int, msg: String?, bean: NetResultBean<TeamHome>?) {
                    // On failure the loading view comes back with state 2 and a retry tip built
                    // from the error code and message. Its retry callback calls loadTeamHome
                    // again.
                    findViewById<LoadingView>(R.id.loadingView).setVisibility(View.VISIBLE)
                    findViewById<LoadingView>(R.id.loadingView).setLoadingViewState(2)
                    findViewById<LoadingView>(R.id.loadingView).setTvReloadtip(code, msg)
                }
            })
    }

    private fun resetClassViews() {
        // Shows the team logo in place of the name, switch icon, tags and notice, then resets the
        // data views.
        setHeaderVisible(true)
        resetClasses()
    }

    /**
     * The no-argument forms of setData and updateData are what the data summary and all four class
     * sections get when there are no teams.
     */
    private fun resetClasses() {
        // 学习
        findViewById<TeamClassDataView>(R.id.study_data).setData()

        learningController.updateData()
        comingController.updateData()
        doneController.updateData()
        missController.updateData()
    }

    /**
     * Toggles between two header forms. true shows only the logo and the empty-notice block; false
     * shows the name, switch icon, tags and notice and hides the logo.
     */
    private fun setHeaderVisible(visible: Boolean) {
        if (visible) {
            findViewById<ImageView>(R.id.team_logo).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.name).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.switchTeam).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.tagContainer).setVisibility(View.GONE)
            findViewById<RelativeLayout>(R.id.rl_note).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.note_empty).setVisibility(View.VISIBLE)
        } else {
            findViewById<ImageView>(R.id.team_logo).setVisibility(View.GONE)
            findViewById<TextView>(R.id.name).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.switchTeam).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.tagContainer).setVisibility(View.VISIBLE)
            findViewById<RelativeLayout>(R.id.rl_note).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.note_empty).setVisibility(View.GONE)
        }
    }

    private fun showTagList(tags: String?) {
        // A null or empty tag string hides the container and returns without building views.
        if (tags.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.tagContainer).setVisibility(View.GONE)
            return
        }
        // Old tag views are removed because this runs on every successful load, including each
        // resume.
        if (findViewById<LinearLayout>(R.id.tagContainer).getChildCount() > 0) {
            findViewById<LinearLayout>(R.id.tagContainer).removeAllViews()
        }

        // Example: "a, ,b" splits into "a", " " and "b". The blank entry is skipped, "a" gets no
        // margin, and "b" at index 2 gets a 5dp start margin. The margin follows the split index,
        // so in ",b" the only visible tag still gets it.
        val tagList = tags.split(",")
        findViewById<LinearLayout>(R.id.tagContainer).setVisibility(View.VISIBLE)
        tagList.withIndex().forEach {
            if (it.value.isNotBlank()) {
                val textView = TextView(this).apply {
                    val dot = resources.getDrawable(R.drawable.drawble_dot_white)
                    setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null)
                    // 5dp converted to pixels with the display metrics.
                    compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f,
                        resources.displayMetrics).toInt()
                    setLines(1)
                    if (it.index >= 1) {
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT).also {
                            it.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f,
                                resources
                                    .displayMetrics).toInt()
                        }
                    }
                    setTextColor(Color.parseColor("#E1E1E1"))
                    text = it.value
                }
                findViewById<LinearLayout>(R.id.tagContainer).addView(textView)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finish()
            R.id.switchTeam -> showSwitchPopup()
            R.id.more_note -> openTeamNotes()
        }
    }

    /**
     * The popup and its list are built once and afterwards only shown again. The list uses the
     * lazy teamSwitchAdapter, so it already holds the teams from the last successful load, if one
     * happened.
     */
    private fun showSwitchPopup() {
        if (switchPopup == null) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.layout_team_switch_pop, null, false)
            view.findViewById<RecyclerView>(R.id.recyclerView).run {
                layoutManager = LinearLayoutManager(this@TeamActivity)
                adapter = teamSwitchAdapter
            }
            // 600 is the popup width in pixels. Being focusable and outside-touchable, with a
            // transparent background drawable set, lets a tap outside close it.
            switchPopup = PopupWindow(view, 600, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                isFocusable = true
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(0x00000000))
            }
        }
        // Drops down from the switch icon with no offset, aligned by TOP or END.
        switchPopup?.showAsDropDown(findViewById<ImageView>(R.id.switchTeam), 0, 0, Gravity.TOP or Gravity.END)
    }

    /**
     * Changes the shared teamId before reloading, so both the request and any screen opened later
     * use the chosen team.
     */
    private fun switchTeam(selectedTeamId: Int) {
        teamId = selectedTeamId
        loadTeamHome()
    }

    private fun openTeamNotes() {
        Intent(this, TeamNotesActivity::class.java)
            .apply {
                // TeamNotesActivity receives the team through the TEAM_ID extra.
                putExtra("TEAM_ID", teamId)
            }
            .also {
                startActivity(it)
            }

    }

    /**
     * Passes the tapped section's ClassStatus as STATUS, together with TEAM_ID.
     */
    override fun onTeamClassMoreClick(status: ClassStatus) {
        Intent(this, TeamClassActivity::class.java).apply {
            putExtra("STATUS", status)
            putExtra("TEAM_ID", teamId)
        }.also {
            startActivity(it)
        }
    }

    override fun onTeamClassLearnClick() {
        Main.launchWithTab(this, 3)
    }

    /**
     * The detail screen gets both the team id and the tapped class id.
     */
    override fun onTeamClassItemClick(classId: Int) {
        Intent(this, TeamClassDetailActivity::class.java).apply {
            putExtra("TEAM_ID", teamId)
            putExtra("CLASS_ID", classId)
        }.also {
            startActivity(it)
        }
    }

    /**
     * A selection first dismisses the popup, then switches team. The this@TeamActivity labels
     * reach the activity from inside the anonymous listener.
     */
    private fun createSwitchAdapter() = TeamSwitchAdapter(this).also {
        it.listener = object : TeamSwitchAdapter.OnTeamSelectedListener {
            override fun onTeamSelected(selectedTeamId: Int) {
                this@TeamActivity.switchPopup?.dismiss()
                this@TeamActivity.switchTeam(selectedTeamId)
            }
        }
    }

}
