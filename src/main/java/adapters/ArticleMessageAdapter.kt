package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.ArticleMessageBean
import com.pelmevo.usercenter.databinding.ItemArticleMessageLayoutBinding

/**
 * The comments and replies on the user's articles: who wrote, what, when, and the article's
 * picture (hidden when it has none).
 */
class ArticleMessageAdapter(context: Context) : RecyclerArrayAdapter<ArticleMessageBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemArticleMessageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<ArticleMessageBean>(binding.root) {
            override fun setData(data: ArticleMessageBean) {
                binding.imageUserHead.setAvatarAndVip(data.headImg, data.authIcon)
                binding.tvUserName.text = data.nickName
                binding.tvCommentContent.text = data.content
                binding.tvCommentTime.text = data.publishedTimeStr
                binding.imageCommentPhoto.visibility = if (data.imgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.imageCommentPhoto.setImageURI(data.imgUrl)
            }
        }
    }
}
