/*
 * Header view that shows two unread-count badges and opens the matching message screens.
 * onBindView sets click listeners and reads the counts stored under notice_p_5 and notice_p_10
 * from SpUtil. A badge shows only when its count is above zero. A click on either the label or its
 * badge hides that badge, resets its stored count, stores the current time, navigates by route and
 * posts a MessageNoticeBean on the default EventBus. The binding is inflated when the view is
 * constructed and handed out by onCreateView.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.common.frame.preference.SpUtil
import com.common.refreshviewlib.inter.InterItemView
import com.pelmevo.common.common.bean.user.MessageNoticeBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.WidgetMessageHeaderLayoutBinding
import org.greenrobot.eventbus.EventBus
import router.RouteNavigator

class MessageHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), InterItemView, View.OnClickListener {

    private var binding: WidgetMessageHeaderLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_message_header_layout,
            this, false
        )


    override fun onCreateView(group: ViewGroup): View {
        return binding.root
    }

    /**
     * Counts are read again on every bind, so a badge reflects the stored value at that moment; a
     * missing key reads as 0 and hides the badge.
     */
    override fun onBindView(view: View) {
        binding.tvNewsMessage.setOnClickListener(this)
        binding.tvMsgPointNewsMessage.setOnClickListener(this)
        binding.tvSystemNews.setOnClickListener(this)
        binding.tvMsgPointSystemMessage.setOnClickListener(this)

        val pointNewsMsmCount: Int =
            SpUtil.getInstance().getInt("notice_p_5", 0)
        binding.tvMsgPointNewsMessage.text = pointNewsMsmCount.toString()
        binding.tvMsgPointNewsMessage.visibility =
            if (pointNewsMsmCount > 0) View.VISIBLE else View.GONE

        val pointSystemMsmCount: Int =
            SpUtil.getInstance().getInt("notice_p_10", 0)
        binding.tvMsgPointSystemMessage.text = pointSystemMsmCount.toString()
        binding.tvMsgPointSystemMessage.visibility =
            if (pointSystemMsmCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * The label and its badge share a branch, so a tap on either one clears the same count. The
     * count is reset and the time stored before navigation and the event post, so anything
     * handling the event reads the cleared count.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_news_message, R.id.tv_msg_point_news_message -> {
                binding.tvMsgPointNewsMessage.visibility = View.GONE
                SpUtil.getInstance().setInt("notice_p_5", 0)
                SpUtil.getInstance()
                    .setLong("getNotice_time_5", System.currentTimeMillis())
                RouteNavigator.getInstance().build("/user_center/ui/article_message").navigation()
                EventBus.getDefault().post(MessageNoticeBean())
            }
            R.id.tv_system_news, R.id.tv_msg_point_system_message -> {
                binding.tvMsgPointSystemMessage.visibility = View.GONE
                SpUtil.getInstance().setInt("notice_p_10", 0)
                SpUtil.getInstance()
                    .setLong("getNotice_time_10", System.currentTimeMillis())
                RouteNavigator.getInstance().build("/user_center/ui/system_message").navigation()
                EventBus.getDefault().post(MessageNoticeBean())
            }
        }
    }

    /**
     * Only shows or hides the viewLine1 divider; GONE also removes its space.
     */
    fun setLastLineVisible(visible: Boolean) {
        binding.viewLine1.visibility = if (visible) View.VISIBLE else View.GONE
    }


}
