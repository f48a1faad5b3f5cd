package com.common.cmnpop.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A popup whose content hangs below the view given to XPopup.Builder.atView; the shade covers
 * only the part of the screen below that view.
 */
public abstract class AttachPopupView extends BasePopupView {

    /** The box holding the content; it casts a shadow (elevation) over what lies below. */
    protected final FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = popupContentView;
        attachPopupContainer.setElevation(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
        if (atView != null) {
            int[] anchor = new int[2];
            atView.getLocationInWindow(anchor);
            View parent = (View) getParent();
            int[] origin = new int[2];
            if (parent != null) {
                parent.getLocationInWindow(origin);
            }
            params.topMargin = anchor[1] - origin[1] + atView.getHeight();
        }
    }
}
