package com.pelmevo.zgjkj.activitys.friends;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of PostImagesActivity: one square tile per path of the list it is given (the
 * activity's list, changed in place by the activity). The path holding glide_plus_icon_string is
 * the add tile; every other tile has a delete mark.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {

    public interface ImageItemListener {
        void onItemClick(RecyclerView.ViewHolder helper);

        void onItemDelete(View v, int position);
    }

    private final Context context;
    private final ArrayList<String> paths;
    private final RecyclerView recyclerView;
    private final ScrollView scrollView;
    private final String addIconMark;
    private ImageItemListener listener;

    public ImageGridAdapter(Context context, ArrayList<String> paths, RecyclerView recyclerView, ScrollView scrollView) {
        this.context = context;
        this.paths = paths;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.addIconMark = context.getString(R.string.glide_plus_icon_string);
    }

    public void setListener(ImageItemListener listener) {
        this.listener = listener;
    }

    public List<String> getData() {
        return paths;
    }

    /** Shows the list as it is now (after the activity changed it). */
    public void refresh() {
        notifyDataSetChanged();
        // the grid grows or shrinks inside the page's scroll view
        recyclerView.requestLayout();
        if (scrollView != null) {
            scrollView.requestLayout();
        }
    }

    /** Drops the tiles shown, before the activity refills the list. */
    public void reset() {
        notifyDataSetChanged();
    }

    private boolean isAddTile(String path) {
        return path != null && path.contains(addIconMark);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout tile = new FrameLayout(context);
        int width = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 3 : ViewGroup.LayoutParams.MATCH_PARENT;
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView plus = new TextView(context);
        plus.setText("+");
        plus.setTextSize(32);
        plus.setTextColor(Color.GRAY);
        plus.setGravity(Gravity.CENTER);
        plus.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        tile.addView(plus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        delete.setGravity(Gravity.CENTER);
        delete.setPadding(12, 0, 12, 0);
        tile.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new Holder(tile, image, plus, delete);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        String path = paths.get(position);
        if (isAddTile(path)) {
            holder.image.setImageDrawable(null);
            holder.plus.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.plus.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
            Glide.with(context).load(path).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDelete(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView plus;
        final TextView delete;

        Holder(View itemView, ImageView image, TextView plus, TextView delete) {
            super(itemView);
            this.image = image;
            this.plus = plus;
            this.delete = delete;
        }
    }
}
