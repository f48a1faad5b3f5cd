/*
 * Shows a commercial entity as a cover image, a title and a two-column grid of business items,
 * each opening its link through ActionHelper when tapped. The constructor wires the click
 * listeners, the adapter and the grid once. setData then fills the views, keeping the entry link
 * in a field and the know more link in that button's tag, and the click handlers read both later.
 * Until setData has run, taps on enter or know more do nothing.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.bean.user.CommercialViewPagerEntity
import com.pelmevo.usercenter.databinding.LayoutCommercialHomePageBinding
import action.ActionHelper
import adapter.BizListAdapter

class CommercialHomePageView : FrameLayout {

    /**
     * Target of the enter button; set only by setData.
     */
    private var link: String? = null

    private val binding by lazy {
        LayoutCommercialHomePageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var adapter: BizListAdapter? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        binding.enter.setOnClickListener {
            onEnterClick(context, it)
        }

        binding.knowMore.setOnClickListener {
            onKnowMoreClick(context, it)
        }

        adapter = BizListAdapter(context).apply {
            setOnItemClickListener {
                onItemClick(this, context, it)
            }
        }

        binding.recyclerView.apply {
            // Two columns, with vertical scrolling turned off, so the grid never scrolls by itself
            // and its rows move with whatever contains this view.
            layoutManager = object : GridLayoutManager(context, 2) {
                override fun canScrollVertically() = false
            }
            // Items are spaced 8dp apart, converted to pixels for the screen density; edge and
            // start padding are switched off.
            addItemDecoration(SpaceViewItemLine(Utils.dip2px(8f, context)).apply {
                setPaddingEdgeSide(false)
                setPaddingStart(false)
            })
            adapter = this@CommercialHomePageView.adapter
        }
    }

    private fun onEnterClick(context: Context, view: View) {
        link?.let {
            ActionHelper.openLink(it, context)
        }
    }

    private fun onKnowMoreClick(context: Context, view: View) {
        // setData puts the link in the button's tag; a tag that is not a String is ignored.
        binding.knowMore.tag?.takeIf { it is String }?.let {
            ActionHelper.openLink(it as String, context)
        }
    }

    private fun onItemClick(adapter: BizListAdapter, context: Context, position: Int) {
        // position indexes the adapter's current data, which setData fills only from bizList, so
        // the cast relies on those entries being Biz items.
        val item = adapter.allData[position] as CommercialViewPagerEntity.Biz
        item.link?.let {
            ActionHelper.openLink(it, context)
        }
    }

    fun setData(entity: CommercialViewPagerEntity?) {
        if (entity == null) {
            return
        }

        binding.cover.setImageURI(entity.image)
        binding.title.text = entity.title ?: ""
        // A null bizList counts as zero items, which leaves the grid empty and hides know more.
        val size = entity.bizList?.size ?: 0
        // Clearing first keeps items from earlier setData calls from piling up.
        adapter?.clear()
        // At most six items are shown; a seventh one supplies the "know more" link
        if (size >= 6) {
            adapter?.addAll(entity.bizList?.subList(0, 6))
        } else {
            adapter?.addAll(entity.bizList)
        }
        link = entity.link
        // For example, seven entries show entries 0 to 5, put entry 6's link in the tag and show
        // the button; exactly six show all six and hide it.
        if (size > 6) {
            entity.bizList?.get(6)?.link?.let {
                binding.knowMore.tag = it
            }
            binding.knowMore.visibility = View.VISIBLE
        } else {
            binding.knowMore.visibility = View.GONE
        }
    }
}
