/*
 * Takes an emitted bitmap, encodes it as PNG bytes, and has Glide load it cropped to a circle into
 * the knowledge share layout's user head image.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.CropCircleTransformation
import java.io.ByteArrayOutputStream
import com.common.jgpushlib.databinding.LayoutKnowledgeShareBinding
import kotlinx.coroutines.flow.FlowCollector

private class UserHeadCollector(private val view: SharePopView, private val binding: LayoutKnowledgeShareBinding) :
    FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        // PNG is lossless, so the quality value of 100 is ignored, and the bytes keep every pixel
        // of the bitmap.
        Glide.with(view.context).load(ByteArrayOutputStream().also { value.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
            .bitmapTransform(CropCircleTransformation(view.context))
            .into(binding.imageUserHead)
    }
}
