/*
 * Shows one commercial product as a cover image, a title, feature text and description text, with
 * a more button that opens the product link through ActionHelper. The listener is set in the
 * constructor and reads the link field, which only setData fills, so taps before the first setData
 * do nothing.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelmevo.common.common.bean.user.CommercialViewPagerEntity
import com.pelmevo.usercenter.databinding.LayoutCommercialProductBinding
import action.ActionHelper

class CommercialProductView : FrameLayout {

    private var link: String? = null

    private val binding by lazy {
        LayoutCommercialProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        binding.more.setOnClickListener {
            onMoreClick(context, it)
        }
    }

    private fun onMoreClick(context: Context, view: View) {
        link?.let {
            ActionHelper.openLink(it, context)
        }
    }

    fun setData(entity: CommercialViewPagerEntity?) {
        if (entity == null) {
            // A null entity leaves both the views and the stored link as they were.
            return
        }

        binding.cover.setImageURI(entity.image)
        binding.title.text = entity.title ?: ""
        binding.feature.text = entity.productFeature ?: ""
        binding.desc.text = entity.productDesc ?: ""

        link = entity.link
    }
}
