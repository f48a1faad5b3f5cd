/*
 * A header item for a refreshable list that shows a teacher's lesson count, learner count and an
 * optional introduction. The list calls onCreateView to get the inflated root, and setViewData
 * later fills that root from a TeacherDetailsBean. setCollegeTitleGone toggles one heading on its
 * own. The binding is inflated lazily, so whichever of these calls runs first creates it.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.refreshviewlib.inter.InterItemView
import com.pelmevo.common.common.bean.user.TeacherDetailsBean
import com.pelmevo.usercenter.databinding.HeaderUserHeaderLayoutBinding

class TeacherDetailHeaderView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : ConstraintLayout(context, set), InterItemView {

    /**
     * Inflated with attachToRoot false, so the layout is not added as a child of this
     * ConstraintLayout; its root reaches the list only through onCreateView.
     */
    private val binding by lazy {
        HeaderUserHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, false)
    }

    override fun onCreateView(parent: ViewGroup): View {
        return binding.root
    }

    /**
     * Does nothing at bind time; the values arrive only through setViewData.
     */
    override fun onBindView(headerView: View?) {}

    fun setViewData(teacherDetailsBean: TeacherDetailsBean) {
        binding.tvHighHeaderActiveCount.text = teacherDetailsBean.lessonCount
        binding.tvHighHeaderReadCount.text = teacherDetailsBean.learningCount//加入学习
        // The introduction heading and body share one condition, so a null or empty introduction
        // hides both and a heading never shows without text.
        binding.tvHighHeaderContentTitle.visibility =
            if (teacherDetailsBean.introduction.isNullOrEmpty()) GONE else VISIBLE //个人简介
        binding.tvHighHeaderContent.visibility =
            if (teacherDetailsBean.introduction.isNullOrEmpty()) GONE else VISIBLE
        binding.tvHighHeaderContent.text = teacherDetailsBean.introduction
        // The fixed labels are rewritten on every call, so they only appear once setViewData has
        // run at least once.
        binding.tvStudyCount.text = "加入学习"
        binding.tvCollegeCount.text = "总课程"
        binding.tvHighHeaderCollegeTitle.text = "课程"
        binding.tvHighHeaderActive1.text = "期"
    }

    fun setCollegeTitleGone(isGone: Boolean) {
        binding.tvHighHeaderCollegeTitle.visibility = if (isGone) GONE else VISIBLE
    }

}
