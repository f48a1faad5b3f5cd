/*
 * A compound view that inflates a learning-statistics layout into itself and fills five text
 * fields: a count, a progress value, two minute totals and a day total. onFinishInflate binds the
 * views and then calls setData with defaults, so each field shows a zero or a dash before real
 * data arrives. setData must not run before inflation finishes, because the lateinit fields would
 * still be unset. Each setter shows non-positive or blank input as zero. The three unit setters
 * shrink the unit suffix to 58% size with a RelativeSizeSpan.
 */
package com.pelmevo.zgjkj.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.team.PercentFormatter

class TeamClassDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var numberTv: TextView
    private lateinit var progressTv: TextView
    private lateinit var durationTv: TextView
    private lateinit var totalDurationTv: TextView
    private lateinit var totalDaysTv: TextView
    init {
        // The styled attributes are obtained and recycled without reading any value.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TeamClassView)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.layout_team_learn_data, this, true)
        numberTv = findViewById(R.id.learn_number)
        progressTv = findViewById(R.id.learn_progress)
        durationTv = findViewById(R.id.learn_duration)
        totalDurationTv = findViewById(R.id.learn_totalDuration)
        totalDaysTv = findViewById(R.id.learn_totalDays)
        setData()
    }

    fun setData(number: Int = 0, progress: Float = 0f, duration: Int = 0, totalDuration: String? = null, totalDays: Int = 0) {
        setNumber(number)
        setProgress(progress)
        setDuration(duration)
        setTotalDuration(totalDuration)
        setTotalDays(totalDays)
    }

    private fun setNumber(number: Int) {
        // Negative counts display as 0.
        val num = if (number <= 0) 0 else number
        numberTv.run {
            text = "$num"
        }
    }

    private fun setProgress(progress: Float = 0f) {
        // Zero or negative progress shows the dash string resource; positive values are rendered
        // by PercentFormatter.formatPercent.
        if (progress <= 0) {
            progressTv.run {
                text = resources.getString(R.string.empty_dash)
            }
        } else {
            progressTv.run {
                text = PercentFormatter.formatPercent(progress)
            }
        }
    }

    private fun setDuration(duration: Int = 0) {
        val rm = if (duration <= 0) "0" else "$duration"
        val dr = SpannableString("$rm 分钟")
        val ss1 = RelativeSizeSpan(0.58f)
        // The span starts at the unit's index, so for duration 25 the text "25 分钟" shrinks
        // characters 3 to 5 and leaves the number at full size.
        dr.setSpan(ss1, dr.indexOf("分钟"), dr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        durationTv.run { text = dr }
    }

    private fun setTotalDuration(totalDuration: String?) {
        // Takes a preformatted string; null, empty or whitespace-only input displays 0.
        val rm = if (totalDuration.isNullOrBlank()) "0" else "$totalDuration"
        val dr = SpannableString("$rm 分钟")
        val ss1 = RelativeSizeSpan(0.58f)
        dr.setSpan(ss1, dr.indexOf("分钟"), dr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        totalDurationTv.run { text = dr }
    }

    private fun setTotalDays(totalDays: Int) {
        val rm = if (totalDays <= 0) "0" else "$totalDays"
        val dr = SpannableString("$rm 天")
        val ss1 = RelativeSizeSpan(0.58f)
        // For totalDays 7 the text is "7 天" and only the final character, 2 to 3, is shrunk.
        dr.setSpan(ss1, dr.indexOf("天"), dr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        totalDaysTv.run { text = dr }
    }
}
