package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.R
import com.pelmevo.common.common.bean.news.detail.CommentBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailData
import com.pelmevo.common.databinding.ItemSolutionCommonBinding
import com.pelmevo.news.databinding.ViewholderNewsType1Binding
import com.pelmevo.news.databinding.ViewholderNewsType3Binding
import com.pelmevo.news.databinding.ViewholderNewsType4Binding
import com.pelmevo.news.databinding.ViewholderNewsType5Binding
import com.pelmevo.news.databinding.ViewholderNewsType6Binding
import com.pelmevo.news.databinding.ViewholderNewsTypeX4Binding
import com.pelmevo.news.detail.NewsDetailViewModel
import com.pelmevo.zgjkj.utils.DeepLinkRouter
import user.UserManager

/**
 * The rows under a news article (NewsDetailData.type): 1 / -1 / 7 a heading, 2 a related news
 * item, 8 a solution (its consult button is a child click), 3 the comments heading, 4 a comment,
 * -4 a reply, 5 and 6 the no-comment placeholders (6 with its write-a-comment button). A comment's
 * like goes to the view model; reply and delete are child clicks for the screen.
 */
class CommentAdapter(context: Context, private val viewModel: NewsDetailViewModel?) :
    RecyclerArrayAdapter<NewsDetailData>(context) {

    override fun getViewType(position: Int): Int = getItem(position).type

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> RelatedHolder(ViewholderNewsType1Binding.inflate(inflater, parent, false))
            8 -> SolutionHolder(ItemSolutionCommonBinding.inflate(inflater, parent, false))
            3 -> CommentTitleHolder(ViewholderNewsType3Binding.inflate(inflater, parent, false))
            4 -> CommentHolder(ViewholderNewsType4Binding.inflate(inflater, parent, false))
            -4 -> ReplyHolder(ViewholderNewsTypeX4Binding.inflate(inflater, parent, false))
            5 -> EmptyHolder(ViewholderNewsType5Binding.inflate(inflater, parent, false).root)
            6 -> EmptyActionHolder(ViewholderNewsType6Binding.inflate(inflater, parent, false))
            else -> TitleHolder(ViewholderNewsType1Binding.inflate(inflater, parent, false))
        }
    }

    private fun isMine(comment: CommentBean): Boolean {
        val mine = UserManager.getLoginInfo().getUser().memcard
        return mine.isNotEmpty() && mine == comment.memcard
    }

    /** Likes a comment (or takes the like back) and shows the new count at once. */
    private fun like(comment: CommentBean, position: Int) {
        viewModel?.phraseComment(comment.id)
        comment.isLike = !comment.isLike
        comment.support = (comment.support + if (comment.isLike) 1 else -1).coerceAtLeast(0)
        notifyItemChanged(position + headerCount)
    }

    private inner class TitleHolder(val binding: ViewholderNewsType1Binding) : BaseViewHolder<NewsDetailData>(binding.root) {
        override fun setData(data: NewsDetailData) {
            binding.tvSubTitle.text = data.title ?: ""
        }
    }

    private inner class RelatedHolder(val binding: ViewholderNewsType1Binding) : BaseViewHolder<NewsDetailData>(binding.root) {
        override fun setData(data: NewsDetailData) {
            val news = data.relationNew
            binding.tvSubTitle.text = news?.title ?: ""
            binding.root.setOnClickListener {
                val router = news?.routerUrl
                if (!router.isNullOrEmpty()) {
                    DeepLinkRouter.route(context, router)
                } else if (news != null) {
                    ARouter.getInstance().build("/news/detail").withString("newsId", news.newsid.toString()).navigation(context)
                }
            }
        }
    }

    private inner class SolutionHolder(val binding: ItemSolutionCommonBinding) : BaseViewHolder<NewsDetailData>(binding.root) {
        init {
            addOnClickListener(R.id.solution_consult)
        }

        override fun setData(data: NewsDetailData) {
            val solution = data.solution
            binding.solutionTitle.text = solution?.title ?: ""
            binding.solutionDesc.text = solution?.summary ?: ""
            binding.solutionConsult.visibility = if (solution?.consultable == true) View.VISIBLE else View.GONE
            if (!solution?.cover.isNullOrEmpty()) {
                Glide.with(context).load(solution?.cover).into(binding.solutionImage)
            } else {
                Glide.clear(binding.solutionImage)
                binding.solutionImage.setImageDrawable(null)
            }
        }
    }

    private inner class CommentTitleHolder(val binding: ViewholderNewsType3Binding) : BaseViewHolder<NewsDetailData>(binding.root) {
        override fun setData(data: NewsDetailData) {
            binding.tvSubTitle.text = data.title ?: "评论"
        }
    }

    private inner class CommentHolder(val binding: ViewholderNewsType4Binding) : BaseViewHolder<NewsDetailData>(binding.root) {
        init {
            addOnClickListener(com.pelmevo.news.R.id.tv_reply_action)
            addOnClickListener(com.pelmevo.news.R.id.tv_delete_comment)
        }

        override fun setData(data: NewsDetailData) {
            val comment = data.newsComment ?: return
            binding.imageUserHead.setAvatarAndVip(comment.headimg, comment.vipIcon)
            binding.tvUserName.text = comment.nickname ?: ""
            binding.tvNewsCommentContent.text = comment.content ?: ""
            binding.tvNewsCommentTime.text = comment.publishedtimestr ?: ""
            binding.tvPhrase.text = comment.support.toString()
            binding.tvPhrase.isSelected = comment.isLike
            binding.tvDeleteComment.visibility = if (isMine(comment)) View.VISIBLE else View.GONE
            binding.tvPhrase.setOnClickListener { like(comment, dataPosition) }
        }
    }

    private inner class ReplyHolder(val binding: ViewholderNewsTypeX4Binding) : BaseViewHolder<NewsDetailData>(binding.root) {
        init {
            addOnClickListener(com.pelmevo.news.R.id.tv_reply_action)
            addOnClickListener(com.pelmevo.news.R.id.tv_delete_comment)
        }

        override fun setData(data: NewsDetailData) {
            val comment = data.newsComment ?: return
            binding.imageUserHead.setAvatarAndVip(comment.headimg, comment.vipIcon)
            binding.tvUserName.text = comment.nickname ?: ""
            binding.tvReplyView.text = "回复"
            binding.tvReplyToUser.text = comment.atNickname ?: ""
            binding.tvNewsCommentContent.text = comment.content ?: ""
            binding.tvNewsCommentTime.text = comment.publishedtimestr ?: ""
            binding.tvPhrase.text = comment.support.toString()
            binding.tvPhrase.isSelected = comment.isLike
            binding.tvDeleteComment.visibility = if (isMine(comment)) View.VISIBLE else View.GONE
            binding.tvPhrase.setOnClickListener { like(comment, dataPosition) }
        }
    }

    private class EmptyHolder(view: View) : BaseViewHolder<NewsDetailData>(view)

    private inner class EmptyActionHolder(val binding: ViewholderNewsType6Binding) : BaseViewHolder<NewsDetailData>(binding.root) {
        init {
            addOnClickListener(com.pelmevo.news.R.id.tv_comment_action)
        }
    }
}
