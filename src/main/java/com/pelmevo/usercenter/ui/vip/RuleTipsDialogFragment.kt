package com.pelmevo.usercenter.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelmevo.usercenter.databinding.DialogVipTaskPersonalTipsBinding

/**
 * The rules of the personal VIP tasks; "I know" closes it.
 */
class RuleTipsDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogVipTaskPersonalTipsBinding.inflate(inflater, container, false)
        binding.tvPersonalKnow.setOnClickListener { dismiss() }
        return binding.root
    }
}
