/*
 * Shows five learning statistics for a team class: completed lessons, completion rate, study time,
 * total study time and consecutive study days. The view inflates its own layout in
 * onFinishInflate, looks up the five TextViews, and then calls setData with every default, so
 * placeholders show before real data arrives. setData depends on those lateinit fields, so it must
 * not be called before inflation finishes. Each setter turns non-positive input into zero, or into
 * a dash for the rate, and shrinks the unit text after the number.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.pelmevo.usercenter.R

import util.FormatUtil

/**
 * 团队课堂-学习数据
 */
class TeamClassDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These five fields are assigned only in onFinishInflate, so the view has to be inflated from
     * XML before any setter runs.
     */
    private lateinit var numberTv: TextView//已完课
    private lateinit var progressTv: TextView//完成率
    private lateinit var durationTv: TextView//学习时长
    private lateinit var totalDurationTv: TextView//累计学习时长
    private lateinit var totalDaysTv: TextView//持续学习天数

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.layout_team_learn_data, this, true).run {
            numberTv = findViewById(R.id.learn_number)
            progressTv = findViewById(R.id.learn_progress)
            durationTv = findViewById(R.id.learn_duration)
            totalDurationTv = findViewById(R.id.learn_totalDuration)
            totalDaysTv = findViewById(R.id.learn_totalDays)
            // With the defaults this shows "0", the empty dash, "0 分钟", "0 分钟" and "0 天".
            setData()
        }
    }

    /**
     * 填充学习信息
     * number           已完课数
     * progress         完成率
     * duration         学习时长
     * totalDuration    累计学习时长
     * totalDays        持续学习天数
     */
    fun setData(
        number: Int = 0,
        progress: Float = 0f,
        duration: Int = 0,
        totalDuration: String? = null,
        totalDays: Int = 0
    ) {
        setNumber(number)
        setProgress(progress)
        setDuration(duration)
        setTotalDuration(totalDuration)
        setTotalDays(totalDays)
    }

    private fun setNumber(number: Int) {
        // Zero or negative counts display as "0", so -3 shows "0".
        numberTv.text = ((number.takeIf { it > 0 }) ?: 0).toString()
    }

    private fun setProgress(progress: Float) {
        // A rate of zero or below shows the empty_dash string instead of a formatted value, so 0%
        // cannot be told apart from missing data.
        if (progress <= 0f) progressTv.text = resources.getString(R.string.empty_dash)
        else progressTv.text = FormatUtil.formatProgress(progress)
    }

    private fun setDuration(duration: Int) {
        // For example, 45 becomes "45 分钟". The span runs from the unit to the end and scales it to
        // 0.58, while the number keeps its full size.
        val sb = SpannableString(((duration.takeIf { it > 0 }) ?: 0).toString() + " 分钟")
        sb.setSpan(
            RelativeSizeSpan(0.58f), sb.indexOf("分钟"), sb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        durationTv.text = sb
    }

    private fun setTotalDuration(totalDuration: String?) {
        // A null, empty or blank string falls back to "0". Any other text is shown as given,
        // without being parsed or clamped.
        val aplayedTime = totalDuration?.takeIf { it.isNotBlank() } ?: "0"
        val sb = SpannableString("$aplayedTime 分钟")
        sb.setSpan(
            RelativeSizeSpan(0.58f), sb.indexOf("分钟"), sb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        totalDurationTv.text = sb
    }

    private fun setTotalDays(totalDays: Int) {
        // Same pattern as the duration, but with the day unit, so 12 becomes "12 天" with a smaller
        // "天".
        val sb = SpannableString(((totalDays.takeIf { it > 0 }) ?: 0).toString() + " 天")
        sb.setSpan(
            RelativeSizeSpan(0.58f), sb.indexOf("天"), sb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        totalDaysTv.text = sb
    }

}
