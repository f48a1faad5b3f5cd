/*
 * Fetches the current user's photo through Glide at its original size, then emits it once as a
 * bitmap.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import kotlinx.coroutines.flow.FlowCollector
import user.UserManager

internal suspend fun FlowCollector<Bitmap>.PhotoBitmapLoader(view: SharePopView) {
    // get() blocks the calling thread until the image loads and throws if the load fails.
    val photo = Glide.with(view.context)
        .load(UserManager.getInstance().getUserBean().photo).asBitmap().into(SIZE_ORIGINAL, SIZE_ORIGINAL).get()
    emit(photo)
}
