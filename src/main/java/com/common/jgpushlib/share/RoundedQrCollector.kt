/*
 * Receives a bitmap from a flow and encodes it as PNG bytes, which Glide loads into the given
 * image view with 6 dp rounded corners. Unlike the knowledge variant, it leaves the loading state
 * alone.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.ByteArrayOutputStream
import com.common.frame.utils.Utils
import kotlinx.coroutines.flow.FlowCollector

private class RoundedQrCollector(private val view: SharePopView, private val imageView: ImageView) :
    FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        Glide.with(view.context).load(ByteArrayOutputStream().also { value.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
            .bitmapTransform(
                RoundedCornersTransformation(
                    view.context,
                        Utils.dip2px(
                            6f,
                            view.context
                        ),
                    0
                )
            ).into(imageView)
        // The unrounded bitmap is kept, not the rounded one. If shareInfoBean is null, nothing is
        // stored.
        view.shareInfoBean?.imageBitmap = value
    }
}
