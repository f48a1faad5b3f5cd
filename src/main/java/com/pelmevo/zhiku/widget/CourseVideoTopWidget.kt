/*
 * Wraps the cover overlay in its own inflated layout and passes nearly every call straight to that
 * inner cover view. The listener is pushed down only inside updateCover, which copies it into the
 * inner cover before the inner cover spreads it to its children. For that reason, updateCover
 * should run after the listener is set. setCoverVisible is the one call that acts on this view
 * itself rather than on the inner cover.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevo.common.common.bean.zhiku.CatalogBean
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.common.common.bean.zhiku.ReverseBean
import com.pelmevo.zhiku.databinding.WidgetCourseVideoTopLayoutBinding
import com.pelmevo.zhiku.ui.course.detail.CoverViewType
import listener.CoverClickListener

/**
 * 视频top widget
 */

class CourseVideoTopWidget : ConstraintLayout {

    /**
     * The factory inflates the top layout attached to this view, and the constructor's first use
     * of the binding does the inflation.
     */
    private val bindingLazy = lazy(TopBindingFactory())

    private val binding: WidgetCourseVideoTopLayoutBinding by bindingLazy

    var onCoverClickListener: CoverClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        binding.widgetCoverView.onCoverClickListener = onCoverClickListener
    }

    fun setCollectIcon(@DrawableRes iconRes: Int) {
        binding.widgetCoverView.setCollectIcon(iconRes)
    }

    fun updateCover(
        courseDetailBean: CourseDetailBean,
        coverViewType: CoverViewType,
        bean: CatalogBean? = null,
    ) {
        // The listener is copied on every call, so the latest one set on this widget reaches the
        // inner cover, which then hands it to its child views.
        binding.widgetCoverView.onCoverClickListener = onCoverClickListener
        binding.widgetCoverView.updateCover(courseDetailBean, coverViewType, bean)
    }

    fun setCenterPlayIsVisible(visible: Boolean) = binding.widgetCoverView.setCenterPlayIsVisible(visible)

    fun setCourseCenterData(centerText: String) = binding.widgetCoverView.setCourseCenterData(centerText)

    fun setCourseCenterVisible(visible: Boolean) = binding.widgetCoverView.setCourseCenterVisible(visible)

    fun setLiveStatusVisible(visible: Boolean) = binding.widgetCoverView.setLiveStatusVisible(visible)

    fun setLiveTryVisible(visible: Boolean) = binding.widgetCoverView.setLiveTryVisible(visible)

    fun setReverseStatus(bean: ReverseBean?) = binding.widgetCoverView.setReverseStatus(bean)

    fun setTopBarBgIsVisible(visible: Boolean) = binding.widgetCoverView.setTopBarBgIsVisible(visible)

    /** Shows or hides the whole cover over the player. */
    fun setCoverVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    fun setTopBarIsVisible(visible: Boolean) = binding.widgetCoverView.setTopBarIsVisible(visible)

    fun setTryWatchLengthVisible(visible: Boolean) = binding.widgetCoverView.setTryWatchLengthVisible(visible)

    fun isShowService(visible: Boolean) = binding.widgetCoverView.isShowService(visible)

    fun showLiveTry(value: Int, flag: Boolean) {
        binding.widgetCoverView.showLiveTry(value, flag)
    }

    fun updateReplayMargin() {
        binding.widgetCoverView.updateReplayMargin()
    }

    fun isReplayFlagVisible() : Boolean {
        return binding.widgetCoverView.isReplayFlagVisible()
    }

    fun setReplayFlagVisible(show: Boolean) {
        binding.widgetCoverView.setReplayFlagVisible(show)
    }

    /**
     * flag defaults to false. The inner cover hides the length view when the length is zero or
     * less, or while the live trial view shows.
     */
    fun updateTryWatchLength(length: Int, flag: Boolean = false) {
        binding.widgetCoverView.updateTryWatchLength(length, flag)
    }
    fun updateTryWatch(tryText: Boolean, hidden: Boolean) {
        binding.widgetCoverView.updateTryWatch(tryText, hidden)
    }

    /**
     * Returns the length stored in the inner cover's trial-length view, the same value that
     * updateTryWatch compares with zero.
     */
    fun getTryWatchLength() : Int {
        return binding.widgetCoverView.tryWatchLength
    }

    private inner class TopBindingFactory : Function0<WidgetCourseVideoTopLayoutBinding> {
        override fun invoke(): WidgetCourseVideoTopLayoutBinding {
            return WidgetCourseVideoTopLayoutBinding.inflate(LayoutInflater.from(context), this@CourseVideoTopWidget, true)
        }

    }
}
