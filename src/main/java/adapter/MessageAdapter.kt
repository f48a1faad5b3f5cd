package adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.MsgInfoBean
import com.pelmevo.usercenter.databinding.ItemMessageLayoutBinding

/**
 * The private conversations: the other user's head and name, the last message, when it came and
 * the count of unread messages (hidden at 0).
 */
class MessageAdapter(context: Context) : RecyclerArrayAdapter<MsgInfoBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemMessageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<MsgInfoBean>(binding.root) {
            override fun setData(data: MsgInfoBean) {
                binding.imageUserHead.setImageURI(data.headimg)
                binding.tvUserName.text = data.fromName ?: data.title
                binding.tvLastMessage.text = data.content
                binding.tvMessageTime.text = data.finalTime
                    ?: data.ctime?.let { DateFormat.format("yyyy-MM-dd HH:mm", it).toString() }
                binding.tvMsgPointMessage.text = if (data.noReadCount > 99) "99+" else data.noReadCount.toString()
                binding.tvMsgPointMessage.visibility = if (data.noReadCount > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
