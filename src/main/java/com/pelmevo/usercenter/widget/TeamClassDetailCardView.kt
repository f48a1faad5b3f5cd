/*
 * A team-class card for one CourseType (major, elective or expired) that shows a course count and,
 * for major and elective, a total-hours line. The type is read once from the XML attribute in
 * init, before inflation. It then drives the title, the visibility of the hours text and the empty
 * view's type in onFinishInflate. Callers give recyclerView an adapter and call setCourseSummary,
 * which switches between the list and the empty view by count. That call relies on onFinishInflate
 * having run.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import course.CourseType

import com.pelmevo.usercenter.R

import util.FormatUtil

/**
 * 团队课堂 卡片
 */
class TeamClassDetailCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in init from the XML attribute and never changed afterwards.
     */
    val courseType: CourseType

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TeamClassDetailCardView).let {
            // A missing attribute defaults to MAJOR, and any unknown integer also maps to MAJOR,
            // so the type is never left unset.
            courseType = when (it.getInt(R.styleable.TeamClassDetailCardView_type, CourseType.MAJOR.value())) {
                CourseType.MAJOR.value() -> CourseType.MAJOR
                CourseType.ELECTIVE.value() -> CourseType.ELECTIVE
                CourseType.EXPIRED.value() -> CourseType.EXPIRED
                else -> CourseType.MAJOR
            }
            it.recycle()
        }
    }

    /**
     * Public so callers can attach an adapter. The layout manager is set here during inflation.
     */
    lateinit var recyclerView: RecyclerView
    private lateinit var title: TextView
    private lateinit var data: TextView
    private lateinit var courseCount: TextView
    private lateinit var emptyClassView: EmptyClassView

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.layout_team_class_card, this, true).run {
            recyclerView = findViewById(R.id.recyclerView)
            title = findViewById(R.id.title)
            data = findViewById(R.id.data)
            courseCount = findViewById(R.id.courseCount)
            emptyClassView = findViewById(R.id.emptyClassView)

            // Vertical scrolling is turned off, so the list does not scroll on its own inside the
            // card.
            recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {
                override fun canScrollVertically() = false
            }

            title.text = courseType.label()

            when (courseType) {
                CourseType.MAJOR, CourseType.ELECTIVE -> data.visibility = VISIBLE
                // Expired cards hide the hours text, and setCourseSummary never fills it for them.
                CourseType.EXPIRED -> data.visibility = GONE
                else -> {}
            }

            emptyClassView.setType(courseType)
        }
    }

    fun setCourseSummary(count: Int, totalHours: Float) {
        // A count of zero or below shows the empty view instead of the list. The count text is
        // still updated below.
        if (count <= 0){
            emptyClassView.visibility = VISIBLE
            recyclerView.visibility = GONE
        }else{
            emptyClassView.visibility = GONE
            recyclerView.visibility = VISIBLE
        }
        // The count is placed into the team_class_count resource, which must contain one integer
        // format argument.
        courseCount.text = String.format(resources.getString(R.string.team_class_count), count)
        when (courseType) {
            CourseType.MAJOR, CourseType.ELECTIVE -> {
                val hours = FormatUtil.formatHours(totalHours)
                "总计 $hours 小时".run {
                    // If formatHours yields "12.5", the text is "总计 12.5 小时" and start is 3, so
                    // indices 3 to 7 turn blue and only the number is coloured. The prefix holds
                    // no digits, so indexOf matches the number itself.
                    val start = indexOf(hours)
                    SpannableStringBuilder(this).apply {
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#0C95FF")),
                            start,
                            start + hours.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }.run {
                        data.text = this
                    }
                }
            }
            else -> {}
        }
    }

}
