package adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.MsgInfoBean
import com.pelmevo.usercenter.databinding.ItemPrivateChatLeftLayoutBinding
import com.pelmevo.usercenter.databinding.ItemPrivateChatRightLayoutBinding
import user.UserManager

/**
 * A private conversation: the user's own messages on the right, the other side's on the left,
 * each with head, text and time; a phone number in a message can be tapped ([Listener.callPhone]).
 */
class ChatAdapter(context: Context) : RecyclerArrayAdapter<MsgInfoBean>(context) {

    interface Listener {
        fun callPhone(phone: String)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getViewType(position: Int): Int =
        if (allData[position].fromCard == UserManager.config().cardId()) MINE else OTHER

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == MINE) {
            val binding = ItemPrivateChatRightLayoutBinding.inflate(inflater, parent, false)
            return object : BaseViewHolder<MsgInfoBean>(binding.root) {
                override fun setData(data: MsgInfoBean) {
                    binding.imageUserHead.setImageURI(data.headimg)
                    binding.tvMessageTime.text = time(data)
                    binding.tvChatContent.text = content(data)
                    binding.tvChatContent.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
        val binding = ItemPrivateChatLeftLayoutBinding.inflate(inflater, parent, false)
        return object : BaseViewHolder<MsgInfoBean>(binding.root) {
            override fun setData(data: MsgInfoBean) {
                binding.imageUserHead.setImageURI(data.headimg)
                binding.tvMessageTime.text = time(data)
                binding.tvChatContent.text = content(data)
                binding.tvChatContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun time(data: MsgInfoBean): String =
        data.finalTime?.takeIf { it.isNotEmpty() }
            ?: DateFormat.format("yyyy-MM-dd HH:mm", data.ctime ?: System.currentTimeMillis()).toString()

    private fun content(data: MsgInfoBean): CharSequence {
        val text = SpannableString(data.content ?: "")
        PHONE.findAll(text).forEach { match ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.callPhone(match.value)
                }
            }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    private companion object {
        const val MINE = 1
        const val OTHER = 0
        val PHONE = Regex("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4}")
    }
}
