package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.common.ReportBean
import com.pelmevo.usercenter.databinding.ItemReportLayoutBinding

/** The reasons a report may give, each with its check box (isSelect); the screen toggles them on tap. */
class ReportAdapter(context: Context, list: List<ReportBean>) : RecyclerArrayAdapter<ReportBean>(context, list) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemReportLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.cbReportCheck.isClickable = false
        return object : BaseViewHolder<ReportBean>(binding.root) {
            override fun setData(data: ReportBean) {
                binding.tvReportDesc.text = data.desc
                binding.cbReportCheck.isChecked = data.isSelect
            }
        }
    }
}
