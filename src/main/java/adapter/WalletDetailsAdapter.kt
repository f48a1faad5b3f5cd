package adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.WithdrawalsBean
import com.pelmevo.usercenter.databinding.ItemWalletDetailsLayoutBinding

/**
 * The wallet's movements: what it was, when, its kind, and the amount with its sign (opt "+" in,
 * otherwise out).
 */
class WalletDetailsAdapter(context: Context) : RecyclerArrayAdapter<WithdrawalsBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemWalletDetailsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<WithdrawalsBean>(binding.root) {
            override fun setData(data: WithdrawalsBean) {
                binding.tvDetailsTitle.text = data.title
                binding.tvDetailsTime.text = walletTime(data.time)
                binding.tvDetailsType.text = data.objType
                binding.tvDetailsMoney.text = (data.opt ?: "") + (data.cash ?: "")
                binding.tvDetailsMoney.setTextColor(if (data.opt == "+") 0xFFFF6D00.toInt() else 0xFF333333.toInt())
            }
        }
    }
}

/** A wallet time (seconds or milliseconds since 1970) as "yyyy-MM-dd HH:mm". */
internal fun walletTime(time: Long): String {
    if (time <= 0) return ""
    val millis = if (time < 100_000_000_000L) time * 1000 else time
    return DateFormat.format("yyyy-MM-dd HH:mm", millis).toString()
}
