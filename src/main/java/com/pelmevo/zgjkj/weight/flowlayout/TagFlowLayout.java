package com.pelmevo.zgjkj.weight.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter; a tap checks or unchecks a tag (its view selected), at
 * most setMaxSelectCount tags (-1: any number).
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelectChanged(Set<Integer> selectPosSet);

        void onMaxSelected();
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        selected.clear();
        TagAdapter raw = adapter;
        for (int i = 0; i < raw.getCount(); i++) {
            Object item = raw.getItem(i);
            View tag = raw.createTagView(this, i, item);
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position, v);
                }
            });
            addView(tag);
            if (raw.isPreChecked(i, item)) {
                selected.add(i);
                tag.setSelected(true);
                raw.onSelected(i, tag);
            }
        }
    }

    private void toggle(int position, View view) {
        if (selected.contains(position)) {
            selected.remove(position);
            view.setSelected(false);
            adapter.onUnselected(position, view);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int previous = selected.iterator().next();
            View previousView = getChildAt(previous);
            selected.clear();
            if (previousView != null) {
                previousView.setSelected(false);
                adapter.onUnselected(previous, previousView);
            }
            selected.add(position);
            view.setSelected(true);
            adapter.onSelected(position, view);
        } else if (maxSelectCount >= 0 && selected.size() >= maxSelectCount) {
            if (onSelectListener != null) onSelectListener.onMaxSelected();
            return;
        } else {
            selected.add(position);
            view.setSelected(true);
            adapter.onSelected(position, view);
        }
        if (onSelectListener != null) onSelectListener.onSelectChanged(new HashSet<>(selected));
    }
}
