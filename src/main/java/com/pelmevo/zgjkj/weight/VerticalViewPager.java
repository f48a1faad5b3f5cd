/*
 * A ViewPager that pages vertically by remapping each touch point, so that vertical finger motion
 * reads as horizontal to the base pager. Paging is gated by a flag set through setScroll. The flag
 * starts false, so touches are consumed and ignored until setScroll(true) is called.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义纵向的VerticalViewPager，通过交换触摸事件的X、Y坐标实现纵向滑动
 */
public class VerticalViewPager extends ViewPager
{

    private boolean scrollEnabled;

    public void setScroll(boolean enabled)
    {
        scrollEnabled = enabled;
    }

    public VerticalViewPager(Context context)
    {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (scrollEnabled)
        {
            MotionEvent swappedEvent = swapXY(ev);
            boolean intercepted = super.onInterceptTouchEvent(swappedEvent);
            // Swaps the same event back, because after a non-intercepted call it is still
            // dispatched to the children, which expect the real coordinates.
            swapXY(ev);
            return intercepted;
        } else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (scrollEnabled)
        {
            return super.onTouchEvent(swapXY(ev));
        } else
        {
            // Consumes the event while disabled, so the touch does not fall through to views
            // behind the pager.
            return true;
        }
    }

    private MotionEvent swapXY(MotionEvent ev)
    {
        float width = getWidth();
        float height = getHeight();

        // Scales each axis into the other's range: on a 400x800 view, a touch at (300, 200)
        // becomes (200/800*400, 300/400*800) = (100, 600).
        float swappedX = (ev.getY() / height) * width;
        float swappedY = (ev.getX() / width) * height;

        // Mutates and returns the same event instance rather than a copy.
        ev.setLocation(swappedX, swappedY);
        return ev;
    }
}
