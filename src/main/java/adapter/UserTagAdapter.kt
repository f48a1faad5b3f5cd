package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.bean.user.UserLabelBean
import com.pelmevo.usercenter.databinding.ItemTagLayoutBinding

/**
 * A user's labels on the user centre's head, one tag each; [memType] is the user's kind, an
 * organisation (2) showing blue tags, the others grey ones.
 */
class UserTagAdapter(private val context: Context, private val tags: List<UserLabelBean>?, private val memType: Int?) :
    RecyclerView.Adapter<UserTagAdapter.Holder>() {

    class Holder(val binding: ItemTagLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemTagLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvTagName.text = tags?.get(position)?.name
        holder.binding.tvTagName.setTextColor(if (memType == 2) 0xFF1E88E5.toInt() else 0xFF666666.toInt())
    }

    override fun getItemCount(): Int = tags?.size ?: 0
}
