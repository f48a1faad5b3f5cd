/*
 * Shares the bean's bitmap through JShare to the given platform, then dismisses the popup. The
 * bitmap is first written to a file and compressed with Luban. The compressed file's path is then
 * stored back on the bean before the share params are built.
 */
package com.common.jgpushlib.share

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.ShareParams

import com.common.jgpushlib.util.BitmapUtils
import com.pelmevo.common.common.bean.common.ShareInfoBean

import top.zibin.luban.Luban

class ShareToWechatContinuation(
    private val bean: ShareInfoBean,
    private val view: SharePopView,
    private val platform: String
) {
    fun share() {
        bean.imageBitmap?.let {
            val bitmapUtils = BitmapUtils.bitmapToFile(it, view.context)
            // Compress the image file, leaving files under 32 KB untouched
            val dd = Luban.with(view.context).load(bitmapUtils)
                .ignoreBy(32)
                .get()
            // Uses the first file in Luban's result list as the new share image path.
            bean.shareImage = dd[0].absolutePath
            val shareParam = ShareParams().apply {
                title = bean.shareTitle
                text = bean.shareContent
                url = bean.shareUrl
                shareType = 3
                if (!bean.shareImage.isNullOrEmpty()) {
                    imagePath = view.shareInfoBean?.shareImage
                }
            }
            JShareInterface.share(platform, shareParam, view.actionListener)
        }

        // Dismissal is posted to the view's message queue. It happens even when no bitmap is set
        // and nothing is shared.
        view.post {
            dismissView(view)
        }

    }

    private fun dismissView(view: SharePopView) {
        view.dismiss()
    }
}
