package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.CountryBean
import com.pelmevo.usercenter.databinding.ItemCountryLayoutBinding
import com.pelmevo.usercenter.databinding.ItemCountryTitleLayoutBinding

/** The countries and their dialling codes ("+86"); an entry with code -1 is a group's title. */
class CountryAdapter(context: Context, list: List<CountryBean>) : RecyclerArrayAdapter<CountryBean>(context, list) {

    override fun getViewType(position: Int): Int = if (allData[position].code == -1) 1 else 0

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            val binding = ItemCountryTitleLayoutBinding.inflate(inflater, parent, false)
            return object : BaseViewHolder<CountryBean>(binding.root) {
                override fun setData(data: CountryBean) {
                    binding.tvTitle.text = data.county
                }
            }
        }
        val binding = ItemCountryLayoutBinding.inflate(inflater, parent, false)
        return object : BaseViewHolder<CountryBean>(binding.root) {
            override fun setData(data: CountryBean) {
                binding.tvCountry.text = data.county
                binding.tvCode.text = "+${data.code}"
            }
        }
    }
}
