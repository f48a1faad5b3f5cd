package com.pelmevo.usercenter.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelmevo.usercenter.databinding.DialogVipTaskPersonalReceiveTipsBinding

/**
 * Tells the member the reward a finished VIP task brought: the text comes in the "content"
 * argument; "I know" closes it.
 */
class PersonalTipsDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogVipTaskPersonalReceiveTipsBinding.inflate(inflater, container, false)
        binding.tvContent.text = arguments?.getString("content")
        binding.tvPersonalKnow.setOnClickListener { dismiss() }
        return binding.root
    }
}
