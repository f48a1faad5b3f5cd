package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.CommercialViewPagerEntity
import com.pelmevo.usercenter.databinding.ItemCommercialBizBinding

/** The business lines on an organisation's commercial page: name and a line about it. */
class BizListAdapter(context: Context) : RecyclerArrayAdapter<CommercialViewPagerEntity.Biz>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemCommercialBizBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<CommercialViewPagerEntity.Biz>(binding.root) {
            override fun setData(data: CommercialViewPagerEntity.Biz) {
                binding.name.text = data.name
                binding.desc.text = data.desc
            }
        }
    }
}
