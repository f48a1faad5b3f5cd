/*
 * A reading WebView that replaces the text-selection menu with three custom items, each calling a
 * page-side JavaScript function. On API 23 and above, both startActionMode overloads wrap the
 * system callback in CustomActionModeCallback. Its prepare step appends the custom items, tags
 * them with an intent whose component carries this app's package, and hides every other item. A
 * tapped custom item is dispatched by title in runMenuAction, and the mode saved in actionMode is
 * finished 200 ms later through finishActionMode.
 */
package com.pelmevo.common.common.widget.webview

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import com.pelmevo.common.common.acfg.ActionCallback

/**
 * 带长按菜单的阅读webview
 */
@SuppressLint("SetJavaScriptEnabled")
class EbookReadWebView : WebView {
    /**
     * These titles also serve as identifiers, since onActionItemClicked and runMenuAction match on
     * these exact strings.
     */
    private val customMenuList = arrayListOf("复制", "划线", "制作书签")
    private var actionMode: ActionMode? = null
    var interfaceListener: ActionCallback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // 设置WebView属性，能够执行Javascript脚本
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        //支持Web Storage localstorage 本地存储
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
    }

    /**
     * 用自定义回调包装，以显示自定义长按菜单
     */
    override fun startActionMode(callback: ActionMode.Callback): ActionMode {

        return super.startActionMode(wrapCallback(callback))
    }

    override fun startActionMode(callback: ActionMode.Callback, type: Int): ActionMode {

        return super.startActionMode(wrapCallback(callback), type)
    }

    private fun addCustomMenuItems(mode: ActionMode) {
        val menu = mode.menu

        // Every item gets id 0 and order 0, so items are told apart only by title.
        for (i in customMenuList.indices) {
            val groupId = 0
            val orderId = 0
            val itemId = orderId
            val title = customMenuList[i]
            val intent = Intent()
            //用本应用包名标记自定义菜单项
            intent.component = ComponentName(context.packageName, "")
            // The intent acts as a marker that onPrepareActionMode reads back to decide
            // visibility.
            menu.add(groupId, itemId, orderId, title).intent = intent
        }

        // Kept so that finishActionMode can close the menu after a custom action.
        actionMode = mode
    }

    private fun wrapCallback(callback: ActionMode.Callback): ActionMode.Callback {
        // Below API 23 the system callback is used unchanged, so no custom items appear.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) CustomActionModeCallback(
            callback,
            this
        ) else callback
    }

    private class CustomActionModeCallback(
        private val wrappedCallback: ActionMode.Callback,
        private val webView: EbookReadWebView
    ) : ActionMode.Callback2() {

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when {
                TextUtils.isEmpty(item.title) -> return wrappedCallback.onActionItemClicked(
                    mode,
                    item
                )
                webView.customMenuList.contains(item.title.toString()) -> {
                    webView.runMenuAction(item.title.toString())
                    // The item is reported as handled, so the system callback never sees it, and
                    // the menu closes 200 ms later.
                    webView.postDelayed({ closeActionMode(webView) }, 200)
                    return true
                }
                else -> return wrappedCallback.onActionItemClicked(mode, item)
            }
        }

        private fun closeActionMode(webView: EbookReadWebView) {
            webView.finishActionMode()
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return wrappedCallback.onCreateActionMode(mode, menu)
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            wrappedCallback.onPrepareActionMode(mode, menu)
            webView.addCustomMenuItems(mode)

            // Hides every item whose intent component lacks this app's package, which covers all
            // system items and leaves only the custom ones.
            val length = menu.size()
            for (i in 0 until length) {
                val menuItem = menu.getItem(i)
                val intent = menuItem.intent
                val componentName = intent?.component
                //只显示本应用添加的item
                val visible = componentName != null && webView.context.packageName == componentName.packageName
                menuItem.isVisible = visible

            }
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            wrappedCallback.onDestroyActionMode(mode)
        }

        override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
            // Passes the selection rectangle through, so the floating menu is placed by the system
            // callback when it supports Callback2.
            if (wrappedCallback is ActionMode.Callback2) {
                wrappedCallback.onGetContentRect(mode, view, outRect)
            } else {
                super.onGetContentRect(mode, view, outRect)
            }
        }
    }


    private fun runMenuAction(title: String) {
        when (title) {
            "制作书签" -> {
                // Each title maps to one argument for the page's jsCallback, which the page must
                // define; the result is ignored because the callback is null.
                this@EbookReadWebView.evaluateJavascript(
                    "javascript:jsCallback(\"bookMark\")",
                    null
                )
                return
            }
            "复制" -> {
                this@EbookReadWebView.evaluateJavascript("javascript:jsCallback(\"copy\")", null)
                return
            }
            "划线" -> {
                this@EbookReadWebView.evaluateJavascript("javascript:jsCallback(\"hx\")", null)
                return
            }
        }

    }

    fun finishActionMode() {
        // Clearing the field makes any later call do nothing until a new mode is stored.
        actionMode?.finish()
        actionMode = null
    }
}
