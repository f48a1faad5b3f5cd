package dialog

import android.widget.SeekBar
import com.common.frame.preference.SpUtil
import com.pelmevo.common.common.acfg.DismissibleDialog
import com.pelmevo.news.databinding.DialogFontSizeLayoutBinding

/**
 * 字体大小: a slider of the reader's five text sizes (0 smallest, 2 normal, 4 largest), kept as
 * SpUtil "sizeMode"; each change is told to the screen at once.
 */
class FontSizeDialog : DismissibleDialog<DialogFontSizeLayoutBinding>() {

    interface OnFontSizeChangeListener {
        fun onFontSizeChange(font: Int)
    }

    private var listener: OnFontSizeChangeListener? = null

    fun setOnFontSizeChangeListener(listener: OnFontSizeChangeListener?) {
        this.listener = listener
    }

    override fun initViewAndEvent() {
        binding.fontSizeSeekBar.max = 4
        binding.fontSizeSeekBar.progress = SpUtil.getInstance().getInt("sizeMode", 2)
        binding.fontSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                SpUtil.getInstance().setInt("sizeMode", progress)
                listener?.onFontSizeChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.tvCancelDialog.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun newInstance() = FontSizeDialog()
    }
}
