package com.pelmevo.zgjkj.start;

import android.view.View;
import android.widget.ViewSwitcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * Robolectric's ShadowViewAnimator keeps the shown child's index itself, while the real
 * ViewSwitcher.getNextView reads the framework's own index (never moved): with the second child shown it
 * returned that same child, so a TextSwitcher wrote every second text into the line it then hid (the home
 * search box's scrolling hot words came out blank). Here the next view is the child not shown, as on a
 * device. Registered for every test in robolectric.properties.
 */
@Implements(ViewSwitcher.class)
public class ShadowViewSwitcher extends ShadowViewAnimator {
    @RealObject
    private ViewSwitcher realSwitcher;

    @Implementation
    protected View getNextView() {
        return realSwitcher.getChildAt(getDisplayedChild() == 0 ? 1 : 0);
    }
}
