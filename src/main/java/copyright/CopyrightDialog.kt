package copyright

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** 版权声明 of the document library: who owns the documents and that they are for reading only. */
class CopyrightDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                    .setTitle("版权声明")
                    .setMessage("本文档版权归原作者及出版方所有，仅供在本应用内阅读学习，未经授权不得转载、复制或用于商业用途。")
                    .setPositiveButton("我知道了") { _, _ -> dismiss() }
                    .create()
}
