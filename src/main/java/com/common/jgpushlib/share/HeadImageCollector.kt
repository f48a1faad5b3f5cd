package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.CropCircleTransformation
import java.io.ByteArrayOutputStream
import com.common.jgpushlib.databinding.LayoutSentenceShareBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the user's photo cropped to a circle.
 */
internal class HeadImageCollector(
    private val view: SharePopView,
    private val binding: LayoutSentenceShareBinding
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        loadHeadImage(value)
    }

    private suspend fun loadHeadImage(bitmap: Bitmap) {
        // The loaded bitmap goes back through Glide only to apply CropCircleTransformation. Glide requires
        // into() to be called on the main thread.
        Glide.with(view.context)
            .load(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
            .bitmapTransform(CropCircleTransformation(view.context))
            .into(binding.imageUserHead)
    }
}
