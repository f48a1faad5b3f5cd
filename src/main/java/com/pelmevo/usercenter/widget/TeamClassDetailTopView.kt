/*
 * The top section of a team class detail page, showing status, title, start and end times, teacher
 * and progress. The binding is created in onFinishInflate, so bindContent must only be called
 * after that. isLive picks the status icon, the label and the progress text colour, and it is also
 * passed to the progress bar.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.LayoutTeamClassDetailTopBinding

import util.FormatUtil

/**
 * 团队课堂 顶部 进度
 */
class TeamClassDetailTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutTeamClassDetailTopBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LayoutTeamClassDetailTopBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindContent(
        isLive: Boolean,
        title: String,
        startTime: String,
        endTime: String,
        teacher: String,
        progress: Float
    ) {
        if (isLive) {
            binding.icon.setImageResource(R.mipmap.team_class_running)
            binding.iconTxt.text = "进行中"
            binding.progress.setTextColor(Color.parseColor("#0C95FF"))
        } else {
            binding.icon.setImageResource(R.mipmap.team_class_done)
            binding.iconTxt.text = "已结束"
            binding.progress.setTextColor(Color.parseColor("#ACACAC"))
        }
        binding.title.text = title
        binding.startTime.text = startTime
        binding.endTime.text = endTime
        binding.teacher.text = teacher

        // Progress is treated as a percentage: the text uses formatProgress, and the bar gets
        // progress / 100, so 75 becomes 0.75. An exception from either call is only logged, and
        // the fields set above stay in place.
        try {
            binding.progress.text = FormatUtil.formatProgress(progress)
            binding.progressView.updateProgress(isLive, progress / 100)
        } catch (e: Exception) {
            Log.d("TAG", "setViewContent: ")
        }
    }

}
