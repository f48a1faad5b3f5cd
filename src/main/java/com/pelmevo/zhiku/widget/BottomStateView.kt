/*
 * Shows the bottom bar for a BookResource: a membership hint, a state button, and user-center,
 * customer-service and icon views whose visibility follows the media type. Taps on the embedded
 * BottomStateButton and on the three clickable views all go to the one BottomStateListener in
 * listener. Callers set listener, then call setData for each resource, which builds the hint from
 * the button type and the current membership before binding the state button.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.WidgetViewBottomStateBinding
import user.UserManager
import resource.BookResource
import resource.ButtonType
import resource.MediaType2
import resource.getButtonType

class BottomStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: WidgetViewBottomStateBinding? = null

    var listener: BottomStateListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_view_bottom_state, this, true)
        // Routes the state button's callbacks to this view's listener: onMember goes to
        // onGuideToVipClick, onFreeView to onPrimaryAction, and onBuy to onSecondaryAction, while
        // onSpecialUser is dropped.
        binding?.bottomStateButton?.listener = (object : BottomStateButton.ButtonListener {
            override fun onMember(type: ButtonType, data: BookResource) {
                listener?.onGuideToVipClick()
            }

            override fun onFreeView(type: ButtonType, data: BookResource) {
                listener?.onPrimaryAction()
            }

            override fun onBuy(type: ButtonType, data: BookResource) {
                listener?.onSecondaryAction()
            }

            override fun onSpecialUser(type: ButtonType, data: BookResource) {}
        })

        // 添加点击事件监听器
        binding?.bottomGuideToVip?.setOnClickListener {
            listener?.onGuideToVipClick()
        }
        binding?.bottomUserCenter?.setOnClickListener {
            listener?.onUserCenterClick()
        }
        binding?.bottomCustomerService?.setOnClickListener {
            listener?.onCustomerServiceClick()
        }
    }

    /**
     * This only changes visibility and never resets it. DOC and EBOOK hide bottomIcon, LIVE hides
     * bottomUserCenter, and any other type leaves every view as the earlier call left it.
     */
    private fun setType(type: MediaType2) {
        when (type) {
            MediaType2.VIDEO, MediaType2.AUDIO -> {
                binding?.bottomUserCenter?.visibility = View.VISIBLE
                binding?.bottomCustomerService?.visibility = View.VISIBLE
            }
            MediaType2.LIVE -> {
                binding?.bottomUserCenter?.visibility = View.GONE
                binding?.bottomCustomerService?.visibility = View.VISIBLE
            }
            MediaType2.DOC, MediaType2.EBOOK -> {
                binding?.bottomIcon?.visibility = View.GONE
            }
            else -> {

            }
        }
    }

    fun setData(resource: BookResource?) {
        // A null resource returns at once and leaves the previous contents shown.
        if (resource == null) {
            return
        }

        val buttonType = getButtonType(resource)
        // Only T9, T10 and T13 have a hint string. Every other type maps to -1, and for those
        // types the guide row is hidden.
        val resId = when (buttonType) {
            ButtonType.T9 -> R.string.resource_type_t9
            ButtonType.T10 -> R.string.resource_type_t10
            ButtonType.T13 -> R.string.resource_type_t13
            else -> -1
        }
        if (resId == -1) {
            binding?.bottomGuideToVip?.visibility = View.GONE
        } else {
            val membership = UserManager.getMembership()
            // The hint is shown only when the user is not both VIP and valid. Its format
            // placeholder is filled with the media type's label.
            if (membership.isVip() && membership.isValid()) {
                binding?.bottomGuideToVip?.visibility = GONE
            } else {
                binding?.bottomGuideToVip?.visibility = View.VISIBLE
                binding?.bottomHint?.text = String.format(context.getString(resId), resource.mediaType.label())
            }
        }
        binding?.bottomStateButton?.bind(resource, buttonType)
        setType(resource.mediaType)
    }

    fun getStateButton() = binding?.bottomStateButton

    // 定义一个接口来处理点击事件
    interface BottomStateListener {
        /**
         * Each method has an empty default, so an implementer overrides only the clicks it needs.
         */
        fun onPrimaryAction() {}
        fun onSecondaryAction() {}
        fun onGuideToVipClick() {}
        fun onUserCenterClick() {}
        fun onCustomerServiceClick() {}
    }

    fun setAuthorImage(authorHeader: String?) {
        // A null header leaves the current image in place.
        authorHeader?.let {
            binding?.bottomUserHeader?.setImageURI(authorHeader)
        }
    }
}
