/*
 * A base WebView with scrollbars hidden and one settings profile applied at construction. It
 * enables JavaScript, DOM storage, databases, file and content access and script-opened windows.
 * It also uses compatibility mode for mixed content, allows network images and bypasses the cache.
 */
package com.pelmevo.common.common.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
open class JKJWebView : WebView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        //设置可访问文件
        settings.allowFileAccess = true
        //支持本地存储
        settings.databaseEnabled = true
        //支持通过JS打开新窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        //设置可访问文件
        settings.allowFileAccess = true
        //设置支持content访问
        settings.allowContentAccess = true
        //设置混合模式---网页同时有http和https使用
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //设置允许加载网络图片
        settings.blockNetworkImage = false
        //设置缓存
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // This static call turns remote debugging on only in debuggable builds, and it applies to
        // every WebView in the process.
        setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
    }
}
