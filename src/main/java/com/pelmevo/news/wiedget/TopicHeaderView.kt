/*
 * Shows a topic's header as a list item view: the layout is inflated once when the view is built,
 * setData fills in the title, formatted publish time, summary and cover image from a
 * TopicNewsDetailBean, and onCreateView gives that same inflated root to the list.
 */
package com.pelmevo.news.wiedget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.common.frame.utils.DateUtil
import com.common.refreshviewlib.inter.InterItemView
import com.pelmevo.common.common.bean.news.TopicNewsDetailBean
import com.pelmevo.news.R
import com.pelmevo.news.databinding.WidgetTopicHeaderLayoutBinding

import java.util.Date

class TopicHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), InterItemView {

    /**
     * Inflated with attachToRoot false, so the layout is not added to this ConstraintLayout; its
     * root is what onCreateView returns instead.
     */
    private val headerBinding: WidgetTopicHeaderLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_topic_header_layout, this, false
        )

    fun setData(detailBean: TopicNewsDetailBean) {
        headerBinding.tvTopicTitle.text = detailBean.title
        // publishedtime is read as epoch milliseconds and shown with DateUtil's year-to-seconds
        // pattern.
        headerBinding.tvTopicTime.text = DateUtil.date2Str(
            Date(detailBean.publishedtime),
            DateUtil.FORMAT_YMDHMS
        )
        headerBinding.tvTopicDesc.text = detailBean.summary
        headerBinding.imageTopicCover.setImageURI(detailBean.img)
    }

    override fun onCreateView(parent: ViewGroup): View {
        return headerBinding.root
    }

    override fun onBindView(rootView: View) {

    }

}
