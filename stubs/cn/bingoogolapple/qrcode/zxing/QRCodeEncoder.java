// Stand-in for BGA-QRCode (cn.bingoogolapple.qrcode, not served): draws a QR code bitmap; the zxing work is done by the
// com.lst.qrcode stand-in's encoder over the served zxing core.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;

public class QRCodeEncoder {

    public static Bitmap syncEncodeQRCode(String content, int size) {
        return com.lst.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(content, size);
    }
}
