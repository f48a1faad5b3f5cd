package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.jgpushlib.databinding.LayoutKnowledgeShareBinding
import kotlinx.coroutines.flow.FlowCollector

private class UserHeadCollector(private val view: SharePopView, private val binding: LayoutKnowledgeShareBinding) :
    FlowCollector<Bitmap> {
    /**
     * The circle crop is for display only; unlike the other collectors, nothing is stored and
     * loading stays visible.
     */
    override suspend fun emit(value: Bitmap) {
        Glide.with(view.context).load(value)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.imageUserHead)
    }
}
