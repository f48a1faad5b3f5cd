/*
 * A text view that, after normal measuring, trims the empty space left below its last visible
 * line. dismissPopup works out how far the last visible line's bounds extend past that line's
 * baseline plus descent, and onMeasure takes that amount off the measured height.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

public class LineSpaceExtraTextView extends SelecetableTextView {

    private final String TAG = LineSpaceExtraTextView.class.getSimpleName();

    public LineSpaceExtraTextView(Context context) {
        super(context);
        init();
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private Rect firstLineBounds;
    private Rect lastLineBounds;

    private void init() {
        firstLineBounds = new Rect();
        lastLineBounds = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // dismissPopup returns 0 when its check fails, and the height is then left unchanged.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - dismissPopup());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    //关掉不必要的空白
    private int dismissPopup(){
        int step=0;
        if (getLineCount()>0){
            // endLine is the last laid-out line; lastLine is the last line shown once maxLines is
            // applied.
            int endLine = getLineCount() - 1;
            int lastLine = Math.min(getMaxLines(), getLineCount()) - 1;
            if (lastLine >= 0){
                Layout layout = getLayout();
                // firstLineBounds receives the bounds of the last visible line, and the return
                // value is that line's baseline.
                int topVisibleLineTopPos = getLineBounds(lastLine,firstLineBounds);
                getLineBounds(endLine,lastLineBounds);
                // The trim is applied only when the measured height equals the layout height minus
                // the lines hidden below the last visible one.
                if (getMeasuredHeight()==layout.getHeight()-(lastLineBounds.bottom-firstLineBounds.bottom)){
                    // Example: a bottom of 120, a baseline of 100 and a descent of 8 trim 12px.
                    step = firstLineBounds.bottom-(topVisibleLineTopPos+layout.getPaint().getFontMetricsInt().descent);
                }
            }
        }
        return step;
    }
}
