package adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.usercenter.databinding.ViewholderSearchType1015Binding

/**
 * The search suggestions under the search box: each row shows its suggestion with the typed part
 * marked (forecastData's HTML).
 */
class AssociateAdapter(context: Context) : RecyclerArrayAdapter<ZhiKuSecondListBean>(context) {

    class ViewHolder(private val binding: ViewholderSearchType1015Binding) :
        BaseViewHolder<ZhiKuSecondListBean>(binding.root) {

        override fun setData(data: ZhiKuSecondListBean) {
            super.setData(data)
            val text = data.forecastData?.keywordOrigin ?: data.forecastData?.keyword ?: ""
            binding.tvSearchKey.text = Html.fromHtml(text)
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(ViewholderSearchType1015Binding.inflate(LayoutInflater.from(context), parent, false))
    }
}
