/*
 * Shows a team's home screen. The team id from the intent goes to TeamHomeViewModel.loadDetail.
 * The LiveData observer then fills in the name, tags, notice, study data and the class, exam and
 * practice lists, or falls back to an empty state or an error placeholder. The team id is shared
 * state: the observer replaces it with the id the server returns, and the note list and unit pages
 * reuse it. Switching teams goes through a lazily built popup whose item click reloads the chosen
 * team.
 */
package com.pelmevo.usercenter.ui.usercenter.team

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import common.TeamUnitType

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityTeamHomeBinding
import com.pelmevo.usercenter.databinding.LayoutTeamSwitchPopBinding
import com.pelmevo.usercenter.widget.TeamUnitView

import callback.ErrorCallback
import callback.LoadingCallback

import entity.TeamUnitEntity

import adapter.TeamSwitchAdapter

@Route(path = "/user_center/ui/team_home", name = "团队详情页")
class TeamHomeActivity: CommonExActivity<ActivityTeamHomeBinding, TeamHomeViewModel>(), TeamUnitView.OnUnitClickListener {

	/**
	 * Starts at 0 and stays 0 if the intent has no TEAM_ID extra; every successful load overwrites
	 * it.
	 */
	private var teamId: Int = 0
	private var switchPopup: PopupWindow? = null
	/**
	 * Lazy so the observer and the popup share one adapter, and the observer can fill its items
	 * before the popup is ever built. Picking an item closes the popup and loads that team.
	 */
	private val switchAdapterLazy: Lazy<TeamSwitchAdapter> = lazy {
		TeamSwitchAdapter(this).apply {
			setItemClickListener(object: TeamSwitchAdapter.ItemClickListener {
				override fun onItemClick(teamId: Int) {
					switchPopup?.dismiss()
					loadTeam(teamId)
				}
			})
		}
	}

	override fun getLoadSirView(): View {
		return binding.loadingView
	}

	/**
	 * Both the first load and any refresh go through here and request the current teamId.
	 */
	override fun apiQuest(refresh: Boolean) {
		super.apiQuest(refresh)
		viewModel.loadDetail(teamId)
	}

	override fun initEventAndData() {
		// Must be read before apiQuest below, which requests this id.
		teamId = intent.getIntExtra("TEAM_ID", 0)
		binding.switchTeam.setOnClickListener(this)
		binding.moreNote.setOnClickListener(this)
		binding.classView.listener = this
		binding.examView.listener = this
		binding.exerciseView.listener = this
		apiQuest(true)
		// A null bean shows the error placeholder. An empty teams list means the user has joined
		// no team, so the empty state is shown instead of team data.
		viewModel.liveData.observe(this) { result ->
			if (result.bean == null) {
				onRefreshFailure(null)
				return@observe
			}
			showContent()
			if (result.bean?.teams.isNullOrEmpty()) {
				// 没有加入团队
				resetContent()
				return@observe
			}
			result.bean?.let {
				// Takes the id from the response, so later navigation uses the team actually shown
				// and not only the one requested.
				teamId = it.teamMap.teamId
				// Passing false hides the logo and shows the name, switch button, tags and notice
				// row; the tag and notice steps below may hide parts of these again.
				setContentVisible(false)
				binding.name.text = it.teamMap.teamName
				showTags(it.teamMap.teamType)
				if (it.notice.noticeSummary.isEmpty()) {
					binding.rlNote.isVisible = false
					binding.noteEmpty.isVisible = true
				} else {
					binding.rlNote.isVisible = true
					binding.noteEmpty.isVisible = false
					binding.noteContent.text = it.notice.noticeSummary
					binding.noteDatetime.text = it.notice.noticeCreateTime
				}
				binding.studyData.setData(
					number = it.learnData.classCount,
					progress = it.learnData.schedule,
					duration = it.learnData.todayTime,
					totalDuration = it.learnData.totalTime,
					totalDays = it.learnData.totalDays
				)
				binding.classView.setItems(it.classList)
				binding.examView.setItems(it.examList)
				binding.exerciseView.setItems(it.practiceList)
				// Keeps the switch list in step with the teams in the latest response.
				getSwitchAdapter().items = it.teams
			}
		}
	}

	override fun onClick(v: View?) {
		super.onClick(v)
		when(v?.id) {
			R.id.switchTeam -> showTeamSwitchPopup()
			R.id.more_note -> openTeamNoteList()
		}
	}

	/**
	 * The flag is inverted relative to the team content: true shows the logo and the empty notice,
	 * and hides the name, switch button, tags and notice row.
	 */
	private fun setContentVisible(visible: Boolean) {
		binding.apply {
			teamLogo.isVisible = visible
			name.isGone = visible
			switchTeam.isGone = visible
			tagContainer.isGone = visible
			rlNote.isGone = visible
			noteEmpty.isVisible = visible
		}
	}

