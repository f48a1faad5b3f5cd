/*
 * Read-only text view that draws "[name]" tokens as emoji, using the same bracket scan as the edit
 * field but choosing between two kinds of span. The isDynamic styleable attribute sets
 * dynamicMode. When it is true, tokens get an EmojiDynamicSpan over an animated drawable from the
 * "f"-prefixed resource, falling back to a bitmap of the "f_static_" resource. When it is false,
 * they get a plain ImageSpan of the static drawable. Spans are applied only in setText, so
 * initAttributes runs setText again once the mode is known.
 */
package com.pelmevo.common.common.widget.textview.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelmevo.common.R;

import java.io.InputStream;

import emoji.AnimatedEmojiDrawable;
import emoji.EmojiDynamicSpan;
import emoji.EmojiNameMapper;

public class EmojiTextView extends AppCompatTextView {
    private boolean dynamicMode;

    public EmojiTextView(Context context) {
        super(context);
        initAttributes(null);
    }

    /**
     * Replaces every "[name]" token in the text with the matching emoji span.
     */
    private void applyEmojiSpans(Spannable s) {
        int length = s.length();
        StringBuilder stringBuilder = new StringBuilder();
        if (length <= 0)
            return;
        boolean isEmoji = false;
        int start = 0;
        int tempCount = 0;
        // Same scan as the edit field: '[' opens a token, ']' closes it, and the span covers start
        // to start+tempCount. For "hi [ok]", start=3 and tempCount=4, giving a span from 3 to 7.
        for (int index = 0; index < length; index++) {
            String tempString = s.subSequence(index, index + 1).toString();
            if (!isEmoji) {
                if (tempString.equals("[")) {
                    isEmoji = true;
                    start = index;
                    tempCount = 0;
                    stringBuilder = new StringBuilder();
                }
            }
            if (isEmoji) {
                stringBuilder.append(tempString);
                tempCount++;
                if (tempString.equals("]")) {
                    isEmoji = false;
                    String stringTemp = stringBuilder.toString();
                    int lastIndex = start + tempCount;
                    // A nested "[" restarts the token at its last occurrence
                    int nextIndex = stringTemp.lastIndexOf("[");
                    // A later '[' inside the token moves start to it, so "[x[ok]" only spans
                    // "[ok]".
                    if (nextIndex > 0) {
                        start += nextIndex;
                        stringTemp = stringTemp.substring(nextIndex);
                    }

                    if (dynamicMode) {
                        DynamicDrawableSpan span = createDynamicSpan(stringTemp);
                        if (span != null) {
                            s.setSpan(span, start, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        ImageSpan span = createStaticSpan(stringTemp);
                        if (span != null) {
                            s.setSpan(span, start, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
    }

    private DynamicDrawableSpan createDynamicSpan(String name) {
        String emojiName = EmojiNameMapper.getInstance().getEmojiName(name);
        Resources resources = getContext().getResources();
        // The animated resource is named "f" plus the mapped name, without the "_static_" part
        // used by the still image.
        int resourceId = resources.getIdentifier("f" + emojiName, "drawable", getContext().getPackageName());
        if (resourceId > 0) {
            try {
                int size = Math.round(getTextSize()) + 10;
                // postInvalidate is handed to the drawable as a callback so it can ask this view
                // to redraw.
                AnimatedEmojiDrawable drawable = new AnimatedEmojiDrawable(getResources(), size, getResources().openRawResource(resourceId), this::postInvalidate);
                return new EmojiDynamicSpan(drawable);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            // No animated resource: fall back to the static image
            try {
                resourceId = resources.getIdentifier("f_static_" + emojiName, "drawable", getContext().getPackageName());
                if (resourceId > 0) {
                    int size = Math.round(getTextSize()) + 10;
                    Bitmap bitmap;
                    // try-with-resources closes the stream once the bitmap is decoded, even when
                    // decoding throws.
                    try (InputStream in = getResources().openRawResource(resourceId)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                    bitmapDrawable.setBounds(0, 0, size, size);
                    // The still bitmap is also wrapped in EmojiDynamicSpan, so dynamic mode uses
                    // one span type for both kinds of image.
                    return new EmojiDynamicSpan(bitmapDrawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when neither resource exists or loading failed; the token stays as text.
            return null;
        }
    }

    private ImageSpan createStaticSpan(String name) {
        String staticEmojiName = EmojiNameMapper.getInstance().getEmojiName(name);
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("f_static_" + staticEmojiName, "drawable", getContext().getPackageName());
        if (resourceId > 0) {
            try {
                // Bounds are text size plus 10 px, e.g. 30 px text gives a 40x40 image aligned to
                // the baseline.
                int size = Math.round(getTextSize()) + 10;
                Drawable drawable = ContextCompat.getDrawable(getContext(), resourceId);
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                }
                return new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs == null) {
            dynamicMode = false;
        } else {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EmojiTextView);
            // isDynamic defaults to false; the TypedArray is recycled right after reading because
            // it is a pooled object.
            dynamicMode = ta.getBoolean(R.styleable.EmojiTextView_isDynamic, false);
            ta.recycle();
        }
        // The superclass constructor already passed any XML text through setText while dynamicMode
        // was still false, so running it again lets dynamic spans apply.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null becomes empty text, and the SpannableString copy gives the scan a span-capable
        // buffer.
        Spannable spannable = new SpannableString(text == null ? "" : text);
        applyEmojiSpans(spannable);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }
}
