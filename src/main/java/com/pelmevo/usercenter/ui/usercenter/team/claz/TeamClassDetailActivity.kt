/*
 * Shows one team class's detail. It reads the team and class ids from the launching intent, builds
 * one course-list controller for each of the required, elective and expired cards, and requests
 * the detail through the view model. The observer on viewModel.liveData fills the tip banner, the
 * header and all three controllers from a successful result. On failure it switches the load
 * service to its error state, which shows the same skeleton image as the loading state.
 */
package com.pelmevo.usercenter.ui.usercenter.team.claz

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityTeamClassDetailBinding
import callback.ErrorCallback
import callback.LoadingCallback
import team.TeamClassController

/**
 * 班级详情：班级规格与课程列表（带 class_id）
 */
@Route(name = "班级详情", path = "/user_center/ui/team_class_detail")
class TeamClassDetailActivity : CommonExActivity<ActivityTeamClassDetailBinding, TeamClassDetailViewModel>() {
    /**
     * Stays -1 when the intent has no TEAM_ID extra, and that value is passed on unchecked to the
     * controllers and the request.
     */
    private var teamId: Int = -1
    private var classId: Int = -1
    /**
     * A plain field, so the re-learn toast shows at most once per activity instance, even across
     * refreshes, but shows again after the activity is recreated.
     */
    private var relearnNoticeShown = false

    private lateinit var majorController: TeamClassController
    private lateinit var electiveController: TeamClassController
    private lateinit var expiredController: TeamClassController

    companion object {}

    override fun initEventAndData() {
        teamId = intent.getIntExtra("TEAM_ID", -1)
        classId = intent.getIntExtra("CLASS_ID", -1)

        // The controllers are built before the observer is registered because the observer reads
        // these lateinit fields.
        majorController = TeamClassController(this, binding.majorCard, teamId, classId)
        electiveController = TeamClassController(this, binding.electiveCard, teamId, classId)
        expiredController = TeamClassController(this, binding.expiredCard, teamId, classId)

        apiQuest(true)

        viewModel.liveData.observe(this) {
            showContent()

            if (it.isSuccess) {
                it.bean?.let { detail ->
                    if (!relearnNoticeShown) {
                        relearnNoticeShown = true
                        Toast.makeText(this, "同样的课程在不同的班级是需要重新学习的", Toast.LENGTH_SHORT).show()
                    }

                    // 学习须知（无须知则隐藏）
                    if (detail.classData.classTips.isNotEmpty()) {
                        binding.hint.visibility = View.VISIBLE
                        binding.hint.text = detail.classData.classTips
                    } else {
                        binding.hint.visibility = View.GONE
                    }

                    // 头部信息
                    binding.topView.bindContent(
                        detail.classData.status == 2,
                        detail.classData.className,
                        detail.classData.beginTime,
                        detail.classData.endTime,
                        detail.classData.headmaster,
                        detail.classData.learningSchedule,
                    )

                    // 三个模块
                    majorController.bind(detail.classData.dragEnabled, detail.requiredList.count, detail.requiredList.time, detail.requiredList.list)
                    electiveController.bind(detail.classData.dragEnabled, detail.electiveList.count, detail.electiveList.time, detail.electiveList.list)
                    expiredController.bind(detail.classData.dragEnabled, detail.expireList.count, detail.expireList.time, detail.expireList.list)
                }
            } else {
                // A null message becomes an empty string, though this activity's onRefreshFailure
                // does not read it.
                onRefreshFailure(it.message ?: "")
            }
        }
    }

    override fun apiQuest(refresh: Boolean) {
        // Runs the superclass step first, then requests the detail with the ids read in
        // initEventAndData.
        super.apiQuest(refresh)
        viewModel.getClassDetail(teamId, classId)
    }

    /**
     * Gives the load service the region where it shows its loading and error placeholders.
     */
    override fun getLoadSirView(): View = binding.loadingView

    override fun onRefreshFailure(message: String) {
        // The lambda receives the callback's context and view, and swaps in the skeleton image
        // before the error state is shown.
        loadService.setCallBack(ErrorCallback::class.java) { context, view ->
            setFailurePlaceholder(context, view)
        }
        loadService.showCallback(ErrorCallback::class.java)
    }

    override fun showLoading() {
        loadService.setCallBack(LoadingCallback::class.java) { context, view ->
            setLoadingPlaceholder(context, view)
        }
        loadService.showCallback(LoadingCallback::class.java)
    }

    /**
     * A null view is skipped. Otherwise the placeholder ImageView inside it shows the class-detail
     * skeleton.
     */
    private fun setLoadingPlaceholder(context: Context, onReloadEvent: View?) {
        onReloadEvent?.let {
            it.findViewById<ImageView>(R.id.image_placeholder).setImageResource(R.mipmap.skeleton_team_class_detail)
        }
    }

    /**
     * Uses the same image as the loading state, so a failure still looks like the skeleton. The
     * context parameter is unused.
     */
    private fun setFailurePlaceholder(context: Context, onReloadEvent: View?) {
        onReloadEvent?.let {
            it.findViewById<ImageView>(R.id.image_placeholder).setImageResource(R.mipmap.skeleton_team_class_detail)
        }
    }
}
