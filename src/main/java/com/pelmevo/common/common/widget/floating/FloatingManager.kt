package com.pelmevo.common.common.widget.floating

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.preference.SpUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The "read later" list and its floating icon: the list (at most MAX_COUNT articles) is kept in
 * the preferences; the icon, shown over other apps once that is permitted, counts the articles,
 * and a tap on it opens the latest one.
 */
class FloatingManager private constructor(private val context: Context) {

    companion object {
        private const val SP_KEY = "floating_read_later"
        private const val MAX_COUNT = 5

        @Volatile
        private var instance: FloatingManager? = null

        @JvmStatic
        fun getInstance(context: Context): FloatingManager =
            instance ?: synchronized(this) {
                instance ?: FloatingManager(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }
    }

    private val items = mutableListOf<FloatingItemBean>()
    private var floatingView: FloatingView? = null
    private var floatShow = true
    private var currentId = -1

    init {
        syncItems()
    }

    fun hasFloatPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** Reads the list again from the preferences. */
    fun syncItems() {
        items.clear()
        val json = SpUtil.getInstance().getString(SP_KEY, "")
        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<MutableList<FloatingItemBean>>() {}.type
            Gson().fromJson<MutableList<FloatingItemBean>>(json, type)?.let { items.addAll(it) }
        }
    }

    fun isAdded(id: Int): Boolean = items.any { it.id == id }

    fun isFull(): Boolean = items.size >= MAX_COUNT

    /** Adds (isAdd) or removes the article, stores the list and updates the icon. */
    fun setReadLater(isAdd: Boolean, item: FloatingItemBean) {
        items.removeAll { it.id == item.id }
        if (isAdd) items.add(item)
        SpUtil.getInstance().setString(SP_KEY, Gson().toJson(items))
        refreshFloatingView()
        showFloatingView()
    }

    /** The article the current screen shows; -1 for none. */
    fun setCurrentId(id: Int) {
        currentId = id
    }

    fun isFloatShow(): Boolean = floatShow

    /** Whether the icon may show on the current screen. */
    fun setFloatShow(show: Boolean) {
        floatShow = show
        if (show) showFloatingView() else hideFloatingWindow()
    }

    /** Updates the icon's count; the icon goes when the list is empty. */
    fun refreshFloatingView() {
        floatingView?.setNum(items.size)
        if (items.isEmpty()) removeFloatingView()
    }

    /** Shows the icon when the list has articles and drawing over apps is permitted. */
    fun showFloatingView() {
        if (!floatShow || items.isEmpty() || !hasFloatPermission()) return
        val view = floatingView ?: FloatingView(context).also { view ->
            view.setOnClickListener { openLatest() }
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, view.floatingLayoutParams)
            floatingView = view
        }
        view.setNum(items.size)
        view.visibility = View.VISIBLE
    }

    fun hasFloatingWindow(): Boolean = floatingView != null

    fun showFloatingWindow() {
        floatingView?.visibility = View.VISIBLE
    }

    fun hideFloatingWindow() {
        floatingView?.visibility = View.GONE
    }

    private fun removeFloatingView() {
        floatingView?.let {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it)
        }
        floatingView = null
    }

    private fun openLatest() {
        val item = items.lastOrNull() ?: return
        if (item.id == currentId) return
        ARouter.getInstance().build("/news/detail").withString("newsId", item.id.toString()).navigation()
    }
}
