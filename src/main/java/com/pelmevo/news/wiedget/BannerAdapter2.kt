package com.pelmevo.news.wiedget

import android.content.Context
import com.bumptech.glide.Glide
import com.pelmevo.common.common.bean.news.detail.NewsAd
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The news ads banner's pages: each ad's picture. */
class BannerAdapter2(private val context: Context, ads: List<NewsAd>) : BannerImageAdapter<NewsAd>(ads) {

    override fun onBindView(holder: BannerImageHolder, data: NewsAd, position: Int, size: Int) {
        Glide.with(context).load(data.imgUrl).into(holder.imageView)
    }
}
