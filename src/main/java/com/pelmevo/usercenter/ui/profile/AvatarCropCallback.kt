/*
 * Handles an album pick by opening uCrop on the first photo with a fixed 1:1 ratio. The crop
 * result comes back to ProfileActivity.onActivityResult under UCrop.REQUEST_CROP.
 */
package com.pelmevo.usercenter.ui.profile

import androidx.core.content.ContextCompat
import com.common.jgpushlib.util.BitmapUtils
import com.common.photo.callback.SelectCallback
import com.common.photo.models.album.entity.Photo
import com.pelmevo.usercenter.R
import com.yalantis.ucrop.UCrop

/** 从相册选择主页背景图后进入 uCrop 裁剪 */
class AvatarCropCallback(
    private val activity: ProfileActivity
) : SelectCallback() {

    override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
        // An empty list, like a cancel, launches nothing.
        if (photos.isNotEmpty()) {
            val photo = photos[0]
            // The current time makes each crop's destination file name distinct.
            val destinationUri = BitmapUtils.getCropUri(
                activity,
                "jkj_CropImage${System.currentTimeMillis()}.png",
            )
            UCrop.of(photo.uri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withOptions(UCrop.Options().apply {
                    setHideBottomControls(false)
                    setToolbarColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
                }).start(activity)
        }
    }

    override fun onCancel() {}
}
