/*
 * Movement method for TextViews that runs ClickableSpan taps itself and passes other touches on.
 * On press or release it maps the touch point to a character offset. If a span covers that offset,
 * it selects the span on press and runs its onClick on release. All other actions fall through to
 * Touch, which handles scrolling. A shared instance comes from getInstance.
 */
package com.pelmevo.zgjkj.weight;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelmevo.zgjkj.weight.ellipsis.EllipsizeTextView;

//Provide a method for both taking care of click event and autolinking event
public class ClickableLinkMovementMethod extends LinkMovementMethod {
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    static ClickableLinkMovementMethod instance;
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is subtracted and scroll is added so that x and y are in the layout's own
            // coordinates before the line and offset lookup.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off,
                    ClickableSpan.class);

            // When several spans cover the offset, only the first one returned is used.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // Disable superclass's onClick
                if (widget instanceof EllipsizeTextView) {
                    ((EllipsizeTextView) widget).clickBlocked = true;
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
                super.onTouchEvent(widget, buffer, event);
                // The superclass still sees the event, but returning false reports it as unhandled
                // here.
                return false;
            }
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }

    public static ClickableLinkMovementMethod getInstance() {
        if (instance == null)
            instance = new ClickableLinkMovementMethod();
        return instance;
    }
}
