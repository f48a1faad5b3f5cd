/*
 * Base for ListView adapters that keeps its own copy of the data and leaves each row's content to
 * subclasses. getView asks getItemLayout which layout to use, gets a CommonViewHolder for it, lets
 * the subclass fill it in convert from ItemBinder, then tags the holder with the item. append and
 * setData2 change the copy and tell the list to redraw.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmevo.zgjkj.interfaces.ItemBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter that copies the given data and delegates per-row binding to
 * ItemBinder.convert.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements ItemBinder<T> {
    protected final java.util.List<T> items;
    protected final Context context;
    protected final int layoutResId;

    public BaseListAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseListAdapter(Context context, int layoutResId, java.util.List<T> datas) {
        // Copying means later changes to the caller's list never reach the adapter; only append
        // and setData2 change the data.
        items = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end give null instead of throwing, and isEnabled marks them as
        // not clickable.
        return position >= items.size() ? null : items.get(position);
    }

    /**
     * 可以覆盖此方法，来获得单个布局资源ID
     */
    public int getItemLayout(T item, int position) {
        return layoutResId;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // The layout id comes from getItemLayout, so subclasses that override it can mix row
        // layouts.
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, getItemLayout(item, position), position);
        convert(holder, item, position);
        holder.setTag(item);
        return holder.getConvertView();
    }

    @Override
    public boolean isEnabled(int position) {
        return position < items.size();
    }

    /**
     * 添加数据
     */
    public void append(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setData2(List<T> items) {
        // Clearing and refilling replaces the contents in place, since the final field must keep
        // pointing at the same list.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
