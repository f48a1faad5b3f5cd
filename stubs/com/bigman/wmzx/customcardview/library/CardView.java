// Stand-in for com.bigman.wmzx customcardview (not served): a card with rounded corners and a shadow; the served
// support CardView does the work.
package com.bigman.wmzx.customcardview.library;

import android.content.Context;
import android.util.AttributeSet;

public class CardView extends android.support.v7.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
