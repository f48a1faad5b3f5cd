/*
 * Shows text in which known policy titles, matched literally and ignoring case, are colored and
 * made clickable. A tap opens an in-app route carrying a fixed web address. setText rebuilds the
 * spans each time text is set. PolicyLinkSpan maps its title back to an address through the shared
 * policyNames array, and the LinkMovementMethod set in the constructor delivers the taps.
 */
package com.pelmevo.common.common.widget.textview

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.pelmevo.common.R

import java.util.regex.Pattern

import listener.BaseClickListener

class PolicyTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Without this movement method, ClickableSpans receive no clicks.
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        try {
            // Transparent, so no press highlight shows over a tapped span.
            highlightColor = resources.getColor(R.color.transparent)
            // Null text becomes empty, so no title matches and empty text is set.
            val spannableString = SpannableStringBuilder(text ?: "")
            for (policy in policyNames) {
                val p = Pattern.compile(policy, Pattern.LITERAL or Pattern.CASE_INSENSITIVE)
                val matcher = p.matcher(text ?: "")
                // Only the first occurrence of each title gets spans. In "《隐私政策》和《隐私政策》" only the
                // first is linked.
                if (matcher.find()) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.color_2088FC
                            )
                        ),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The span keeps the array entry, not the matched text, so the click lookup
                    // compares exact array strings.
                    spannableString.setSpan(
                        PolicyLinkSpan(
                            policy,
                            context
                        ),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            super.setText(spannableString, type)
        } catch (e: Exception) {
            // On any failure, the text is shown without styling.
            e.printStackTrace()
            super.setText(text, type)
        }

    }

    /**
     * Click target for one matched title; navigation happens only when spanText equals a
     * policyNames entry exactly.
     */
    open class PolicyLinkSpan(private val spanText: String, private val context: Context) :
        ClickableSpan() {
        private val clickListener = object : BaseClickListener() {
            override fun onViewClick(v: View) {
                if (TextUtils.isEmpty(spanText)) {
                    return
                }
                // Titles are matched by index into policyNames, so reordering that array changes
                // which address each title opens.
                if (spanText == policyNames[0]) {
                    ARouter.getInstance()
                        .build("/app/my/default_start")
                        .withString("url", "https://app.policy-site.example/privacy")
                        .navigation()
                }
                if (spanText == policyNames[1]) {
                    ARouter.getInstance()
                        .build("/app/my/default_start")
                        .withString(
                            "url",
                            "http://www.policy-site.example/z/appvip/license_agreement.html"
                        )
                        .navigation()
                }
                if (spanText == policyNames[2]) {
                    ARouter.getInstance()
                        .build("/app/my/default_start")
                        .withString("url", "https://app.policy-site.example/contract")
                        .navigation()
                }
            }
        }

        override fun onClick(widget: View) {
            clickListener.onClick(widget)
        }

        /**
         * Keeps the link color and drops the underline that ClickableSpan draws by default.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.color_2088FC)
            ds.isUnderlineText = false
        }

    }

    companion object {

        /**
         * The order matters: the click handler reads entries 0 to 2 by index.
         */
        private var policyNames = arrayOf("《隐私政策》", "《软件许可协议》", "《健康界用户协议》","《注销协议》")

    }
}
