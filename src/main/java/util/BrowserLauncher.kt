package util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Small helpers the screens share: opening a page, the clipboard, counts as the app shows them,
 * snapshots of views for sharing, and the VIP badge.
 */
object BrowserLauncher {

    /** Opens the address in the app's web page. */
    @JvmStatic
    fun open(url: String, context: Context) {
        val postcard = ARouter.getInstance().build("/common/web/default").withString("url", url)
        if (context is Activity) postcard.navigation(context) else postcard.navigation()
    }

    // --- clipboard ---
    @JvmStatic
    fun copyToClipboard(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic fun copyLink(link: String, context: Context) = copyToClipboard(link, context)

    // --- counts ---
    /** Below 10000 the number itself; from 10000 on, tens of thousands with one decimal: 12345 -> 1.2万. */
    @JvmStatic
    fun formatCount(count: Number?): String {
        val value = count?.toLong() ?: 0L
        if (value < 10000) return value.toString()
        val wan = BigDecimal(value).divide(BigDecimal(10000), 1, RoundingMode.DOWN)
        return wan.stripTrailingZeros().toPlainString() + "万"
    }

    @JvmStatic
    fun setNumberText(view: TextView, count: Number?) {
        view.text = formatCount(count)
    }

    /** A money amount with at most two decimals and no trailing zeros; text that is no number is shown as it is. */
    @JvmStatic
    fun formatNumber(amount: String): String = try {
        BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    } catch (e: NumberFormatException) {
        amount
    }

    // --- certification text ---
    /** An organisation (isOrganization) shows its unit only; a person shows unit, office and post. */
    @JvmStatic
    fun formatAuthInfo(unit: String?, office: String?, post: String?, isOrganization: Boolean): String {
        val parts = if (isOrganization) listOf(unit) else listOf(unit, office, post)
        return parts.filter { !it.isNullOrBlank() }.joinToString(" ")
    }

    @JvmStatic
    fun formatIdentity(unit: String?, office: String?, post: String?, isOrganization: Boolean): String =
        formatAuthInfo(unit, office, post, isOrganization)

    // --- VIP badge ---
    @JvmStatic
    fun showVipFlag(view: View, vip: Int?) {
        view.visibility = if (vip != null && vip > 0) View.VISIBLE else View.GONE
    }

    @JvmStatic fun setVipFlag(view: View, vip: Int?) = showVipFlag(view, vip)

    // --- notifications ---
    /** True while the user has turned the app's notifications off. */
    @JvmStatic
    fun shouldShowNotificationSetting(context: Context): Boolean =
        !NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic fun needNotificationSetting(context: Context) = shouldShowNotificationSetting(context)

    // --- views and bitmaps ---
    @JvmStatic
    fun toPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** How many pages beside the shown one the pager keeps built. */
    @JvmStatic
    fun setPreloadCount(pager: View, count: Int) {
        when (pager) {
            is ViewPager2 -> pager.offscreenPageLimit = count
            is ViewPager -> pager.offscreenPageLimit = count
        }
    }

    /** Draws the whole view; for a scrolling container, the whole height of its content. */
    @JvmStatic
    fun viewToBitmap(view: View): Bitmap {
        var width = view.width
        var height = view.height
        if (view is ViewGroup && view.childCount > 0) {
            var contentHeight = 0
            for (i in 0 until view.childCount) contentHeight += view.getChildAt(i).height
            height = maxOf(height, contentHeight)
        }
        width = maxOf(width, 1)
        height = maxOf(height, 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
