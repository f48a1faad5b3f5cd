package com.pelmevo.usercenter.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelmevo.usercenter.databinding.DialogHeadImageLayoutBinding

/**
 * Asks where the new home-page background comes from: a default picture or the album. The choice
 * goes to the listener, then the dialog closes; cancel only closes it.
 */
class HeadImageDialog : DialogFragment() {

    interface Listener {
        fun onDefaultImageSelected()
        fun onAlbumImageSelected()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogHeadImageLayoutBinding.inflate(inflater, container, false)
        binding.tvSelectDefault.setOnClickListener {
            dismiss()
            listener?.onDefaultImageSelected()
        }
        binding.tvSelectAlbum.setOnClickListener {
            dismiss()
            listener?.onAlbumImageSelected()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun newInstance(): HeadImageDialog = HeadImageDialog()
    }
}
