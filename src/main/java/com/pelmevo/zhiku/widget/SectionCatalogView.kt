/*
 * Shows a horizontal list of catalog sections next to an image that can be clicked. The layout is
 * inflated and wired up in onFinishInflate, so the view must come from XML before setData or
 * setSelectIndex take effect. Until then the adapter is null and data is null. A tap on an item
 * scrolls the list smoothly and passes the position to onCatalogViewClickListener. setSelectIndex
 * moves the adapter's selection and jumps the list to it.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.bean.news.ThemeModuleBean
import com.pelmevo.zhiku.R
import decoration.SpaceItemDecoration

class SectionCatalogView : FrameLayout {

    private var currentIndex = 0
    private var adapter: SectionCatalogAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var imageView: ImageView
    val data: List<ThemeModuleBean>?
        get() = adapter?.data

    var onCatalogViewClickListener: OnCatalogViewClickListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.widget_section_catalog_layout, this, true)
        // The adapter is created before recyclerView is looked up. This works because the click
        // lambda reads recyclerView only when a tap happens, and by then recyclerView has been
        // assigned.
        adapter = SectionCatalogAdapter(context).apply {
            onItemClickListener = SectionCatalogAdapter.OnItemClickListener {
                recyclerView.smoothScrollToPosition(it)
                onCatalogViewClickListener?.onItemClick(it)
            }
        }

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        val decoration = SpaceItemDecoration()
        decoration.setSpace(15f)
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = adapter

        imageView = findViewById(R.id.image)
        imageView.setOnClickListener { handleImageClick(it) }
    }

    // -1 while the adapter has not been created yet
    private val selectIndex: Int
        get() = adapter?.selectIndex ?: -1

    fun setSelectIndex(value: Int) {
        // Repeating the current selection does nothing, so calling setSelectIndex(2) twice scrolls
        // only once.
        if (selectIndex != value) {
            adapter?.selectIndex = value
            scrollToPosition(value)
        }
    }

    private fun scrollToPosition(position: Int) {
        // Negative positions such as -1 are ignored and leave currentIndex unchanged.
        if (position < 0) return
        currentIndex = position

        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            // An offset of 0 places the item at the start edge of the list. This is an instant
            // jump, unlike the smooth scroll used for taps.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }


    private fun handleImageClick(view: View) {
        onCatalogViewClickListener?.onImageClick()
    }

    /**
     * Calls made before onFinishInflate are dropped because the adapter is still null.
     */
    fun setData(data: List<ThemeModuleBean>) {
        adapter?.setData(data)
    }

    interface OnCatalogViewClickListener {
        fun onItemClick(position: Int)
        fun onImageClick()
    }

}
