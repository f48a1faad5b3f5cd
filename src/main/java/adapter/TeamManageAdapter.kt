package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.TeamManageBean
import com.pelmevo.usercenter.databinding.ItemTeamManageLayoutBinding

/** The organisation's management entries: icon, name and the button's word ("去管理", "去查看"). */
class TeamManageAdapter(context: Context, list: List<TeamManageBean>) :
    RecyclerArrayAdapter<TeamManageBean>(context, list) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        Holder(ItemTeamManageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(private val binding: ItemTeamManageLayoutBinding) :
        BaseViewHolder<TeamManageBean>(binding.root) {
        override fun setData(data: TeamManageBean) {
            binding.imageManageType.setImageResource(data.imageRes)
            binding.tvManageType.text = data.title
            binding.tvDoAction.text = data.buttonText
        }
    }
}
