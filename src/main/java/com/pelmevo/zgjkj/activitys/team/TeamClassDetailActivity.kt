/*
 * Shows one class of a team: a top summary, an optional hint and three course cards for required,
 * elective and expired courses. onCreate reads the ids, puts the loading view into its loading
 * state and builds one TeamClassDetailController per card. onResume then fetches the detail
 * through ApiRepository, so the data reloads each time the screen returns to the foreground. On
 * success handleDetail fills the hint and top view and hands each course list to its controller.
 * On failure the loading view switches to a reload state whose listener calls loadClassDetail
 * again.
 */
package com.pelmevo.zgjkj.activitys.team

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.team.TeamClassDetail
import com.pelmevo.zgjkj.ui.TeamClassDetailCardView
import com.pelmevo.zgjkj.ui.TeamClassDetailTopView
import com.pelmevo.zgjkj.ui.loading.LoadingView

import io.reactivex.disposables.Disposable

class TeamClassDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in onCreate, which always runs before onResume, so they are initialised before
     * loadClassDetail reads them.
     */
    private lateinit var majorController: TeamClassDetailController
    private lateinit var electiveController: TeamClassDetailController
    private lateinit var expiredController: TeamClassDetailController
    // Whether the "courses must be relearned per class" toast was already shown
    private var tipShown = false
    /**
     * -1 stays when the intent has no id, and it is sent to the request unchanged.
     */
    private var teamId = -1
    private var classId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_class_detail_lms)
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white), true)
        teamId = intent.getIntExtra("TEAM_ID", -1)
        classId = intent.getIntExtra("CLASS_ID", -1)
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.hint).visibility = View.GONE
        findViewById<LoadingView>(R.id.loadingView).visibility = View.VISIBLE
        findViewById<LoadingView>(R.id.loadingView).setCURRENT_DATA_MODEL(123)
        findViewById<LoadingView>(R.id.loadingView).setLoadingViewState(1)
        // The reload action repeats the same request, so a failed load can be retried without
        // leaving the screen.
        findViewById<LoadingView>(R.id.loadingView).setLoadingListener(object : LoadingView.LoadingViewListener {
            override fun load() {
                loadClassDetail()
            }
        })
        // All three controllers share the same team and class ids and differ only in the card they
        // drive.
        majorController = TeamClassDetailController(this, findViewById<View>(R.id.majorCard) as TeamClassDetailCardView, teamId, classId)
        electiveController = TeamClassDetailController(this, findViewById<View>(R.id.electiveCard) as TeamClassDetailCardView, teamId, classId)
        expiredController = TeamClassDetailController(this, findViewById<View>(R.id.expiredCard) as TeamClassDetailCardView, teamId, classId)
    }

    override fun onResume() {
        super.onResume()
        loadClassDetail()
    }

    fun loadClassDetail() {
        ApiRepository.getInstance().fetchTeamClassDetail(teamId, classId).subscribe(object : NetGenericityObserver<TeamClassDetail>(this) {
            override fun onSubscribed(disposable: Disposable) {
                addDisposable(disposable)
            }

            override fun onSuccess(`object`: TeamClassDetail?, desc: String?) {
                handleDetail(`object`, desc)
            }

            private fun handleDetail(detail: TeamClassDetail?, desc: String?) {
                // The toast shows only on the first successful load of this activity instance;
                // later resumes and retries skip it, but a recreated activity starts with the flag
                // false again.
                if (!tipShown) {
                    Toast.makeText(this@TeamClassDetailActivity, "同样的课程在不同的班级是需要重新学习的", Toast.LENGTH_SHORT).show()
                    tipShown = !tipShown
                }
                findViewById<LoadingView>(R.id.loadingView).visibility = View.GONE
                // A null detail only hides the loading view and leaves the earlier content in
                // place.
                if (detail != null) {
                    // An empty tips string hides the hint, so no blank line is shown.
                    if (detail.classData.classTips.length > 0) {
                        findViewById<TextView>(R.id.hint).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.hint).text = detail.classData.classTips
                    } else {
                        findViewById<TextView>(R.id.hint).visibility = View.GONE
                    }
                    findViewById<TeamClassDetailTopView>(R.id.topView).setViewContent(detail.classData.status == 2, detail.classData.className, detail.classData.beginTime, detail.classData.endTime, detail.classData.headmaster, detail.classData.learningSchedule)
                    // Each controller gets the class-wide dragEnabled flag plus its own list's
                    // count, time and entries; the expired card gets expireList.
                    majorController.updateCourses(detail.classData.dragEnabled, detail.requiredList.count, detail.requiredList.time, detail.requiredList.list)
                    electiveController.updateCourses(detail.classData.dragEnabled, detail.electiveList.count, detail.electiveList.time, detail.electiveList.list)
                    expiredController.updateCourses(detail.classData.dragEnabled, detail.expireList.count, detail.expireList.time, detail.expireList.list)
                }
            }

            override fun onFail(errorCode: Int, desc: String?, r: NetResultBean<TeamClassDetail>?) {
                // A failure shows the loading view again even after an earlier success, covering
                // the data already on screen, and passes the error code and message to its reload
                // tip.
                findViewById<LoadingView>(R.id.loadingView).visibility = View.VISIBLE
                findViewById<LoadingView>(R.id.loadingView).setLoadingViewState(2)
                findViewById<LoadingView>(R.id.loadingView).setTvReloadtip(errorCode, desc)
            }
        })
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.back -> finish()
        }
    }

    companion object
}
