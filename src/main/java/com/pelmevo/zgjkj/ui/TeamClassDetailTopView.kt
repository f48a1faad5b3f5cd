/*
 * Adds its layout once inflation finishes, then fills a class detail header in one call with a
 * status icon and label, the class name, the start and end times, the teacher, a percentage label
 * and a progress bar. setViewContent looks up every child by id each time it runs, so it must run
 * after onFinishInflate has added the layout.
 */
package com.pelmevo.zgjkj.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.team.PercentFormatter

/**
 * 班级详情的头顶视图
 */
class TeamClassDetailTopView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Passing true attaches the inflated children directly to this frame.
        LayoutInflater.from(context).inflate(R.layout.layout_team_class_detail_top_lms, this, true)
    }

    /**
     * 设置界面内容
     * @param isLeaning 是否进行中
     * @param title 班级名称
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param teacher 老师
     * @param percent 学习进度
     */
    fun setViewContent(isLeaning: Boolean = true, title: String = "",
                       startTime: String = "",
                       endTime: String = "", teacher: String = "", percent: Float = 0F) {
        // The same flag picks the icon, the label and the progress text colour, and is also passed
        // on to the progress bar.
        if (isLeaning) {
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.team_class_running)
            findViewById<TextView>(R.id.icon_txt).text = "进行中"
            findViewById<TextView>(R.id.progress).setTextColor(Color.parseColor("#0C95FF"))
        } else {
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.team_class_done)
            findViewById<TextView>(R.id.icon_txt).text = "已结束"
            findViewById<TextView>(R.id.progress).setTextColor(Color.parseColor("#ACACAC"))
        }

        findViewById<TextView>(R.id.title).text = title
        findViewById<TextView>(R.id.startTime).text = startTime
        findViewById<TextView>(R.id.endTime).text = endTime
        findViewById<TextView>(R.id.teacher).text = teacher
        // The percent arrives on a 0–100 scale and the bar gets a fraction, so 45F becomes 0.45F.
        // An exception here is only logged, and the fields set above stay as they are.
        try {
            findViewById<TextView>(R.id.progress).text = PercentFormatter.formatPercent(percent)
            findViewById<ProgressView>(R.id.progressView).setProgressView(isLeaning, percent / 100)
        } catch (e: Exception) {
            Log.d("TAG", "setViewContent: ")
        }
    }
}
