/*
 * Builds a QR code bitmap for the share info's qrUrl, passing the app logo to the encoder, then
 * emits it once to the collector.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.common.frame.utils.Utils
import com.common.jgpushlib.R
import com.lst.qrcode.zxing.QRCodeEncoder
import kotlinx.coroutines.flow.FlowCollector
import util.BrowserLauncher

internal suspend fun FlowCollector<Bitmap>.QrBitmapLoader(view: SharePopView) {
    val logo = BrowserLauncher.drawableToBitmap(
        ContextCompat.getDrawable(
            view.context,
            R.mipmap.app_logo
        )
    )
    // The side length is 100 dp converted to pixels, and the code is drawn in black.
    val qr = QRCodeEncoder.syncEncodeQRCode(
        view.shareInfoBean?.qrUrl,
        Utils.dip2px(100f, view.context),
        Color.BLACK,
        logo
    )
    emit(qr)
}
