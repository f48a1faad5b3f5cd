/*
 * A ViewPager that keeps an on/off paging switch, true by default, which callers set through
 * setPagingEnabled; its touch handling is the base ViewPager's.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 资讯界面专用的ViewPager，保存是否允许翻页的开关
 */
public class ZixunCustomViewPager extends ViewPager
{
    private boolean pagingEnabled = true;

    public ZixunCustomViewPager(Context context)
    {
        super(context);
    }

    public ZixunCustomViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled)
    {
        this.pagingEnabled = enabled;
    }



}
