package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.ServiceFeeBean
import com.pelmevo.usercenter.databinding.ItemWalletServiceFeeBinding

/** The service fees paid to the user: project, when, the user's part, the amount and when it was paid. */
class ServiceFeeAdapter(context: Context) : RecyclerArrayAdapter<ServiceFeeBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemWalletServiceFeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<ServiceFeeBean>(binding.root) {
            override fun setData(data: ServiceFeeBean) {
                binding.feeTypeName.text = "劳务费"
                binding.feeProject.setValues(data.projectName)
                binding.feeTime.setValues(data.projectTime ?: "")
                binding.feePhase.setValues(data.participation ?: "")
                binding.feeAmount.setValues(data.amount)
                binding.feePaymentDate.setValues(data.paidAt)
                binding.feeDetail.text = data.code
            }
        }
    }
}
