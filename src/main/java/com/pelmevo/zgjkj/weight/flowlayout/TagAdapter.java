package com.pelmevo.zgjkj.weight.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The tags of a TagFlowLayout: makes each tag's view, says which start checked, and hears each tag
 * being checked or unchecked.
 */
public abstract class TagAdapter<T> {
    protected List<T> tagList;
    private Runnable onDataChanged;

    public TagAdapter(List<T> list) {
        tagList = list;
    }

    public int getCount() {
        return tagList == null ? 0 : tagList.size();
    }

    public T getItem(int position) {
        return tagList.get(position);
    }

    public abstract View createTagView(FlowLayout parent, int position, T model);

    /** Whether the tag starts checked. */
    public boolean isPreChecked(int position, T model) {
        return false;
    }

    public void onSelected(int position, View view) {
    }

    public void onUnselected(int position, View view) {
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