	/**
	 * Empty state for a user with no team: clears the study data and passes null to all three unit
	 * views.
	 */
	private fun resetContent() {
		setContentVisible(true)
		binding.studyData.setData()
		binding.classView.setItems(null)
		binding.examView.setItems(null)
		binding.exerciseView.setItems(null)
	}

	/**
	 * Used by the switch popup; the observer handles the result the same way as the first load.
	 */
	private fun loadTeam(teamId: Int) {
		this.teamId = teamId
		showLoadingDialog()
		viewModel.loadDetail(teamId)
	}

	private fun showTeamSwitchPopup() {
		// Built once and reused on later taps; the width is a fixed 600 px.
		if (switchPopup == null) {
			val pb = LayoutTeamSwitchPopBinding.inflate(layoutInflater, null, false)
			pb.recyclerView.layoutManager = LinearLayoutManager(this)
			pb.recyclerView.adapter = getSwitchAdapter()
			switchPopup = PopupWindow(pb.root, 600, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				// Being focusable and outside-touchable with a background drawable lets a tap
				// outside the popup dismiss it.
				isFocusable = true
				isOutsideTouchable = true
				setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			}
		}
		switchPopup?.showAsDropDown(binding.switchTeam, 0, 0, Gravity.TOP or Gravity.END)
	}

	/**
	 * 添加TAG
	 */
	private fun showTags(tags: String?) {
		// Null hides the container; an empty or all-blank string leaves it visible but with no
		// tags.
		if (tags == null) {
			binding.tagContainer.isVisible = false
			return
		}
		// 移除原有Tag
		if (binding.tagContainer.childCount > 0) {
			binding.tagContainer.removeAllViews()
		}
		binding.tagContainer.isVisible = true
		// Tags are comma separated. For "a,b", two TextViews are added, each with a white dot
		// drawn 5dp before its text.
		tags.split(",")
			.forEachIndexed { index, tag ->
				if (tag.isBlank()) {
					return@forEachIndexed
				}
				val tagView = TextView(this)
				val dot = ResourcesCompat.getDrawable(tagView.resources, R.drawable.shape_dot_white, null)
				dot?.let {
					tagView.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
				}
				tagView.compoundDrawablePadding = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 5f, tagView.resources.displayMetrics
				).toInt()
				// 设置Tag单行显示
				tagView.setLines(1)
				// Only entries after the first in the split list get the 5dp start margin; the
				// first keeps the default params from addView.
				if (index >= 1) {
					val params = LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
					)
					params.marginStart = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 5f, tagView.resources.displayMetrics
					).toInt()
					tagView.layoutParams = params
				}
				tagView.setTextColor(Color.parseColor("#E1E1E1"))
				tagView.text = tag
				binding.tagContainer.addView(tagView)
			}
	}

	private fun openTeamNoteList() {
		ARouter.getInstance().build("/user_center/ui/team_note_list")
			.withInt("TEAM_ID", teamId)
			.navigation()
	}

	private fun getSwitchAdapter(): TeamSwitchAdapter {
		return switchAdapterLazy.value
	}

	/**
	 * The message is not used; the error callback view gets the team skeleton image.
	 */
	override fun onRefreshFailure(msg: String?) {
		loadService.setCallBack(ErrorCallback::class.java) { context, view ->
			showErrorPlaceholder(context, view)
		}
		loadService.showCallback(ErrorCallback::class.java)
	}

	private fun showErrorPlaceholder(context: Context, view: View?) {
		view?.let {
			it.findViewById<ImageView>(R.id.image_placeholder).setImageResource(R.mipmap.skeleton_team_home)
		}
	}

	/**
	 * Puts the same team skeleton image into the loading placeholder as the error state uses.
	 */
	override fun showLoading() {
		loadService.setCallBack(LoadingCallback::class.java) { context, view ->
			showLoadingPlaceholder(context, view)
		}
		loadService.showCallback(LoadingCallback::class.java)
	}

	private fun showLoadingPlaceholder(context: Context, view: View?) {
		view?.let {
			it.findViewById<ImageView>(R.id.image_placeholder).setImageResource(R.mipmap.skeleton_team_home)
		}
	}

	/**
	 * Opens the unit list for the clicked unit, passing the current teamId, the unit's title and
	 * type, and the section's unit type.
	 */
	override fun onUnitClick(unitType: TeamUnitType, unit: TeamUnitEntity) {
		ARouter.getInstance().build("/user_center/ui/team_unit_list")
			.withString("TITLE", unit.title)
			.withInt("TEAM_ID", teamId)
			.withInt("TYPE", unit.type)
			.withSerializable("UNIT_TYPE", unitType)
			.navigation()
	}

	companion object
}
