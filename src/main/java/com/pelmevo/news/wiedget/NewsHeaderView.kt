/*
 * A list header for a news detail page, holding a web view and buttons that share the article to
 * the Wechat and WechatMoments platforms. The host list takes the binding root from onCreateView
 * and calls onBindView to attach the share click handlers. The root is inflated without being
 * attached to this layout, so the root is the view that appears, not this one. Callers load
 * content through webView, and hideAdView runs the page's hideAd script in it.
 */
package com.pelmevo.news.wiedget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import com.common.jgpushlib.share.ShareUtils
import com.common.refreshviewlib.inter.InterItemView
import com.pelmevo.common.common.acfg.ActionCallback
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailData
import com.pelmevo.common.common.widget.webview.JKJWebView
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ViewholderNewsType0Binding
import com.pelmevo.news.detail.NewsDetailViewModel
import web.WebLoadInterface

class NewsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), InterItemView, ActionCallback, View.OnClickListener {
    var webViewLoadInterface: WebLoadInterface? = null

    var viewModel: NewsDetailViewModel? = null

    private var newsDetail: NewsDetailBean? = null

    private var binding = DataBindingUtil.inflate<ViewholderNewsType0Binding>(
        LayoutInflater.from(context),
        R.layout.viewholder_news_type_0,
        this,
        false
    )

    override fun onCreateView(parent: ViewGroup?): View {
        return binding.root
    }

    override fun onBindView(view: View?) {
        binding.tvNewsShareWx.setOnClickListener(this)
        binding.tvNewsSharePyq.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_news_share_wx -> {
                shareToPlatform(Wechat.Name)
            }
            R.id.tv_news_share_pyq -> {
                shareToPlatform(WechatMoments.Name)
            }
        }
    }

    /**
     * Each field is read from newsDetail with ?., so while newsDetail is null the share info
     * carries only the platform and the object type.
     */
    private fun shareToPlatform(platform: String) {
        val shareInfo = ShareInfoBean()
        shareInfo.platForm = platform
        shareInfo.shareTitle = newsDetail?.title
        shareInfo.shareContent = newsDetail?.summary
        shareInfo.shareUrl = newsDetail?.shorturl
        shareInfo.shareImage = newsDetail?.shareimg
        shareInfo.newsId = newsDetail?.newsid
        shareInfo.shareObjType = 1
        ShareUtils.instance
            .setShareInfo(shareInfo)
            .share(context)
    }

    fun setData(data: NewsDetailData) {

    }

    /**
     * Returns the same web view instance that hideAdView runs its script in.
     */
    val webView: JKJWebView
        get() = binding.newsDetailWebView


    override fun hideAdView() {
        // The javascript: URL calls hideAd in the page currently loaded, and has an effect only if
        // that page defines the function.
        binding.newsDetailWebView.loadUrl("javascript:hideAd()")
    }

}
