/*
 * Draws the overlay laid over a course video: a top bar with back, service, collect and share
 * buttons, a center play button, and child views for a live countdown, live status, live trial,
 * trial length, center study text and a replay flag. The constructor's first use of the binding
 * inflates the layout into this view. updateCover picks which child views show from a
 * CoverViewType, then copies onCoverClickListener into each child view, so a listener set later
 * reaches the children only after the next updateCover call. Showing any overlay part through the
 * setters also forces the top bar visible, but hiding a part never hides the bar.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.common.frame.utils.Utils
import com.pelmevo.common.common.bean.zhiku.CatalogBean
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.common.common.bean.zhiku.ReverseBean
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.WidgetCourseVideoCoverLayoutBinding
import com.pelmevo.zhiku.ui.course.detail.CoverViewType
import listener.CoverClickListener

/**
 * 课程，详情视频封面widget
 */
class CourseVideoCoverWidget : ConstraintLayout {

    /**
     * Kept as a Lazy so the layout is inflated only once; the factory attaches the inflated views
     * to this widget.
     */
    private val bindingLazy = lazy(CoverBindingFactory())

    private val binding: WidgetCourseVideoCoverLayoutBinding by bindingLazy

    var onCoverClickListener: CoverClickListener? = null

    /**
     * Reads the length currently held by the trial-length child view; updateTryWatch compares it
     * with zero to decide visibility.
     */
    val tryWatchLength: Int get() = binding.widgetTryWatchLength.tryLength

    constructor(context: Context) : this(context, null)

