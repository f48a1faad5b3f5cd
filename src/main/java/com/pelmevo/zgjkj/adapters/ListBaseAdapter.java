/*
 * Abstract BaseAdapter that holds the item list for subclasses, which supply getView. Count,
 * emptiness and getItem all treat a null list as empty, so setItems(null) leaves an empty adapter.
 */
package com.pelmevo.zgjkj.adapters;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	private List<T> items = new ArrayList<T>();

	@Override
	public boolean isEmpty() {
		return (items == null || items.size() == 0);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the count returns null instead of throwing, so position 3 with 3
		// items gives null.
		return position >= getCount() ? null : (items != null ? items.get(position) : null);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Keeps the caller's list rather than a copy, then notifies observers so the view redraws.
	 */
	public void setItems(List<T> items) {
		this.items = null;
		this.items = items;
		notifyDataSetChanged();
	}
}
