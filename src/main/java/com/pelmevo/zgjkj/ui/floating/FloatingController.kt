/*
 * Manages a "read later" overlay made of three views that are added straight to the WindowManager:
 * a badge view, a list window and a background view. The items are kept as a JSON list in
 * SharedPrefs under one key, and most reads reload that list before filtering out the item whose
 * id is currentId. Clicking the badge toggles the list and the background. Clicking an item closes
 * the list and opens NewsDetailActivity, while deleting an item saves the change and updates the
 * badge count. Each view is added to the window the first time it is shown, then only its
 * visibility changes until activityOnDestroy removes it.
 */
package com.pelmevo.zgjkj.ui.floating

import android.animation.Animator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelmevo.common.common.widget.floating.FloatingBackgroundView
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity
import com.pelmevo.zgjkj.utils.SharedPrefs

class FloatingController private constructor(val context: Application) {
    /**
     * The companion supplies getInstance(context), which show uses to reach the shared controller
     * built from the Application.
     */
    companion object : SingletonHolder<FloatingController, Application>(::FloatingController) {
        /**
         * While currentId keeps this value, showList leaves out only items whose id is -1, so in
         * practice it returns every stored item.
         */
        const val DEFAULT_ID = -1
        /**
         * Only upToMax checks this limit, against the list as restored from prefs.
         */
        const val MAX_NUM = 5
        const val SP_KEY_READ_LATER = "SP_KEY_READ_LATER"
        const val VIEW_FROM = "floating_window"
        /**
         * Pixel height, cached across calls; it stays 0 until a lookup succeeds.
         */
        private var statusBarHeight = 0

        /**
         * Reads the status bar height from the internal dimen resource; the value is cached once positive.
         */
        fun getStatusBarHeight(context: Context): Int {
            if (statusBarHeight <= 0) {
                try {
                    // The internal dimen class has a field whose value is a resource id, which is
                    // then resolved to pixels for this context.
                    val c = Class.forName("com.android.internal.R\$dimen")
                    val obj = c.newInstance()
                    val field = c.getField("status_bar_height")
                    val x = Integer.parseInt(field.get(obj).toString())
                    // On any exception the cached value is left as it was, so the method can
                    // return 0.
                    statusBarHeight = context.resources.getDimensionPixelSize(x)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return statusBarHeight
        }

        /**
         * A missing or empty stored string gives a new empty list rather than null.
         */
        fun getFloatingList(): MutableList<FloatingItemBean> {
            val fromJson: String = SharedPrefs.instance().getString(SP_KEY_READ_LATER, "")
            return if (!TextUtils.isEmpty(fromJson)) {
                val type = object : TypeToken<MutableList<FloatingItemBean>>() {}.type
                val gson = Gson()
                gson.fromJson<MutableList<FloatingItemBean>>(fromJson, type)
            } else {
                ArrayList<FloatingItemBean>()
            }
        }
    }

    internal val view: FloatingView by lazy {
        FloatingView(context).apply {
            this.elevation = 6f
        }
    }

    internal val listView: FloatingListView by lazy {
        FloatingListView(context).apply {
            this.onCalculateListener = (object : OnCalculateListener {
                override fun onUpdateWindowLayoutParams() {
                    // this@apply is the FloatingListView, so its own params are pushed back to the
                    // window manager.
                    windowManager.updateViewLayout(this@apply, this@apply.floatingLayoutParams)
                }
            })
        }
    }

    internal val backgroundView: FloatingBackgroundView by lazy {
        FloatingBackgroundView(context)
    }

    val listAdapter: FloatingAdapter by lazy {
        FloatingAdapter(context, mutableListOf())
    }

    /**
     * This is declared before init, so it is already set when the init block and its listeners
     * run.
     */
    private var windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * restoreList replaces this reference wholesale with a freshly parsed list.
     */
    var list: MutableList<FloatingItemBean> = mutableListOf()
    /**
     * The id that showList leaves out when the list is rebuilt after a delete or in showById.
     */
    var currentId: Int = DEFAULT_ID


    /**
     * Builds the list UI once: a RecyclerView placed inside listView and fed by listAdapter.
     */
    init {
        list = getFloatingList()
        listAdapter.setList(list)

        val listRoot = RecyclerView(context)
        listRoot.setBackgroundResource(R.drawable.flaoting_round_cornor)
        listRoot.layoutManager = LinearLayoutManager(listRoot.context)
        listRoot.overScrollMode = View.OVER_SCROLL_NEVER
        listRoot.adapter = listAdapter
        listAdapter.setOnItemClickListener(object : FloatingClickListener {
            override fun onDelete(position: Int, item: FloatingItemBean) {
                Log.d("TAG", "------点击列表删除$position")
                remove(item)
                // Recomputed from prefs, so the item just removed and saved is already gone. For
                // example, ids [3,7,9] with currentId 7 and 3 deleted give [9].
                val showList = showList(this@FloatingController.currentId)
                if (showList.size <= 0)
                {
                   // With nothing left, the count is reset and all three views are hidden but stay
                   // attached to the window.
                   view.setNum(0)
                   dismissAll()
                }else{
                    listView.visibility = View.VISIBLE
                    listAdapter.setList(showList)
                    view.setNum(showList.size)
                }
            }

            override fun onClick(position: Int, item: FloatingItemBean) {
                Log.d("TAG", "点击列表位置$position")
                listView.zoomOut(object : ZoomListener {
                    override fun onEnd(animator: Animator?) {
                        // The list is hidden only when the zoom-out animation ends, while the
                        // background is hidden at once.
                        listView.visibility = View.GONE
                    }
                })
                backgroundView.visibility = View.GONE
                val intent = Intent(context, NewsDetailActivity::class.java)
                intent.putExtra("viewfrom", VIEW_FROM)
                intent.putExtra("newsId", item.id)
                intent.putExtra("newType", item.type)
                // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        })
        // Keeps the RecyclerView as the only child of listView.
        listView.removeAllViews()
        listView.addView(listRoot)

        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A click that ends a drag of the badge is ignored.
                if (view.dragging) return
                if (list.size <= 0) return
                // Places the list relative to the badge's current window position and size before
                // it is shown or hidden.
                listView.calculateBaseXY(view.floatingLayoutParams.x,
                        view.floatingLayoutParams.y, view.width,
                        view.height, view.idleMargin.toInt())
                // A null windowToken means listView has not been added to the window yet, so the
                // first click always opens it.
                if (listView.windowToken != null) {
                    if (listView.visibility != View.VISIBLE) {
                        handleFloatingListView(true)
                    } else {
                        handleFloatingListView(false)
                    }
                } else {
                    handleFloatingListView(true)
                }
            }
        })

        backgroundView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                handleFloatingListView(false)
            }
        })
    }

    /**
     * Example: stored ids [3,7] and id 7 give [3], so the count is 1 and the badge is shown if
     * hidden. An empty result goes to dismissView, which hides only the badge and the background.
     */
    fun showById(id: Int) {
        var showList = showList(id)
        if (showList.size <= 0) {
            dismissView()
        } else {
            listAdapter.setList(showList)
            view.setNum(showList.size)
            if (!floatingShowing()) {
                show()
            }
        }
    }

    internal fun showList(id: Int): MutableList<FloatingItemBean> {
        // Reloads from prefs first and returns a new list, so later edits to the result do not
        // touch the stored list.
        restoreList()
        var result = mutableListOf<FloatingItemBean>()
        if (list.size <= 0) return result
        list.forEach {
            if (it.id != id) result.add(it)
        }
        return result
    }

    /**
     * Only views that are attached and visible are hidden, and listView is not touched.
     */
    private fun dismissView() {
        if (view?.windowToken != null && view.visibility == View.VISIBLE) {
            view?.visibility = View.GONE
        }
        if (backgroundView?.windowToken != null && backgroundView.visibility == View.VISIBLE) {
            backgroundView?.visibility = View.GONE
        }
    }

    fun dismissAll() {
        if (backgroundView?.windowToken != null) backgroundView?.visibility = View.GONE
        if (view?.windowToken != null) view?.visibility = View.GONE
        if (listView?.windowToken != null) listView?.visibility = View.GONE
    }

    /**
     * True only when the badge is both attached to a window and visible.
     */
    fun floatingShowing(): Boolean = view?.windowToken != null && view.visibility == View.VISIBLE

    /**
     * Without overlay permission this does nothing.
     */
    fun show() =
            windowPermission({
                getInstance(context).showFloatingView()
            })

    /**
     * request runs instead of showing when overlay permission is missing.
     */
    fun show(request: () -> Unit) =
            windowPermission(
                    { getInstance(context).showFloatingView() },
                    request
            )

    private fun windowPermission(onGranted: () -> Unit, onDenied: (() -> Unit)? = null) {
        if (checkWindowPermission()) {
            onGranted.invoke()
        } else {
            if (onDenied != null) {
                onDenied.invoke()
            }
        }
    }

    fun checkWindowPermission(): Boolean {
        // Before Android M, and when canDrawOverlays throws, this returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return Settings.canDrawOverlays(context)
            } catch (e: java.lang.Exception) {
                return true
            }
        }
        return true
    }

    fun upToMax(): Boolean {
        // Restores from prefs before counting, e.g. 5 stored items give true.
        restoreList()
        return list.size >= MAX_NUM
    }

    /**
     * Checks the in-memory list as it is, without restoring from prefs.
     */
    fun contain(id: Int): Boolean {
        if (list.size <= 0) return false
        list.forEach { if (it.id == id) return true }
        return false
    }

    fun storeList() {
        // An empty list is stored as "", which readers treat as an empty list.
        val toJson = if (list.size <= 0) {
            ""
        } else {
            Gson().toJson(list)
        }
        Log.d("TAG", "toJson: $toJson")
        SharedPrefs.instance().put(SP_KEY_READ_LATER, toJson)
    }

    fun restoreList() {
        val fromJson: String = SharedPrefs.instance().getString(SP_KEY_READ_LATER, "")
        if (!TextUtils.isEmpty(fromJson)) {
            val type = object : TypeToken<MutableList<FloatingItemBean>>() {}.type
            val gson = Gson()
            list = gson.fromJson<MutableList<FloatingItemBean>>(fromJson, type)
        }
    }

    fun operate(isAdd: Boolean, item: FloatingItemBean) {
        if (isAdd) add(item) else remove(item)
    }

    private fun add(bean: FloatingItemBean) {
        Log.d("TAG", "add: 加入到稍后再看")
        list.add(bean)
        // The badge count here is the full list size and is not filtered by currentId.
        view.setNum(list.size)
        listAdapter.setList(list)
        storeList()
    }

    /**
     * Matches by id and removes only the first match, then saves even if nothing matched.
     */
    internal fun remove(bean: FloatingItemBean) {
        Log.d("TAG", "remove: 移除稍后再看")
        if (list.size <= 0) return
        var pos: Int = -1
        for ((index, floatingItemBean) in list.withIndex()) {
            if (floatingItemBean.id == bean.id) {
                pos = index
                break
            }
        }
        if (pos >= 0) list.removeAt(pos)
        storeList()
    }

    fun showFloatingView() {
        // The first show adds the badge to the window; after that only its visibility changes,
        // since calling addView on a view that is already attached throws.
        if (view?.windowToken == null) {
            view?.visibility = View.VISIBLE
            windowManager.addView(view, view.floatingLayoutParams)
        } else {
            if (view?.visibility != View.VISIBLE) {
                view?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Showing adds or reveals the background and then the list, each added to the window on first
     * use. Hiding does nothing until the list has been attached.
     */
    fun handleFloatingListView(visible: Boolean) {
        if (visible) {
            if (backgroundView?.windowToken != null) {
                if (backgroundView?.visibility != View.VISIBLE)
                    backgroundView?.visibility = View.VISIBLE
            } else {
                backgroundView?.visibility = View.VISIBLE
                windowManager.addView(backgroundView, backgroundView.floatingLayoutParams)
            }
            if (listView?.windowToken != null) {
                if (listView?.visibility != View.VISIBLE) {
                    listView?.visibility = View.VISIBLE
                    // Applies the position that calculateBaseXY worked out on the latest badge
                    // click.
                    windowManager.updateViewLayout(listView, listView.floatingLayoutParams)
                    listView?.zoomIn()
                }

            } else {
                listView?.visibility = View.VISIBLE
                windowManager.addView(listView, listView.floatingLayoutParams)
                listView?.zoomIn()
            }
        } else {
            if (listView?.windowToken != null) {
                // The background is hidden at once, while the list is hidden only after its
                // zoom-out animation ends.
                if (backgroundView?.visibility != View.GONE)
                    backgroundView?.visibility = View.GONE
                if (listView?.visibility == View.VISIBLE) {
                    listView?.zoomOut(object : ZoomListener {
                        override fun onEnd(animator: Animator?) {
                            listView?.visibility = View.GONE
                        }
                    })
                }
            }
        }
    }

    /**
     * Removes each attached view from the window manager, so the next show adds it again.
     */
    fun activityOnDestroy() {
        if (backgroundView?.windowToken != null) {
            windowManager.removeView(backgroundView)
        }
        if (view?.windowToken != null) {
            windowManager.removeView(view)
        }
        if (listView?.windowToken != null) {
            windowManager.removeView(listView)
        }
        if (backgroundView?.windowToken != null) {
            backgroundView?.visibility = View.GONE
        }
        if (view?.windowToken != null) {
            view?.visibility = View.GONE
        }
        if (listView?.windowToken != null) {
            listView?.visibility = View.GONE
        }
    }
}
