package text

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

/** The movement method that makes the links (ClickableSpans) of a text view tappable. */
object LinkMovementHelper {
    @JvmStatic
    fun movementMethod(): MovementMethod = LinkMovementMethod.getInstance()
}
