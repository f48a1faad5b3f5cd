/*
 * Shows a college home screen whose content depends on the user's vip value. With vip 4 it fetches
 * data for a team and class and shows the scrollable agency layout; for any other value it
 * requests a plain study list and hides the class switcher. The screen reads results only from the
 * view model's liveData, which initEventAndData observes and passes to bindCollegeData, which
 * fills the header figures, notice, management buttons and one adapter shared by both lists.
 * bindCollegeData and onClassSelected write classId and classIndex, and later fetches and
 * navigation read them.
 */
package com.pelmevo.usercenter.ui.college

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.cmnpop.XPopup
import com.common.frame.preference.SpUtil
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.Utils
import com.common.jgpushlib.share.SharePopView
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityCollegeMainBinding

import adapter.ClassManageAdapter
import action.ActionHelper
import user.UserManager
import college.CollegeData
import event.CourseType
import event.ShareSentenceEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user_center/ui/college_main", name = "北斗学苑主页")
class CollegeMainActivity : CommonExActivity<ActivityCollegeMainBinding, CollegeViewModel>() {

    /**
     * Read from the launching intent in initEventAndData, before the first apiQuest, which passes
     * it to the fetch.
     */
    private var teamId: String? = null
    /**
     * Last bound result, kept even when null, so the click handlers see no data and do nothing.
     */
    private var collegeData: CollegeData? = null
    /**
     * Starts as "0", so the first vip 4 fetch is sent with class "0" until bindCollegeData takes
     * the banjiId of the chosen class.
     */
    private var classId: String = "0"
    private var classIndex: Int = 0

    /**
     * Tracks the notice's expand state for the expand button toggle in onClick.
     */
    private var noticeExpanded: Boolean = false

