/*
 * Shows a list of image URLs in an adapter-backed widget, loading each URL with Glide into a
 * recycled ImageView whose holder is kept in the row's tag. getCount, getItem and getView all read
 * the list passed to the constructor. There is no method here to replace it, so a caller that
 * changes the list must notify the adapter itself.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelmevo.zgjkj.R;

import java.util.List;

public class BackgroundAdapter extends BaseAdapter {

    private Context context;
    private List<String> urls;


    @Override
    public Object getItem(int position) {
        return getUrl(position);
    }

    public BackgroundAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    public String getUrl(int i) {
        return urls.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        BackgroundViewHolder viewHolder = null;
        // Only a null convertView inflates a new row; a reused row gets its holder back from the
        // tag.
        if (convertView == null) {
            viewHolder = new BackgroundViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_background_item, null);
            viewHolder.image = convertView.findViewById(R.id.iv_backgroud);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BackgroundViewHolder) convertView.getTag();

        }

        // Each bind starts a new Glide load into the same ImageView, so a recycled row's earlier
        // request is replaced. The flat color drawable is shown until the image arrives.
        com.bumptech.glide.Glide.with(context)
                .load(urls.get(i))
                .dontAnimate()
                .placeholder(new ColorDrawable(Color.parseColor("#F3F3F3")))
                .into(viewHolder.image);
        return convertView;
    }

    class BackgroundViewHolder {
        ImageView image;
    }
}
