package com.pelmevo.usercenter.ui.usercenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.usercenter.databinding.DialogUserDescLayoutBinding

/**
 * The whole of a user's certification title and introduction, which the home page shows cut
 * short; the close mark closes it.
 */
class UserDescDialog : DialogFragment() {

    private var user: UserBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogUserDescLayoutBinding.inflate(inflater, container, false)
        binding.tvUserAuthName.text = user?.title
        binding.tvUserDesc.text = user?.summary
        binding.imageCloseDialog.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun newInstance(user: UserBean): UserDescDialog = UserDescDialog().apply { this.user = user }
    }
}
