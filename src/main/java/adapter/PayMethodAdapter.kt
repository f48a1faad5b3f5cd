package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.CounterBean
import com.pelmevo.zhiku.databinding.ItemPaymethodLayoutBinding

/** The counter's pay methods (WeChat, Alipay ...): icon, name, note, and the chosen one marked. */
class PayMethodAdapter(context: Context) : RecyclerArrayAdapter<CounterBean.PayListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemPaymethodLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(val binding: ItemPaymethodLayoutBinding) : BaseViewHolder<CounterBean.PayListBean>(binding.root) {
        override fun setData(data: CounterBean.PayListBean) {
            binding.tvPayMethod.text = data.title ?: ""
            binding.tvPayDesc.text = data.desc ?: ""
            binding.imagePayMethod.setImageURI(data.imgUrl.takeUnless { it.isNullOrEmpty() })
            binding.imagePaySelect.isSelected = data.isSelected
        }
    }
}
