package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.WithdrawalsBean
import com.pelmevo.usercenter.databinding.ItemWalletRecordLayoutBinding

/** The withdrawal records: what, when, the order number and the amount. */
class WalletRecordAdapter(context: Context) : RecyclerArrayAdapter<WithdrawalsBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemWalletRecordLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<WithdrawalsBean>(binding.root) {
            override fun setData(data: WithdrawalsBean) {
                val time = walletTime(data.time)
                binding.tvRecordTitle.text = data.title
                binding.tvRecordDate.text = time.substringBefore(' ')
                binding.tvRecordTime.text = time.substringAfter(' ', "")
                binding.tvRecordType.text = data.objType
                binding.tvRecordTag.text = data.orderid
                binding.tvRecordMoney.text = (data.opt ?: "") + (data.cash ?: "")
            }
        }
    }
}
