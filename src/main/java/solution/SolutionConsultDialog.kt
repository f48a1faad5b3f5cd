package solution

import android.os.Bundle
import android.widget.Toast
import com.pelmevo.common.common.acfg.DismissibleDialog
import com.pelmevo.common.common.sensorsdata.SensorData
import com.pelmevo.common.databinding.FragmentSolutionConsultDialogBinding
import com.pelmevo.common.common.sensorsdata.properties.SolutionLeaveMessage

/**
 * 解决方案咨询: the consult panel of a solution under an article. The reader leaves a message
 * (button) or closes it; onClose / onConfirm tell the screen (which stops watching the keyboard
 * while the panel is up).
 */
class SolutionConsultDialog : DismissibleDialog<FragmentSolutionConsultDialogBinding>() {

    interface OnCloseListener {
        fun onClose()
    }

    interface ConfirmCallback {
        fun onConfirm()
    }

    private var closeListener: OnCloseListener? = null
    private var confirmCallback: ConfirmCallback? = null

    fun setOnCloseListener(listener: OnCloseListener?) {
        closeListener = listener
    }

    fun setConfirmCallback(callback: ConfirmCallback?) {
        confirmCallback = callback
    }

    override fun initViewAndEvent() {
        val solutionId = arguments?.getInt(KEY_ID) ?: 0
        val solutionName = arguments?.getString(KEY_NAME)
        binding.note.text = solutionName ?: ""
        binding.imageCloseDialog.setOnClickListener {
            dismiss()
            closeListener?.onClose()
        }
        binding.button.setOnClickListener {
            val message = binding.editMessage.text?.toString()?.trim().orEmpty()
            if (message.isEmpty()) {
                Toast.makeText(requireContext(), "请输入留言内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            SensorData.track(SolutionLeaveMessage(solutionId, solutionName))
            Toast.makeText(requireContext(), "留言已提交", Toast.LENGTH_SHORT).show()
            dismiss()
            confirmCallback?.onConfirm()
            closeListener?.onClose()
        }
    }

    companion object {
        private const val KEY_ID = "solutionId"
        private const val KEY_NAME = "solutionName"

        @JvmStatic
        fun newInstance(solutionId: Int, solutionName: String?): SolutionConsultDialog =
                SolutionConsultDialog().apply {
                    arguments = Bundle().apply {
                        putInt(KEY_ID, solutionId)
                        putString(KEY_NAME, solutionName)
                    }
                }
    }
}
