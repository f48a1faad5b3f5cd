/*
 * Shows a rounded copy of the emitted bitmap, ends the popup's loading state and stores the
 * unrounded bitmap on the share info.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.ByteArrayOutputStream
import com.common.frame.utils.Utils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the captured share image with rounded corners and keeps it for sharing.
 */
internal class ShareImageCollector(
    private val view: SharePopView,
    private val imageView: ImageView
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        showShareImage(value)
    }

    private suspend fun showShareImage(bitmap: Bitmap) {
        // PNG at quality 100 is lossless; Glide decodes these bytes and rounds the corners by 4dp
        // with zero margin.
        Glide.with(view.context)
            .load(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
            .bitmapTransform(RoundedCornersTransformation(view.context, Utils.dip2px(4f, view.context), 0))
            .into(imageView)
        // into() loads asynchronously, so loading is hidden before the rounded image appears.
        view.hideLoading()
        // This keeps the square-cornered original; because of the safe call, nothing is stored
        // when shareInfoBean is null.
        view.shareInfoBean?.imageBitmap = bitmap
    }
}
