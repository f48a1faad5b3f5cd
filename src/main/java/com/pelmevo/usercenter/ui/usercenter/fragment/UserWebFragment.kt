package com.pelmevo.usercenter.ui.usercenter.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/** A web tab of a user centre: the page at the "url" argument, its links opened in place. */
class UserWebFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        arguments?.getString(URL)?.let { webView.loadUrl(it) }
        return webView
    }

    override fun onDestroyView() {
        (view as? WebView)?.destroy()
        super.onDestroyView()
    }

    companion object {
        private const val URL = "url"

        fun newInstance(url: String?): UserWebFragment = UserWebFragment().apply {
            arguments = Bundle().apply { putString(URL, url) }
        }
    }
}
