/*
 * A text view that draws with the app-wide typeface held by ApplicationData, using fake bold and
 * no extra font padding; every constructor applies the same setup.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.pelmevo.zgjkj.ApplicationData;

/**
 * 使用自定义字体并加粗显示的价格文本
 */
public class PriceTextView extends AppCompatTextView {
    public PriceTextView(Context context) {
        super(context);
        initTypeface();

    }

    public PriceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypeface();

    }

    public PriceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface();

    }

    private void initTypeface() {
        setTypeface(ApplicationData.instance.getInstance().getTypeface());
        // Fake bold thickens strokes on the paint even if the typeface has no bold style; turning
        // off font padding trims the space above and below the glyphs.
        getPaint().setFakeBoldText(true);
        setIncludeFontPadding(false);
        setIncludeFontPadding(false);

    }
}
