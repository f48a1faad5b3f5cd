/*
 * Shows a SpeedView in a dialog for picking a playback speed or a quality. newInstance stores the
 * type and item list in the arguments, and initViewAndEvent reads them back into the view. Any
 * item pick closes the dialog and is then passed on to mOnSpeedClickListener.
 */
package com.common.video.view.control

import android.os.Bundle
import com.common.video.databinding.DialogSpeedLayoutBinding
import com.common.video.view.speed.SpeedView
import com.pelmevo.common.common.acfg.DismissibleDialog
import com.pelmevo.common.common.bean.zhiku.SafeUrlBean

class SpeedDialog : DismissibleDialog<DialogSpeedLayoutBinding>() {

    /**
     * Receives each pick after dismiss() has been called; when null, a pick only closes the
     * dialog.
     */
    var mOnSpeedClickListener: SpeedView.OnSpeedItemClickListener? = null

    companion object {
        @JvmStatic
        fun newInstance(type: SpeedView.Type, list: ArrayList<SafeUrlBean.Urls>): SpeedDialog {
            return SpeedDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                    putParcelableArrayList("list", list)
                }
            }
        }
    }

    override fun initViewAndEvent() {
        // Expects arguments built by newInstance; with no arguments or no list, the view stays
        // unfilled.
        arguments?.let {
            val type = it.getSerializable("type") as SpeedView.Type
            val data = it.getParcelableArrayList<SafeUrlBean.Urls>("list")
            data?.let {
                binding.viewSpeed.setList(type, data)
            }
        }
        // Tapping the root view closes the dialog without reporting a pick.
        binding.rootView.setOnClickListener {
            dismiss()
        }
        binding.viewSpeed.mOnSpeedClickListener = object : SpeedView.OnSpeedItemClickListener{
            override fun onViewItemClick(speed: Float, name: String) {
                dismiss()
                mOnSpeedClickListener?.onViewItemClick(speed, name)
            }

            override fun onViewItemClick(url: String, name: String) {
                dismiss()
                mOnSpeedClickListener?.onViewItemClick(url, name)
            }

        }
    }
}
