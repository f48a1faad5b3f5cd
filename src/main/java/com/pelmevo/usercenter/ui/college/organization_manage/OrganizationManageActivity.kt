/*
 * Shows a management dashboard either for a whole organization, when there is no "classId" extra,
 * or for a single class. apiQuest asks OrganizationManageViewModel for home-page data, and
 * liveData hands each result back to bindData. bindData fills the title and study figures, keeps
 * the bean in homePage for the help icon, and builds the list of management entries. Both the
 * entries shown and the ids passed to the routed screens depend on whether classId is null.
 */
package com.pelmevo.usercenter.ui.college.organization_manage

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.user.TeamManageBean
import com.pelmevo.common.common.bean.user.VipHomePageBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityOrganizationManageBinding
import action.ActionHelper
import router.RouteNavigator
import adapter.TeamManageAdapter

@Route(path = "/user_center/ui/organization_manage", name = "机构管理")
class OrganizationManageActivity :
    CommonExActivity<ActivityOrganizationManageBinding, OrganizationManageViewModel>() {
    /**
     * Null means organization scope; when set, the value is parsed with toInt for both the request
     * and the routes.
     */
    private var classId: String? = null
    /**
     * Last bean received, read by the help-icon click, so that click does nothing until a load has
     * delivered a help URL.
     */
    private var homePage: VipHomePageBean? = null

    override fun initEventAndData() {
        classId = intent.getStringExtra("classId")
        // Starts the first load with refresh set to true, and its result arrives through the
        // observer registered next.
        apiQuest(true)
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                bindData(it.bean)
            } else {
                // On failure bindData is not called, so the views keep whatever an earlier load
                // put there and the message goes to onRefreshFailure.
                onRefreshFailure(it.message)
            }
        }
        binding.imageCollegeHelp.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.image_college_help -> {
                if (homePage?.helpPageUrl != null) {
                    ActionHelper.openUrl(homePage?.helpPageUrl!!, this)
                }
            }
        }
    }

    override fun apiQuest(refresh: Boolean) {
        super.apiQuest(refresh)
        if (classId == null) {
            // Organization scope requests with -1, while class scope sends the extra parsed as an
            // Int.
            viewModel.getVipHomePageData(-1)
        } else {
            viewModel.getVipHomePageData(classId?.toInt())
        }
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    private fun bindData(bean: VipHomePageBean?) {
        this.homePage = bean
        bean?.run {
            title?.let { binding.topBar.setTitle(it) }
            binding.tvStudyWeekTotalTime.text = weekTime
            binding.tvRateStudyWeek.text = learningRate
            binding.tvTotalTimeStudy.text = totalTime
            // The help icon is hidden when the URL is null or empty, so it only shows once there
            // is something to open.
            binding.imageCollegeHelp.visibility = if (this.helpPageUrl.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        binding.listViewManage.layoutManager = MyLinearLayoutManager(this@OrganizationManageActivity)
        binding.listViewManage.addItemDecoration(
            DividerViewItemLine(
                ContextCompat.getColor(this, R.color.color_line),
                Utils.dip2px(
                    0.5f,
                    this@OrganizationManageActivity
                )
            )
        )
        // Without a class id the whole organization is managed, so all entries are shown
        val teamManageList = if (classId == null) {
            listOf(
                TeamManageBean(1, R.mipmap.icon_course_manage, "管理公共课程", "去管理"),
                TeamManageBean(2, R.mipmap.icon_member_manage, "学员管理", "去管理"),
                TeamManageBean(3, R.mipmap.icon_member_leaderboard, "学员排行榜", "去查看"),
                TeamManageBean(4, R.mipmap.icon_publish_notice, "发布公告", "去发布"),
                TeamManageBean(5, R.mipmap.icon_class_manage, "班级管理", "去管理")
            )
        } else {
            // Class scope keeps only entries 1, 3 and 4, because member management (2) and class
            // management (5) are offered only for the organization.
            listOf(
                TeamManageBean(1, R.mipmap.icon_course_manage, "管理公共课程", "去管理"),
                TeamManageBean(3, R.mipmap.icon_member_leaderboard, "学员排行榜", "去查看"),
                TeamManageBean(4, R.mipmap.icon_publish_notice, "发布公告", "去发布")
            )
        }
        // A new adapter replaces the previous one on every successful load, so the entries always
        // follow the current classId.
        val adapter = TeamManageAdapter(this, teamManageList)
        binding.listViewManage.adapter = adapter
        // Dispatches on the bean's id rather than its position, because the class list skips ids 2
        // and 5; for example, position 1 in class scope is id 3, the leaderboard.
        adapter.setOnItemClickListener { position: Int ->
            when ((adapter.allData[position] as TeamManageBean).id) {
                1 -> {
                    // Course management receives banJiId 0 for the organization or the class id as
                    // an Int, with fromType 1 in both cases.
                    if (classId == null) {
                        RouteNavigator.instance()
                            .build("/zhi_ku/course_class")
                            .withInt("banJiId", 0)
                            .withInt("fromType", 1)
                            .navigation()
                    } else {
                        classId?.let {
                            RouteNavigator.instance()
                                .build("/zhi_ku/course_class")
                                .withInt("banJiId", it.toInt())
                                .withInt("fromType", 1)
                                .navigation()
                        }
                    }
                }
                2 -> {
                    RouteNavigator.instance()
                        .build("/user_center/ui/member_manage")
                        .navigation()
                }
                3 -> {
                    // classId is passed unchanged, so the leaderboard receives null in
                    // organization scope.
                    RouteNavigator.instance()
                        .build("/user_center/ui/leaderboard")
                        .withString("classId", classId)
                        .navigation()
                }
                4 -> {
                    // Opens PublishNoticeActivity with the same classId and the notice from this
                    // load, which that screen uses to pre-fill its editor.
                    RouteNavigator.instance()
                        .build("/user_center/ui/publish_notice")
                        .withString("classId", classId)
                        .withString("notice", bean?.notice)
                        .navigation()
                }
                5 -> {
                    RouteNavigator.instance()
                        .build("/user_center/ui/class_manage")
                        .navigation()
                }
                else -> {

                }
            }
        }
    }
}
