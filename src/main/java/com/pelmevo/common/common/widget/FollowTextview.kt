/*
 * Shows a follow button whose background, text and text color come from an integer state passed to
 * setData. The inner layout is inflated into this view on the first access of binding, so the
 * first setData or setDataWithMinSize call creates it. Both wrapper methods go through setData,
 * which also sets isEnabled: state 0 enables the view, states 1 and 2 disable it, and
 * grayBackground decides whether those two states get a gray drawable or no background.
 */
package com.pelmevo.common.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.pelmevo.common.R
import com.pelmevo.common.databinding.CustomFollowViewLayoutBinding

class FollowTextview : RelativeLayout {

    /**
     * This is read only inside setData, so changing it has no visible effect until setData runs
     * again.
     */
    var grayBackground: Boolean = true

    private val binding by lazy {
        DataBindingUtil.inflate<CustomFollowViewLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.custom_follow_view_layout, this,
            true
        )
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    fun setDataWithEnable(type: Int, isEnable: Boolean){
        setData(type)
        // This can only turn enabling on. Passing false keeps what setData chose, so states 1 and
        // 2 stay disabled.
        if (isEnable){
            isEnabled = true
        }
    }

    fun setDataWithMinSize(type: Int, minawidth:Int, minHeight:Int){
        binding.rootView.minWidth = minawidth
        binding.rootView.minHeight = minHeight
        setData(type)
    }

    /**
     * 根据设置的不同类型变化样式
     * @param type 1 关注过 , 0 为关注 , 2 互相关注
     * */
    fun setData(type: Int) {
        with(binding) {
            // Any other value matches no branch and leaves the previous look and enabled state
            // unchanged.
            when (type) {
                0 -> {
                    rootView.setBackgroundResource(R.drawable.shape_gradient_0c95ff_02d191_r12)
                    tvFollow.text = "关注"
                    tvFollow.setTextColor(Color.parseColor("#FFFFFF"))
                    isEnabled = true
                }

                1 -> {
                    if (grayBackground) {
                        rootView.setBackgroundResource(R.drawable.shape_color_f5f6f8_r12)
                    } else {
                        rootView.background = null
                    }
                    tvFollow.setTextColor(Color.parseColor("#999999"))
                    tvFollow.text = "已关注"
                    isEnabled = false
                }

                2 -> {
                    if (grayBackground) {
                        rootView.setBackgroundResource(R.drawable.shape_color_f5f6f8_r12)
                    } else {
                        rootView.background = null
                    }
                    tvFollow.setTextColor(Color.parseColor("#999999"))
                    tvFollow.text = "互相关注"
                    isEnabled = false
                }
            }
        }
    }
}
