package com.pelmevo.zhiku.ui.ebook.browse

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.common.cmnpop.XPopup
import com.common.jgpushlib.share.SharePopView
import com.pelmevo.common.common.bean.common.ShareInfoBean

/**
 * Shares a passage marked in an e-book: shown, it opens the share panel with the passage, the
 * book's title and author and its QR link, and closes itself.
 */
object ShareDialogFactory {

    @JvmStatic
    fun create(info: ShareInfoBean): DialogFragment = ShareMarkDialog().apply {
        arguments = Bundle().apply { putParcelable(KEY_INFO, info) }
    }

    private const val KEY_INFO = "shareInfo"

    class ShareMarkDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            @Suppress("DEPRECATION")
            val info = arguments?.getParcelable<ShareInfoBean>(KEY_INFO)
            if (info != null) {
                XPopup.Builder(requireActivity()).asCustom(SharePopView(requireActivity()).apply { setShareInfo(info) }).show()
            }
            dismissAllowingStateLoss()
            return dialog
        }
    }
}
