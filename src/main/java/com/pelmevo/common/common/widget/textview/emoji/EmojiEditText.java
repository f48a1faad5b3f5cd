/*
 * Edit field that shows "[name]" tokens as inline emoji images. Spans are set in two paths. The
 * overridden setText marks incoming text before passing it to the superclass. A TextWatcher added
 * by every constructor rescans the whole editable after each edit, so typed or inserted tokens are
 * drawn too. Tokens with no matching "f_static_" drawable stay plain text.
 */
package com.pelmevo.common.common.widget.textview.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import emoji.EmojiNameMapper;

public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        super(context);
        addEmojiWatcher();
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiWatcher();
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiWatcher();
    }

    private void addEmojiWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Works on the live Editable, so spans land directly in the field's content.
                processText(EmojiEditText.this, s);
            }
        });
    }

    /**
     * Static entry that only forwards to the instance, which supplies the text size and resources.
     */
    static void processText(EmojiEditText editText, Spannable text) {
        editText.applyEmojiSpans(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null becomes empty text; the SpannableString copy gives the scan a buffer that can hold
        // spans.
        Spannable spannable = new SpannableString(text == null ? "" : text);
        applyEmojiSpans(spannable);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    /**
     * Replaces every "[name]" token in the text with the matching emoji image span.
     */
    private void applyEmojiSpans(Spannable s) {
        int length = s.length();
        StringBuilder stringBuilder = new StringBuilder();
        if (length <= 0)
            return;
        boolean isEmoji = false;
        int start = 0;
        int tempCount = 0;
        // Single pass: '[' opens a token only when none is open, and the open token collects every
        // character up to ']'. For "a[smile]b", start=1, the builder ends as "[smile]" with
        // tempCount=7, and the span covers 1 to 8. An unclosed '[' at the end sets no span, and a
        // ']' with no open token is ignored.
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
                    // Checked against 0 because index 0 is the opening bracket itself. For "[a[b]"
                    // starting at 0, nextIndex=2, so start becomes 2 and only "[b]" (2 to 5) is
                    // looked up.
                    if (nextIndex > 0) {
                        start += nextIndex;
                        stringTemp = stringTemp.substring(nextIndex);
                    }
                    ImageSpan span = createEmojiSpan(stringTemp);
                    if (span != null) {
                        s.setSpan(span, start, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    private ImageSpan createEmojiSpan(String name) {
        String staticEmojiName = EmojiNameMapper.getInstance().getEmojiName(name);
        Resources resources = getContext().getResources();
        // getIdentifier returns 0 when no drawable has that name, which takes the null branch and
        // leaves the token as text.
        int resourceId = resources.getIdentifier("f_static_" + staticEmojiName, "drawable", getContext().getPackageName());
        if (resourceId > 0) {
            try {
                // The image is 10 px larger than the text size, e.g. 40 px text gives 50x50
                // bounds.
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
}
