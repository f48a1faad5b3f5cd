/*
 * A plain View subclass that only carries a title, an icon and a badge count in package-visible
 * fields.
 */
package com.pelmevo.zgjkj.weight.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class TabIndicatorView extends View {

    CharSequence title;
    Drawable icon;
    int badgeCount;

    public TabIndicatorView(Context context) {
        super(context);
    }
}
