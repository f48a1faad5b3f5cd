package snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * The view as drawn now, as a bitmap of its size (its measured size when not laid out yet).
 */
fun View.captureView(): Bitmap {
    val w = if (width > 0) width else measuredWidth
    val h = if (height > 0) height else measuredHeight
    val bitmap = Bitmap.createBitmap(w.coerceAtLeast(1), h.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
