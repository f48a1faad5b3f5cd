package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.bean.user.UserLabelBean
import com.pelmevo.usercenter.databinding.ItemAuthTagLayoutBinding

/** A user's ranks and awards on the user centre's head: the mark and its name; [memType] as in [UserTagAdapter]. */
class RankTagAdapter(private val context: Context, private val tags: List<UserLabelBean>?, private val memType: Int?) :
    RecyclerView.Adapter<RankTagAdapter.Holder>() {

    class Holder(val binding: ItemAuthTagLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemAuthTagLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvAuthTag.text = tags?.get(position)?.name
        holder.binding.tvAuthTag.setTextColor(if (memType == 2) 0xFF1E88E5.toInt() else 0xFF666666.toInt())
    }

    override fun getItemCount(): Int = tags?.size ?: 0
}
