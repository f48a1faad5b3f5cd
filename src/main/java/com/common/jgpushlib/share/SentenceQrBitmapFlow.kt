package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.common.frame.utils.Utils
import com.lst.qrcode.zxing.QRCodeEncoder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Encodes the share QR url into a 100dp bitmap and emits it.
 */
internal class SentenceQrBitmapFlow(private val view: SharePopView) {
    suspend operator fun invoke(collector: FlowCollector<Bitmap>) {
        // The side is 100dp converted to pixels, so it scales with density, e.g. 300px at 3x.
        val bitmap = QRCodeEncoder.syncEncodeQRCode(
            view.shareInfoBean?.qrUrl,
            Utils.dip2px(100f, view.context)
        )
        collector.emit(bitmap)
    }
}
