package adapter

import action.ActionHelper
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
import com.pelmevo.common.common.bean.user.SystemMessageBean
import com.pelmevo.usercenter.databinding.ItemSystemMsgLayoutBinding

/**
 * The system messages: title, text, picture and time; a phone number in the text can be tapped
 * (the [OnCallClickListener] offers to call it), and a message with a link shows "查看详情".
 */
class SystemMessageAdapter(context: Context) : RecyclerArrayAdapter<SystemMessageBean>(context) {

    interface OnCallClickListener {
        fun showCallPopup(callNum: String?)
    }

    private var callClickListener: OnCallClickListener? = null

    fun addOnCallClickListener(listener: OnCallClickListener) {
        callClickListener = listener
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemSystemMsgLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<SystemMessageBean>(binding.root) {
            override fun setData(data: SystemMessageBean) {
                binding.tvMessageTitle.text = data.title
                binding.tvMessageTime.text = DateFormat.format("yyyy-MM-dd HH:mm", data.cTime).toString()
                val content = SpannableString(data.content ?: "")
                PHONE.findAll(content).forEach { match ->
                    content.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            callClickListener?.showCallPopup(match.value)
                        }
                    }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.tvMessageContent.text = content
                binding.tvMessageContent.movementMethod = LinkMovementMethod.getInstance()
                binding.imageMessage.visibility = if (data.image.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.imageMessage.setImageURI(data.image)
                binding.tvMessageDetail.visibility = if (data.url.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvMessageDetail.setOnClickListener { ActionHelper.handleAction(data.url, it.context) }
            }
        }
    }

    private companion object {
        /** Mobile numbers and landlines with their area code (400 numbers too). */
        val PHONE = Regex("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4}")
    }
}
