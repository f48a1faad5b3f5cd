/*
 * Reusable view holder for list adapters. It inflates a layout once, stores itself in the row's
 * tag, and caches child views by id so later lookups skip findViewById. Adapters call get with the
 * recycled view, which reuses the holder when the layout matches and builds a new one otherwise.
 * The setters return this so calls can be chained, and image loading goes through an optional
 * ImageLoader.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.interfaces.ImageLoader;

public class CommonViewHolder {
    private final SparseArray<View> views;
    private final Context context;
    private View convertView;
    private int position;
    private int layoutId;
    private ImageLoader imageLoader;
    Object tag;

    protected CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.views = new SparseArray<>();
        // Inflated against parent without attaching, so the parent's layout params apply while the
        // adapter adds the row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
                                int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        // A recycled view from a different layout cannot be reused. A holder built for layout A
        // but asked for layout B inflates a fresh row and leaves the old view alone.
        if (holder.layoutId != layoutId) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        // The position is refreshed because a recycled holder still carries the position it was
        // last bound at.
        holder.position = position;
        return holder;
    }

    public <T extends View> T findView(int viewId) {
        return findCachedView(viewId);
    }

    public CommonViewHolder setText2(int viewId, String text) {
        TextView textView = findCachedView(viewId);
        // nonNull turns null or empty text into an empty string, so the TextView never receives
        // null.
        textView.setText(nonNull(text));
        return this;
    }

    private String nonNull(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public CommonViewHolder setImageResource2(int viewId, int imgRes) {
        ImageView imageView = findCachedView(viewId);
        imageView.setImageResource(imgRes);
        return this;
    }

    public CommonViewHolder loadImage(int viewId, String imageUrl) {
        ImageView imageView = findCachedView(viewId);
        // With no ImageLoader set, the ImageView is left showing whatever it had before.
        if (imageLoader != null) {
            imageLoader.displayImage(context, imageView, imageUrl);
        }
        return this;
    }

    public CommonViewHolder setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        View view = findCachedView(viewId);
        // Hidden views use GONE, so they also give up their layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }


    /**
     * Checks the SparseArray first, and on a miss searches convertView and stores the result. A
     * null result for an absent id reads as a miss again, so that id is searched every time.
     */
    protected <T extends View> T findCachedView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's expected type must match the view found, or a
        // ClassCastException surfaces at the call site.
        return (T) view;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
