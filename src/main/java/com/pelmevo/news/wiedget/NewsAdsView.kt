/*
 * Shows ads in a banner with a title line and a close button, and the title follows the page the
 * banner selects. setData fills the ads list and hands it to a new adapter, and the page listener
 * reads the same list to pick each title. The close button only notifies onAdsListener and does
 * not change this view's visibility itself.
 */
package com.pelmevo.news.wiedget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelmevo.common.common.bean.news.detail.NewsAd
import com.pelmevo.news.databinding.WidgetNewsAdsViewLayoutBinding
import com.youth.banner.listener.OnPageChangeListener

class NewsAdsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr) {
    private val ads: MutableList<NewsAd> = mutableListOf()
    val binding = WidgetNewsAdsViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.adClose.setOnClickListener {
            onAdsListener?.onAdsClose()
        }
        val banner = binding.adBanner
        // Unselected dots are white and the selected dot is a two-colour gradient.
        val normalColors = intArrayOf(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
        val selectColors =
            intArrayOf(Color.parseColor("#0c95ff"), Color.parseColor("#02d191"))
        banner.setIndicator(CircleGradientIndicator(context, normalColors, selectColors))
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // getOrNull ignores a position outside the list, so the title stays unchanged.
                ads.getOrNull(position)?.let {
                    binding.adTitle.text = it.title
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun setData(list: List<NewsAd>?) {
        // On null or empty input the view is hidden and the earlier ads stay in the list.
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        ads.clear()
        ads.addAll(list)
        binding.adTitle.text = ads[0].title ?: ""
        binding.adBanner.adapter = BannerAdapter2(context, ads)
    }

    var onAdsListener: OnAdsListener? = null

    fun interface OnAdsListener {
        fun onAdsClose()
    }

}
