package dialog

import android.os.Bundle
import com.pelmevo.common.common.acfg.DismissibleDialog
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.zhiku.databinding.FragmentLiveContactUsDialogBinding

/** 联系我们 of a live course: the organiser's QR code picture with the course's name; close to leave. */
class LiveContactUsDialog : DismissibleDialog<FragmentLiveContactUsDialogBinding>() {

    override fun initViewAndEvent() {
        arguments?.getString(KEY_IMAGE)?.takeIf { it.isNotEmpty() }?.let { binding.qrCode.setImageURI(it) }
        binding.contactText1.text = arguments?.getString(KEY_TITLE) ?: ""
        binding.contactText2.text = "长按识别二维码联系我们"
        binding.contactClose.setOnClickListener { dismiss() }
    }

    companion object {
        private const val KEY_IMAGE = "image"
        private const val KEY_TITLE = "title"

        @JvmStatic
        fun newInstance(imageUrl: String, courseData: CourseDetailBean?): LiveContactUsDialog = LiveContactUsDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_IMAGE, imageUrl)
                putString(KEY_TITLE, courseData?.courseName)
            }
        }
    }
}
