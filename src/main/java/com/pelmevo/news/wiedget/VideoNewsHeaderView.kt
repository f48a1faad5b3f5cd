/*
 * Builds the header of a video news detail list, with an author card and follow toggle, a like
 * counter, the title, WeChat share buttons, a reward hook and a verification guide banner. setData
 * binds a NewsDetailData and wires clicks to NewsDetailViewModel, UserFollowService, ShareUtils or
 * the router, while onBindView shows the guide based on the logged-in user's memIdStatus.
 * onCreateView registers the view with the default EventBus so that a VerifiedEvent hides the
 * guide, and the owner must later call unregisterEventBus. While viewModel or
 * onRewardClickListener is null, its clicks do nothing.
 */
package com.pelmevo.news.wiedget

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments

import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.share.ShareUtils
import com.common.refreshviewlib.inter.InterItemView
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailData
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.news.R
import com.pelmevo.news.databinding.HeaderVideoNewsLayoutBinding
import com.pelmevo.news.detail.NewsDetailViewModel

import event.VerifiedEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import router.RouteNavigator
import user.UserManager
import util.BrowserLauncher

class VideoNewsHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet), InterItemView {

    /**
     * Not attached to this ConstraintLayout; onCreateView hands its root to the list.
     */
    private val binding: HeaderVideoNewsLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.header_video_news_layout, this, false
        )

    var viewModel: NewsDetailViewModel? = null

    var onRewardClickListener: RewardClickListener? = null

    /**
     * Applies a like toggle to the shown state: isLike 0 raises the counter by one and shows
     * icon_news_phrase2, and any other value lowers it and shows icon_news_phrase1, so "12"
     * becomes "13" or "11". The counter text must parse as an integer.
     */
    fun updatePhraseCount(isLike: Int, newsid: Int) {
        if (isLike == 0){
            binding.tvPhraseNumber.text = (binding.tvPhraseNumber.text.toString().toInt() + 1).toString()
            binding.imagePhraseNews.setImageResource(R.mipmap.icon_news_phrase2)
        }else{
            binding.tvPhraseNumber.text = (binding.tvPhraseNumber.text.toString().toInt() - 1).toString()
            binding.imagePhraseNews.setImageResource(R.mipmap.icon_news_phrase1)
        }
        // Replaces the handler set by setData; the next tap sends 0 when isLike is 1 and 1
        // otherwise, and swaps only the icon.
        binding.llNewsPhrase.setOnClickListener {
            viewModel?.phraseNews(newsid, if (isLike == 1) 0 else 1)
            if (isLike == 1){
                binding.imagePhraseNews.setImageResource(R.mipmap.icon_news_phrase1)
            }else{
                binding.imagePhraseNews.setImageResource(R.mipmap.icon_news_phrase2)
            }
        }
    }

    override fun onCreateView(parent: ViewGroup): View {
        // Greenrobot EventBus rejects registering a subscriber that is already registered, so
        // unregisterEventBus must run before this is called again.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onBindView(rootView: View) {
        // A memIdStatus of 0 shows the guide, and any other value hides it.
        binding.clAuthGuide.visibility =
            if (UserManager.config().userInfo().memIdStatus == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.tvAuthAction.setOnClickListener {
            // Logged-out users go to fast login, logged-in users with status 1 get a toast, and
            // all others go to verification.
            if (!UserManager.config().isLogin) {
                RouteNavigator.router().build("/user_center/ui/login_fast").navigation()
                return@setOnClickListener
            }
            if (UserManager.config().userInfo().memIdStatus == 1) {
                ToastUtil.show("您已经是认证用户～")
            } else {
                RouteNavigator.router().build("/user_center/ui/verify").navigation()
            }
        }
    }

    /**
     * Copies title, summary, short URL, share image and news id into a ShareInfoBean for the given
     * platform name, then shares through the ShareUtils instance.
     */
    private fun shareNews(platForm: String, detailBean: NewsDetailBean) {
        val shareInfoBean = ShareInfoBean()
        shareInfoBean.platForm = platForm
        shareInfoBean.shareTitle = detailBean.title
        shareInfoBean.shareContent = detailBean.summary
        shareInfoBean.shareUrl = detailBean.shorturl
        shareInfoBean.shareImage = detailBean.shareimg
        shareInfoBean.newsId = detailBean.newsid
        shareInfoBean.shareObjType = 1
        val shareUtils = ShareUtils.instance.setShareInfo(shareInfoBean)
        shareUtils.share(context)
    }

    /**
     * Runs on the main thread because it touches the view, and only while the view is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifiedEvent(verifiedEvent: VerifiedEvent) {
        binding.clAuthGuide.visibility = View.GONE
    }

    fun setData(item: NewsDetailData) {
        item.newsDetailBean?.let { detailBean ->
            //点赞
            binding.tvPhraseNumber.text = detailBean.likecount.toString()
            if (detailBean.isLike) {
                binding.imagePhraseNews.setImageResource(R.mipmap.icon_news_phrase2)
            } else {
                binding.imagePhraseNews.setImageResource(R.mipmap.icon_news_phrase1)
            }
            // Sends 1 when the item is already liked and 0 otherwise; the count and icon stay as
            // they are here.
            binding.llNewsPhrase.setOnClickListener {
                viewModel?.phraseNews(detailBean.newsid, if (detailBean.isLike) 1 else 0)
            }

            detailBean.author?.let { user: UserBean ->
                binding.imageUserHead.setUserHead(user.photo, user.authIcon, user.memType)
                binding.tvUserName.text = user.nickname
                BrowserLauncher.setVipFlag(binding.imageUserTypeFlag, user.vip)
                binding.tvUserInstitution.visibility =
                    if (user.orgPropty.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvUserInstitution.text = user.orgPropty
                binding.tvFollowView.setData(user.isfollowed)
                binding.tvFollowView.setOnClickListener {
                    // Flips the follow state locally first, turning 0 into 1 and any other value
                    // into 0, so the button changes before UserFollowService gets the member id
                    // and new state.
                    user.isfollowed = if (user.isfollowed == 0) 1 else 0
                    binding.tvFollowView.setData(user.isfollowed)
                    UserFollowService.enqueue(context, Intent().apply {
                        putExtra("memberCard", user.id)
                        putExtra("operation", user.isfollowed)
                    })
                }
            }
            binding.tvNewsTitle.text = detailBean.title

            binding.tvNewsShareWx.setOnClickListener {
                shareNews(Wechat.Name, detailBean)
            }
            binding.tvNewsSharePyq.setOnClickListener {
                shareNews(WechatMoments.Name, detailBean)
            }
            binding.tvNewsReward.setOnClickListener {
                onRewardClickListener?.onReward2(detailBean.newsid)
            }
            // The author id is read at click time and is null when the detail has no author.
            binding.imageUserHead.setOnClickListener {
                RouteNavigator.router().build("/user_center/ui/user_center")
                    .withString("memCard", detailBean.author?.id).navigation()
            }
        }
        val spanStr = SpannableString("申请样例圈认证作者 审核通过后， 你也可以在样例圈网站发文哦～")
        val span1 = AbsoluteSizeSpan(45)
        val span2 = StyleSpan(Typeface.BOLD)
        // The first nine characters (0 to 8) get a 45px size and bold style, and the rest keep the
        // TextView's style.
        spanStr.setSpan(span1, 0, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spanStr.setSpan(span2, 0, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvAuthText.text = spanStr
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * The owner implements this to handle a reward tap for the given news id.
     */
    interface RewardClickListener {
        fun onReward2(newsId: Int)
    }
}
