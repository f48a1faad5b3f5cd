/*
 * A card for one course category, chosen by an integer styled attribute that is read once at
 * construction and mapped to CourseType. Unknown codes fall back to MAJOR. onFinishInflate
 * inflates the card layout, binds the views, uses the category label as the title, hides the hours
 * line for EXPIRED and passes the type to the empty-state view. setData needs inflation to have
 * finished. It switches between the empty-state view and the list by course count and writes the
 * formatted count. For MAJOR and ELECTIVE it also renders a total-hours line with the number
 * coloured.
 */
package com.pelmevo.zgjkj.ui

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.team.PercentFormatter

class TeamClassDetailCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
                                                        , defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Fixed at construction; it decides the title, whether the hours line is visible, and the
     * empty-state variant.
     */
    val courseType: CourseType
    /**
     * Public and bound only in onFinishInflate, so accessing it earlier throws.
     */
    lateinit var recyclerView: RecyclerView
    private lateinit var title: TextView
    private lateinit var data: TextView
    private lateinit var courseCount: TextView
    private lateinit var emptyClassView: EmptyClassView
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TeamClassDetailCardView)
        // Reads index 0 of the styleable array, defaulting to MAJOR's code 1.
        courseType = when (typedArray.getInt(0, CourseType.MAJOR.code)) {
            CourseType.MAJOR.code -> CourseType.MAJOR
            CourseType.ELECTIVE.code -> CourseType.ELECTIVE
            CourseType.EXPIRED.code -> CourseType.EXPIRED
            else -> CourseType.MAJOR
        }
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.layout_team_class_card_lms, this, true)
        recyclerView = findViewById(R.id.recyclerView)
        title = findViewById(R.id.title)
        data = findViewById(R.id.data)
        courseCount = findViewById(R.id.courseCount)
        emptyClassView = findViewById(R.id.emptyClassView)
        // Vertical scrolling is disabled, so the list does not scroll on its own inside the card.
        recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        title.text = courseType.type
        when (courseType) {
            CourseType.MAJOR -> {
                data.visibility = View.VISIBLE
            }
            CourseType.ELECTIVE -> {
                data.visibility = View.VISIBLE
            }
            CourseType.EXPIRED -> {
                data.visibility = View.GONE
            }
        }
        // Lets the empty-state view match the category of this card.
        emptyClassView.setType(courseType)
    }

    fun setData(count: Int = 0, hours: Float = 0f) {
        // A zero or negative count shows the empty-state view and removes the list from layout
        // with GONE.
        if (count <= 0) {
            emptyClassView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            emptyClassView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
        // The count string resource serves as a format pattern, with the count as its only
        // argument.
        courseCount.text = String.format(resources.getString(R.string.team_class_count), count)
        when (courseType) {
            CourseType.MAJOR -> {
                val durationH = PercentFormatter.formatNumber(hours)
                val message = "总计 $durationH 小时"
                // indexOf finds the first occurrence of the number. For hours formatted as "12.5"
                // the message is "总计 12.5 小时", start is 3, and characters 3 to 7 are coloured.
                val start = message.indexOf(durationH)
                val spannableStringBuilder = SpannableStringBuilder(message)
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#0C95FF"))
                        , start, start + durationH.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                data.text = spannableStringBuilder
            }
            CourseType.ELECTIVE -> {
                val durationH = PercentFormatter.formatNumber(hours)
                val message = "总计 $durationH 小时"
                val start = message.indexOf(durationH)
                val spannableStringBuilder = SpannableStringBuilder(message)
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#0C95FF"))
                        , start, start + durationH.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                data.text = spannableStringBuilder
            }
            // Expired cards get no hours text, since onFinishInflate has already hidden that line.
            CourseType.EXPIRED -> {}
        }
    }


}
