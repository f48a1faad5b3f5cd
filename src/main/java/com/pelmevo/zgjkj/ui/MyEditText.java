/*
 * Gives layouts an EditText type that adds no behaviour of its own: each constructor passes its
 * arguments straight to the matching EmojiEditText constructor.
 */
package com.pelmevo.zgjkj.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevo.common.common.widget.textview.emoji.EmojiEditText;

public class MyEditText extends EmojiEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
