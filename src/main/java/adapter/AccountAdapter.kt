package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.LoginAccountBean
import com.pelmevo.usercenter.databinding.ItemLoginAccountLayoutBinding

/** The test accounts offered for signing in: mobile, password and what the account is for. */
class AccountAdapter(context: Context) : RecyclerArrayAdapter<LoginAccountBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemLoginAccountLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<LoginAccountBean>(binding.root) {
            override fun setData(data: LoginAccountBean) {
                binding.tvLoginMobile.text = data.mobile
                binding.tvLoginPwd.text = data.password
                binding.tvLoginRemark.text = data.remark
            }
        }
    }
}