    /**
     * Each lambda reads onCoverClickListener when the click happens, so a listener assigned after
     * construction still gets these four clicks; with no listener, a click does nothing.
     */
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        binding.imageBackBtn.setOnClickListener { onCoverClickListener?.onBackClick() }
        binding.imageContactService.setOnClickListener { onCoverClickListener?.onServiceClick() }
        binding.imageCollect.setOnClickListener { onCoverClickListener?.onCollectClick() }
        binding.imageShare.setOnClickListener { onCoverClickListener?.onShareClick() }
    }

    private inner class CoverBindingFactory : Function0<WidgetCourseVideoCoverLayoutBinding> {
        override fun invoke(): WidgetCourseVideoCoverLayoutBinding {
            // attachToParent is true, so the returned views are already children of this widget
            // and need no addView.
            return WidgetCourseVideoCoverLayoutBinding.inflate(LayoutInflater.from(context), this@CourseVideoCoverWidget, true)
        }
    }

    fun setCollectIcon(@DrawableRes iconRes: Int) {
        binding.imageCollect.setImageResource(iconRes)
    }

    /**
     * Visibility is set only for the listed types; any other type leaves every part as it was and
     * only rewires the listeners below. bean is passed only to the live status view.
     */
    fun updateCover(courseDetailBean: CourseDetailBean, coverViewType: CoverViewType, bean: CatalogBean?) {
        when (coverViewType) {
            CoverViewType.NON,
            -> {
                //无
                binding.imageVideoPlay.visibility = View.GONE
                binding.clVideoPlay.visibility = View.GONE
                binding.widgetLiveTimer.visibility = View.GONE
                binding.widgetLiveStatus.visibility = View.GONE
                binding.widgetLiveTry.visibility = View.GONE
                binding.widgetCenterStudy.visibility = View.GONE
                binding.clTopBar.visibility = View.VISIBLE
            }
            CoverViewType.APPOINTMENT,
            CoverViewType.APPOINTMENT_SIGN,
            CoverViewType.APPOINTMENT_AUTH,
            -> {
                //预约
                binding.clTopBar.visibility = View.VISIBLE
                binding.imageVideoPlay.visibility = View.GONE
                binding.clVideoPlay.visibility = View.GONE
                binding.widgetLiveStatus.visibility = View.GONE
                binding.widgetLiveTry.visibility = View.GONE
                binding.widgetCenterStudy.visibility = View.GONE
                binding.widgetLiveTimer.visibility = View.VISIBLE
                // The running countdown is stopped before the type is applied, so calling this
                // again starts a fresh countdown toward courseDetailBean.stime from the current
                // millisecond clock.
                binding.widgetLiveTimer.stopCountdown()
                binding.widgetLiveTimer.applyCoverViewType(coverViewType, courseDetailBean)
                binding.widgetLiveTimer.startCountdown(courseDetailBean.stime, System.currentTimeMillis())
            }
            CoverViewType.SIGN,
            CoverViewType.AUTH,
            CoverViewType.LIVE_WATCH,
            CoverViewType.LIVE_SIGN,
            CoverViewType.LIVE_AUTH,
            CoverViewType.LIVE_PLAYBACK_PROCESSING -> {
                //报名
                //授权观看
                binding.clTopBar.visibility = View.VISIBLE
                binding.imageVideoPlay.visibility = View.GONE
                binding.clVideoPlay.visibility = View.GONE
                binding.widgetLiveTimer.visibility = View.GONE
                binding.widgetLiveTry.visibility = View.GONE
                binding.widgetCenterStudy.visibility = View.GONE
                binding.widgetLiveStatus.visibility = View.VISIBLE
                binding.widgetLiveStatus.updateCover(coverViewType, courseDetailBean, bean)
            }
            else -> {}
        }
        // Runs after the when for every type and hands each child the listener held at this
        // moment; the play button's lambda instead reads it at click time.
        binding.imageVideoPlay.setOnClickListener { onCoverClickListener?.onPlayClick() }
        binding.widgetLiveTimer.onCoverClickListener = onCoverClickListener
        binding.widgetLiveStatus.setOnCoverClickListener(onCoverClickListener)
        binding.widgetLiveTry.onCoverClickListener = onCoverClickListener
        binding.widgetTryWatchLength.onCoverClickListener = onCoverClickListener
        binding.widgetCenterStudy.onCoverClickListener = onCoverClickListener
    }

    /**
     * 设置视频中间播放显示隐藏
     */
    fun setCenterPlayIsVisible(visible: Boolean) {
        binding.imageVideoPlay.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clVideoPlay.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) binding.clTopBar.visibility = View.VISIBLE
    }

    /**
     * 显示中间学习内容并设置文本
     */
    fun setCourseCenterData(centerText: String) {
        binding.widgetCenterStudy.visibility = View.VISIBLE
        binding.clTopBar.visibility = View.VISIBLE
        binding.widgetCenterStudy.setCourseCenterData(centerText)
    }

    fun setCourseCenterVisible(visible: Boolean) {
        binding.widgetCenterStudy.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) binding.clTopBar.visibility = View.VISIBLE
    }

    fun setLiveStatusVisible(visible: Boolean) {
        // One flag drives both the countdown view and the status view.
        binding.widgetLiveTimer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.widgetLiveStatus.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) binding.clTopBar.visibility = View.VISIBLE
    }

    fun setLiveTryVisible(visible: Boolean) {
        binding.widgetLiveTry.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) binding.clTopBar.visibility = View.VISIBLE
    }

    fun setReverseStatus(bean: ReverseBean?) {
        binding.widgetLiveTimer.setReverseStatus(bean)
        binding.widgetLiveStatus.setReverseStatus(bean)
    }

    fun setTopBarBgIsVisible(visible: Boolean) {
        if (visible) {
            binding.clTopBar.setBackgroundResource(R.drawable.shape_gradient_color_000000_bottom_top)
        } else {
            // Resource 0 removes the background instead of loading a drawable.
            binding.clTopBar.setBackgroundResource(0)
        }
    }

    fun setTopBarIsVisible(visible: Boolean) {
        binding.clTopBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTryWatchLengthVisible(visible: Boolean) {
        binding.widgetTryWatchLength.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 更新文本内容
     * */
    fun updateTryWatchLength(length: Int, flag: Boolean) {
        // The length view stays hidden while the live trial view shows or when length is zero or
        // less; for example, 30 with live trial hidden shows it and 0 hides it. The text is
        // updated either way.
        binding.widgetTryWatchLength.visibility =
            if (binding.widgetLiveTry.visibility == VISIBLE || length <= 0) GONE else VISIBLE
        binding.widgetTryWatchLength.updateTryWatchLength(length, flag)
    }

    /**
     * 更新内容
     * 播放中提示文本
     * */
    fun updateTryWatch(tryText: Boolean, hidden: Boolean) {
        // Unlike updateTryWatchLength, this tests the length already stored in the child, plus the
        // hidden flag, and leaves that length unchanged.
        binding.widgetTryWatchLength.visibility =
            if (binding.widgetLiveTry.visibility == VISIBLE || tryWatchLength <= 0 || hidden) GONE else VISIBLE
        binding.widgetTryWatchLength.setTryWatchText(tryText)
    }

    fun showLiveTry(value: Int, flag: Boolean) {
        // The live trial view and the trial-length view are kept apart: the length view is hidden
        // here, and both update methods above keep it hidden while the live trial view is visible.
        binding.widgetTryWatchLength.visibility = GONE
        binding.widgetLiveTry.visibility = VISIBLE
        binding.clTopBar.visibility = VISIBLE
        binding.widgetLiveTry.updateTryStatus(value, flag)
    }

    fun isShowService(visible: Boolean) {
        binding.imageContactService.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateReplayMargin() {
        binding.tvReplayFlag.apply {
            // The cast needs margin layout params, or a ClassCastException is thrown. 40dp is
            // converted to pixels for the device, and setLayoutParams is called again so the new
            // margin takes effect.
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = Utils.dip2px(40f, this@CourseVideoCoverWidget.context)
            setLayoutParams(layoutParams)
        }
    }

    fun isReplayFlagVisible() : Boolean {
        return binding.tvReplayFlag.isVisible
    }

    fun setReplayFlagVisible(show: Boolean) {
        binding.tvReplayFlag.visibility = if (show) View.VISIBLE else View.GONE
    }
}
