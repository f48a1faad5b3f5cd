/*
 * Abstract base giving subclasses two public, mutable scroll fields that start at 0.
 */
package com.pelmevo.zgjkj.beans;

/**
 * 横向滚动View的位置记录
 *
 */
public abstract class HorizontalScrollPositionBean {
    public int scrollPosition = 0;
    public int scrollOffset = 0;

}
