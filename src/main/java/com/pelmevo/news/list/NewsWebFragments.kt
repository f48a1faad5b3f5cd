package com.pelmevo.news.list

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.pelmevo.news.databinding.FragmentNewsWebLayoutBinding

/** A home tab that is a web page (a column of theme 5): the page with a progress bar while it loads. */
class NewsWebFragments : Fragment() {

    private var _binding: FragmentNewsWebLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsWebLayoutBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                _binding?.progress?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                _binding?.progress?.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                _binding?.progress?.progress = newProgress
            }
        }
        arguments?.getString(KEY_URL)?.takeIf { it.isNotEmpty() }?.let { binding.webView.loadUrl(it) }
    }

    override fun onDestroyView() {
        _binding?.webView?.destroy()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(url: String?): NewsWebFragments = NewsWebFragments().apply {
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }
}
