/*
 * Shows the screen after a verification submit and forwards taps on all four buttons, including
 * the top bar's left button, to one externally set listener. setData shows the confirm button when
 * the logged-in user is certified, and the second panel otherwise.
 */
package com.pelmevo.usercenter.widget

import user.UserManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevo.common.common.bean.user.VerifySubmitBean
import com.pelmevo.usercenter.databinding.WidgetVerifySuccessLayoutBinding

class VerifySuccessWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * init touches this first, so inflation happens during construction.
     */
    private val binding by lazy {
        WidgetVerifySuccessLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    var mOnClickListener: View.OnClickListener? = null

    init {
        // The listener is read at tap time, so it may be assigned after construction, and taps
        // before that do nothing.
        binding.tvOk.setOnClickListener { this.mOnClickListener?.onClick(it) }
        binding.tvCancel.setOnClickListener { this.mOnClickListener?.onClick(it) }
        binding.tvAuthProfessional.setOnClickListener { this.mOnClickListener?.onClick(it) }
        binding.topBar.leftBtn().setOnClickListener { this.mOnClickListener?.onClick(it) }
    }

    fun setData(bean: VerifySubmitBean?) {
        if (UserManager.ConfigHolder.state().isCertified()) {
            binding.clVerifyOk2.visibility = GONE
            binding.tvOk.visibility = VISIBLE
        } else {
            binding.clVerifyOk2.visibility = VISIBLE
            binding.tvOk.visibility = GONE
        }
    }
}
