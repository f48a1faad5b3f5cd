package com.pelmevo.zgjkj.weight.weishuophoto;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

/**
 * A post's text, shown in at most MAX_LINES lines; tells its listener whether the whole text needs
 * more (so the list can offer "全文").
 */
public class WeishuoContentTextView extends AppCompatTextView {
    private static final int MAX_LINES = 6;
    private OnOverLineChangedListener onOverLineChangedListener;
    private Boolean overLine;

    public interface OnOverLineChangedListener {
        void onOverLineChanged(boolean isOverLine);
    }

    public WeishuoContentTextView(Context context) {
        this(context, null);
    }

    public WeishuoContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(MAX_LINES);
    }

    public void setOnOverLineChangedListener(OnOverLineChangedListener listener) {
        this.onOverLineChangedListener = listener;
        overLine = null;
        requestLayout();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        overLine = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0 || onOverLineChangedListener == null) return;
        @SuppressWarnings("deprecation")
        StaticLayout full = new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        boolean over = full.getLineCount() > getMaxLines();
        if (overLine == null || overLine != over) {
            overLine = over;
            onOverLineChangedListener.onOverLineChanged(over);
        }
    }
}
