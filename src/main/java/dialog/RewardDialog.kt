package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.acfg.DismissibleDialog
import com.pelmevo.common.common.bean.news.detail.NewsDetailBean
import com.pelmevo.news.api.NewsService
import com.pelmevo.news.databinding.DialogNewsRewardLayoutBinding
import com.pelmevo.news.databinding.ItemRewardLayoutBinding
import com.pelmevo.zhiku.api.deliver
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 打赏: the reader picks an amount (or types one) and gives it to the article's author; the
 * server's answer shows the thank-you panel or the failure. onClose tells the screen it closed.
 */
class RewardDialog : DismissibleDialog<DialogNewsRewardLayoutBinding>() {

    interface OnCloseListener {
        fun onClose()
    }

    private var closeListener: OnCloseListener? = null
    private var amount: String = AMOUNTS[0]

    fun setOnCloseListener(listener: OnCloseListener?) {
        closeListener = listener
    }

    override fun initViewAndEvent() {
        @Suppress("DEPRECATION")
        val detail = arguments?.getParcelable<NewsDetailBean>(KEY_DETAIL)
        binding.tvRewardAuthor.text = detail?.author?.nickname ?: ""
        binding.tvRewardSuccess.visibility = View.GONE
        binding.tvRewardSuccessTips.visibility = View.GONE
        binding.tvRewardSuccessOk.visibility = View.GONE
        binding.tvRewardMoney.text = amount
        binding.tvUnit.text = "元"
        binding.listViewReward.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listViewReward.adapter = AmountAdapter()
        binding.imageCloseReward.setOnClickListener { close() }
        binding.tvRewardSuccessOk.setOnClickListener { close() }
        binding.tvRewardAction.setOnClickListener {
            val typed = binding.etInputReward.text?.toString()?.trim().orEmpty()
            val value = if (typed.isNotEmpty()) typed else amount
            if ((value.toDoubleOrNull() ?: 0.0) <= 0.0) {
                Toast.makeText(requireContext(), "请输入打赏金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            NewsService.get().reward(detail?.newsid ?: 0, value)
                    .observeOn(AndroidSchedulers.mainThread())
                    .deliver({}, { showSuccess() }, { msg, _ ->
                        if (isAdded) Toast.makeText(requireContext(), msg ?: "打赏失败", Toast.LENGTH_SHORT).show()
                    })
        }
    }

    private fun showSuccess() {
        if (!isAdded) return
        binding.clReward.visibility = View.GONE
        binding.tvRewardSuccess.visibility = View.VISIBLE
        binding.tvRewardSuccessTips.visibility = View.VISIBLE
        binding.tvRewardSuccessOk.visibility = View.VISIBLE
    }

    private fun close() {
        dismiss()
        closeListener?.onClose()
    }

    private inner class AmountAdapter : RecyclerView.Adapter<AmountAdapter.Holder>() {
        inner class Holder(val item: ItemRewardLayoutBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(ItemRewardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = AMOUNTS.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.item.tvRewardMoney.text = AMOUNTS[position]
            holder.item.tvRewardUnit.text = "元"
            holder.item.root.isSelected = AMOUNTS[position] == amount
            holder.item.root.setOnClickListener {
                amount = AMOUNTS[holder.bindingAdapterPosition.coerceAtLeast(0)]
                binding.tvRewardMoney.text = amount
                binding.etInputReward.setText("")
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        private const val KEY_DETAIL = "newsDetail"
        private val AMOUNTS = listOf("1", "2", "5", "10", "20", "50")

        @JvmStatic
        fun newInstance(detail: NewsDetailBean?): RewardDialog = RewardDialog().apply {
            arguments = Bundle().apply { putParcelable(KEY_DETAIL, detail) }
        }
    }
}