    /**
     * A single instance backs both class schedule lists; only one list is visible for a given vip
     * value.
     */
    private val adapter by lazy { ClassManageAdapter(this) }


    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)
        // Only vip value 4 gets the per-class fetch; every other value gets the non-vip list with
        // a fixed title and no class dropdown arrow.
        if (UserManager.config().user().vip == 4){
            viewModel.getCollegeDataZip(teamId, classId)
        }else{
            viewModel.getCollegeMyStudyListNotVip()
            binding.tvCollegeTitle.text = "北斗学苑"
            binding.imageClassDown.visibility = View.GONE
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseEvent(courseSetEvent: CourseType) {
        // Same branching as apiQuest, without its super call, so a course change refetches with
        // the current teamId and classId.
        if (UserManager.config().user().vip == 4){
            viewModel.getCollegeDataZip(teamId, classId)
        }else{
            viewModel.getCollegeMyStudyListNotVip()
            binding.tvCollegeTitle.text = "北斗学苑"
            binding.imageClassDown.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareSentenceEvent(shareSentenceEvent: ShareSentenceEvent) {
        // An event without a bean opens nothing.
        val bean = shareSentenceEvent.bean ?: return
        XPopup.Builder(this).asCustom(SharePopView(this).apply {
            setShareInfo(ShareInfoBean().apply {
                // Fixed type codes for this share, with the content fields copied from the event's
                // bean.
                this.shareType = 1
                this.picType = 5
                this.shareObjType = 6
                this.shareContent = bean.desc
                this.shareTitle = bean.title
                this.shareAuthor = bean.author
                this.qrUrl = bean.qrShareUrl
                this.newsId = bean.ebookId
            })
        }).show()
    }

    override fun initEventAndData() {
        teamId = intent.getStringExtra("teamId")
        // The agency scroll view and the non-agency list are shown exclusively, chosen by the same
        // vip 4 test as apiQuest.
        binding.scrollViewAgency.visibility = if (UserManager.config().user().vip == 4) View.VISIBLE else View.GONE
        binding.listViewClassScheduleNotAgency.visibility = if (UserManager.config().user().vip == 4) View.GONE else View.VISIBLE

        // Stops the schedule list from handling nested scrolling itself, so it scrolls along with
        // its parent instead.
        binding.listViewClassSchedule.isNestedScrollingEnabled = false
        // Runs before the observer is attached; LiveData still hands its latest value to a newly
        // active observer, so a result that arrives first is not lost.
        apiQuest(true)
        viewModel.liveData.observe(this) { t ->
            showContent()
            if (t.isSuccess) {
                bindCollegeData(t.bean)
            } else {
                onRefreshFailure(t.message)
            }
        }
        binding.imageCollegeHelp.setOnClickListener(this)
        binding.imageTeamLeaderboard.setOnClickListener(this)
        binding.tvTeamManage.setOnClickListener(this)
        binding.tvClassManage.setOnClickListener(this)
        binding.tvCollegeTitle.setOnClickListener(this)
        binding.imageClassDown.setOnClickListener(this)
        binding.imageScholarshipTips.setOnClickListener(this)
        binding.tvExpandMore.setOnClickListener(this)

        binding.listViewClassSchedule.layoutManager = MyLinearLayoutManager(this)
        binding.listViewClassSchedule.addItemDecoration(
            DividerViewItemLine(
                ContextCompat.getColor(this, R.color.color_view), Utils.dip2px(5f, this)
            ).also { itt -> itt.setDrawLastItem(false) })
        binding.listViewClassSchedule.adapter = adapter

        binding.listViewClassScheduleNotAgency.layoutManager = MyLinearLayoutManager(this)
        binding.listViewClassScheduleNotAgency.addItemDecoration(
            DividerViewItemLine(
                ContextCompat.getColor(this, R.color.color_view), Utils.dip2px(5f, this)
            ))
        binding.listViewClassScheduleNotAgency.adapter = adapter
    }

    override fun loginChanged() {
        // Closes the screen when the user is logged out; a login change that keeps the user logged
        // in leaves it open.
        if (!UserManager.config().isLogin()) {
            finish()
        }
    }

    override fun onBackPressed() {
        // A visible scholarship tip takes the first back press and is hidden, and only a second
        // press leaves the screen.
        if (binding.imageScholarshipTips.visibility == View.VISIBLE) {
            binding.imageScholarshipTips.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }


    private fun bindCollegeData(f: CollegeData?) {
        collegeData = f
        // Returns before any view is touched, so a null result leaves the previous content on
        // screen.
        if (f == null) return
        val b = f.data
        if (!b?.myClassList.isNullOrEmpty()) {
            // classIndex survives refreshes, so classId and the title follow the last chosen
            // class, or the first class (index 0) by default or when the list has grown shorter.
            if (classIndex >= (b?.myClassList?.size ?: 0)) classIndex = 0
            classId = b?.myClassList?.get(classIndex)?.banjiId.toString()
            binding.tvCollegeTitle.text = b?.myClassList?.get(classIndex)?.name
        }
        binding.imageTeamLeaderboard.visibility =
            if (UserManager.config().user().vip == 4) View.VISIBLE else View.GONE
        binding.imageCollegeHelp.visibility =
            if (b?.helpPageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // An empty or null value shows "0" instead of a blank field; totalScholarship below
        // follows the same rule.
        binding.tvStudyTotalTime.text = if (b?.studyHours.isNullOrEmpty()) "0" else b?.studyHours
        binding.tvStudyTotalTimeView.text = b?.studyHoursDesc
        binding.tvTotalLeaderboard.text = b?.totalCourseRank.toString()
        binding.tvTotalLeaderboardView.text = b?.totalCourseRankDesc

        binding.tvMainClassLeaderboard.text = b?.mainCourseRank.toString()
        binding.tvMainClassLeaderboardView.text = b?.mainCourseRankDesc

        binding.tvTotalScholarship.text =
            if (b?.totalScholarship.isNullOrEmpty()) "0" else b?.totalScholarship
        binding.tvTotalScholarshipView.text = b?.totalScholarshipDesc

        binding.tvTeamManage.visibility =
            if (b?.manageText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTeamManage.text = b?.manageText
        binding.tvClassManage.visibility =
            if (b?.classText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvClassManage.text = b?.classText
        // 通知公告
        binding.clNotice.visibility =
            if (b?.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvNoticeContent.text = b?.desc
        // The text view has no layout until it has been measured, so the ellipsis check is posted
        // to run after the next layout pass.
        if (binding.clNotice.visibility == View.VISIBLE) {
            binding.tvNoticeContent.post { updateExpandButton() }
        }

        // Clears the adapter so that each bind replaces the lists instead of adding to them.
        adapter.clear()
        val secondList = f.secondList
        // 移除对应数据为空的分类
        secondList?.removeAll { item ->
            when (item.type) {
                112 -> item.myStudyDatas.isNullOrEmpty()
                115 -> item.topicDatas.isNullOrEmpty()
                116 -> item.knowledgeDatas.isNullOrEmpty()
                117 -> item.ebookDatas.isNullOrEmpty()
                118 -> item.newsDatas.isNullOrEmpty()
                119 -> item.docDatas.isNullOrEmpty()
                else -> false
            }
        }
        // f.secondList is the same list that was just filtered in place, so the adapter gets only
        // the non-empty entries.
        adapter.addAll(f.secondList)
        // Only areCountyPlanUser values 0 and 1 can see the tip. The preference defaults to true
        // and is set false as soon as the tip is shown, so it appears at most once while that
        // stored value remains.
        if (UserManager.config().user().areCountyPlanUser == 0 || UserManager.config().user().areCountyPlanUser == 1) {
            if (SpUtil.getInstance().getBoolean("isShowScholarship", true)) {
                binding.imageScholarshipTips.visibility = View.VISIBLE
                SpUtil.getInstance().setBoolean("isShowScholarship", false)
            }
        }
    }

    override fun onClick(v: View) {
        // The base handler runs before the double-tap guard, so it still runs on fast repeat taps
        // that this method ignores.
        super.onClick(v)
        if (ButtonUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.tv_expand_more -> {
                // The flag starts false, so the first tap removes the limit and shows "收起".
                // When the flag is true, a tap applies the 3-line limit with an end ellipsis.
                if (!noticeExpanded) {
                    noticeExpanded = true
                    binding.tvExpandMore.text = "收起"
                    binding.tvNoticeContent.maxLines = Int.MAX_VALUE
                    binding.tvNoticeContent.ellipsize = null
                    binding.tvExpandMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_expand_up,
                        0
                    )
                } else {
                    noticeExpanded = false
                    binding.tvExpandMore.text = "展开全部"
                    binding.tvNoticeContent.maxLines = 3
                    binding.tvNoticeContent.ellipsize = TextUtils.TruncateAt.END
                    binding.tvExpandMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_expand_down,
                        0
                    )
                }
            }

            R.id.image_college_help -> {
                // 帮助页
                collegeData?.data?.helpPageUrl?.let { url ->
                    ActionHelper.openUrl(url, this)
                }
            }

            R.id.image_team_leaderboard -> {
                // 团队总榜单
                ARouter.getInstance().build("/user_center/ui/leaderboard")
                    .withString("classId", classId)
                    .navigation()
            }

            R.id.tv_team_manage -> {
                // 机构管理
                ARouter.getInstance()
                    .build("/user_center/ui/organization_manage")
                    .navigation()
            }

            R.id.tv_class_manage -> {
                // 班课管理
                val collegeData1 = collegeData?.data
                if (collegeData1 != null){
                    // Head teachers go to the management screen, and everyone else goes to the
                    // leaderboard, both with the current classId; nothing happens before data has
                    // loaded.
                    if (collegeData1.isHeadTeacher) {
                        ARouter.getInstance()
                            .build("/user_center/ui/organization_manage")
                            .withString("classId", classId)
                            .navigation()

                    } else {
                        ARouter.getInstance()
                            .build("/user_center/ui/leaderboard")
                            .withString("classId", classId)
                            .navigation()
                    }
                }

            }

            R.id.tv_college_title, R.id.image_class_down -> {
                // 班课切换下拉弹框
                val classList = collegeData?.data?.myClassList ?: return
                val names = classList.map { it.name }.toTypedArray()
                XPopup.Builder(this)
                    .asBottomList(null, names) { index, text ->
                        onClassSelected(names, index, text)
                    }
                    .show()
            }

            R.id.image_scholarship_tips -> binding.imageScholarshipTips.visibility = View.GONE
        }
    }

    /** 通知内容被 maxLines 裁剪时显示展开按钮，否则隐藏 */
    private fun updateExpandButton() {
        // Run through post after binding, so a layout exists by then.
        val layout = binding.tvNoticeContent.layout
        val lineCount = layout.lineCount
        // With no lines the button keeps its previous visibility.
        if (lineCount <= 0) return
        // 判断最后一行是否被省略
        val isEllipsized = layout.getEllipsisCount(lineCount - 1) > 0
        binding.tvExpandMore.visibility = if (isEllipsized) View.VISIBLE else View.GONE
    }

    // ---- 班课切换 ----

    private fun onClassSelected(names: Array<String?>, index: Int, title: String?) {
        // Storing the index lets the next bindCollegeData keep this class selected instead of
        // going back to the first.
        classIndex = index
        val classList = collegeData?.data?.myClassList
        val targetClass = classList?.get(index)
        // The popup index matches myClassList, so this class's banjiId becomes the classId used by
        // the refetch and by leaderboard navigation.
        classId = targetClass?.banjiId.toString()
        binding.tvCollegeTitle.text = names[index]
        // The refetch result goes through the liveData observer, which calls showContent before
        // rebinding.
        showLoadingDialog()
        viewModel.getCollegeDataZip(teamId, classId)
    }
}
