package com.pelmevo.zgjkj.ui.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of pictures (addresses or paths); tells the OnItemChangeListener when another page
 * becomes the current one.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    protected final Context context;
    protected final List<String> resources;
    protected int currentPosition = -1;
    protected OnItemChangeListener onItemChangeListener;

    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }

    public BasePagerAdapter(Context context, List<String> resources) {
        this.context = context;
        this.resources = resources == null ? new ArrayList<String>() : resources;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.onItemChangeListener = listener;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (currentPosition != position) {
            currentPosition = position;
            if (onItemChangeListener != null) onItemChangeListener.onItemChange(position);
        }
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
