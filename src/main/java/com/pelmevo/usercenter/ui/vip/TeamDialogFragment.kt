package com.pelmevo.usercenter.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelmevo.usercenter.databinding.DialogVipTaskTeamTipsBinding

/**
 * The rules of the team VIP tasks; "I know" closes it.
 */
class TeamDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogVipTaskTeamTipsBinding.inflate(inflater, container, false)
        binding.tvTeamKnow.setOnClickListener { dismiss() }
        return binding.root
    }
}
