package dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.pelmevo.common.common.acfg.DismissibleDialog
import com.pelmevo.zhiku.databinding.DialogBoxPrizeLayoutBinding

/**
 * 宝箱抽奖: a live's treasure chest. Before its time it counts down; at zero ("open") the viewer
 * fetches the prize (onFetchPrize) and can go on to the next one (onNextPrize).
 */
class PrizeDialog : DismissibleDialog<DialogBoxPrizeLayoutBinding>() {

    interface OnPrizeListener {
        fun onFetchPrize()
        fun onNextPrize()
    }

    private var listener: OnPrizeListener? = null
    private var timer: CountDownTimer? = null

    fun setOnPrizeListener(listener: OnPrizeListener?) {
        this.listener = listener
    }

    override fun initViewAndEvent() {
        val remaining = arguments?.getLong(KEY_REMAINING) ?: 0L
        val open = arguments?.getBoolean(KEY_OPEN) ?: false
        arguments?.getString(KEY_IMAGE)?.takeIf { it.isNotEmpty() }?.let { binding.imagePrizeCover.setImageURI(it) }
        binding.tvPrizeDesc.text = arguments?.getString(KEY_WORD) ?: ""
        binding.tvPrizeTitle.text = "宝箱"
        binding.root.setOnClickListener { dismiss() }
        if (open) showOpen() else countDown(remaining)
        binding.tvCheckContinue.setOnClickListener {
            listener?.onNextPrize()
            dismiss()
        }
    }

    private fun countDown(remaining: Long) {
        binding.tvOpenBoxTips.text = "倒计时结束后可开启宝箱"
        binding.tvCheckContinue.visibility = View.GONE
        timer = object : CountDownTimer(remaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.tvCountTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                showOpen()
            }
        }.start()
    }

    private fun showOpen() {
        binding.tvCountTime.text = "00:00"
        binding.tvOpenBoxTips.text = "开启宝箱"
        binding.tvOpenBoxTips.setOnClickListener {
            listener?.onFetchPrize()
            binding.tvCheckContinue.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_REMAINING = "remaining"
        private const val KEY_OPEN = "open"
        private const val KEY_IMAGE = "image"
        private const val KEY_WORD = "keyWord"

        @JvmStatic
        fun newInstance(remainingMillis: Long, open: Boolean, imageUrl: String?, keyWord: String?): PrizeDialog =
                PrizeDialog().apply {
                    arguments = Bundle().apply {
                        putLong(KEY_REMAINING, remainingMillis)
                        putBoolean(KEY_OPEN, open)
                        putString(KEY_IMAGE, imageUrl)
                        putString(KEY_WORD, keyWord)
                    }
                }
    }
}
