package com.pelmevo.zgjkj.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * List titles with small image labels: an optional label before the title (original, special
 * topic ...) and an optional icon after it (VIP ...), shown on at most maxLines lines with an
 * ellipsis. A resource id of 0 means no image at that end.
 */
public class TextStyleUtils {

    private TextStyleUtils() {
    }

    public static void setTitleWithIcons(TextView view, int startRes, int endRes, CharSequence title, int maxLines) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (startRes != 0 && appendImage(view, builder, startRes)) {
            builder.append(' ');
        }
        if (title != null) {
            builder.append(title);
        }
        if (endRes != 0) {
            builder.append(' ');
            appendImage(view, builder, endRes);
        }
        view.setMaxLines(maxLines);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(builder);
    }

    public static void setTextWithIcons(TextView view, int startRes, int endRes, CharSequence title, int maxLines) {
        setTitleWithIcons(view, startRes, endRes, title, maxLines);
    }

    public static void setTextWithImages(TextView view, int startRes, int endRes, CharSequence title, int maxLines) {
        setTitleWithIcons(view, startRes, endRes, title, maxLines);
    }

    public static void setTitleWithTags(TextView view, int startRes, int endRes, CharSequence title, int maxLines) {
        setTitleWithIcons(view, startRes, endRes, title, maxLines);
    }

    public static void applyLabelStyle(TextView view, int startRes, int endRes, CharSequence title, int maxLines) {
        setTitleWithIcons(view, startRes, endRes, title, maxLines);
    }

    /** Appends one character drawn as the drawable, as tall as the text; false if there is no such drawable. */
    private static boolean appendImage(TextView view, SpannableStringBuilder builder, int resId) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), resId);
        if (drawable == null) {
            return false;
        }
        int height = (int) view.getTextSize();
        int width = drawable.getIntrinsicHeight() > 0
                ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight()
                : height;
        drawable.setBounds(0, 0, width > 0 ? width : height, height);
        int start = builder.length();
        builder.append('\uFFFC');
        builder.setSpan(new CenteredImageSpan(drawable), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }
}
