package com.pelmevo.zgjkj.weight.link;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the phone numbers in a text links; a tap gives the listener the text view, tagged with the
 * number tapped.
 */
public class LinkUtils {
    private static final Pattern PHONE = Pattern.compile("(\\+?\\d[\\d-]{5,}\\d)");

    public static CharSequence linkify(String text, final View.OnClickListener listener) {
        if (text == null) return "";
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = PHONE.matcher(text);
        while (matcher.find()) {
            final String number = matcher.group(1);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    widget.setTag(number);
                    if (listener != null) listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#3B83E1"));
                    ds.setUnderlineText(true);
                }
            }, matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
