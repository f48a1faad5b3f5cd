package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import user.UserManager

/**
 * get() blocks until the user photo loads, so stay off the main thread.
 */
internal suspend fun FlowCollector<Bitmap>.PhotoBitmapLoader(view: SharePopView) {
    val photo = Glide.with(view.context).asBitmap()
        .load(UserManager.getInstance().getUserBean().photo).submit().get()
    emit(photo)
}
