/*
 * Binds WkzqInfo entries into cards that show a cover image, a title, an article count and a read
 * count, and opens a detail screen when a logged-in user taps the cover. Card height is computed
 * once from the screen width in the constructor and applied to each holder's content area. The
 * list passed in is kept by reference, so the owner's edits to it appear after a notify call, and
 * updateData edits that same list.
 */
package com.pelmevo.zgjkj.fragments.shareku.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.VideoAreaActivity;
import com.pelmevo.zgjkj.activitys.wk.WkzqDetailActivity;
import com.pelmevo.zgjkj.beans.WkzqInfo;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;

import java.util.List;

/**
 * 智库专区Adapter
 */
public class WkzqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WkzqInfo> items;
    private int itemHeight;
    private Context context;

    public WkzqAdapter(List<WkzqInfo> items, Context context) {
        super();
        this.items = items;
        this.context = context;
        // Height keeps a 750:340 width-to-height ratio plus 10 dp. For example, a 1080 px wide
        // screen gives 1080*340/750 = 489 px (integer division drops the .6), plus 10 dp in
        // pixels.
        itemHeight = DeviceInfo.getInstance(context).getScreenWidth() * 340 / 750 + DeviceInfo.dpToPx(context, 10.0F);
    }

    public void updateData(List<WkzqInfo> data, boolean isAddFront) {
        // false replaces the rows with data; true appends data after the existing rows. In both
        // cases the whole list is redrawn.
        if (!isAddFront) {
            items.clear();
            items.addAll(data);
        } else {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the layout root's own layout params.
        return new WkzqViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_wk_zq_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WkzqViewHolder) holder).bind(items.get(position));
    }

    private class WkzqViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView numberText;
        TextView titleText;
        RelativeLayout contentLayout;
        TextView readCountText;
        FrameLayout itemLayout;

        WkzqViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.layout_wk_zq_item_img);
            numberText = (TextView) itemView.findViewById(R.id.layout_wk_zq_item_number);
            titleText = (TextView) itemView.findViewById(R.id.layout_wk_zq_item_title);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.layout_wk_zq_item_content);
            readCountText = (TextView) itemView.findViewById(R.id.tv_read_number);
            itemLayout = (FrameLayout) itemView.findViewById(R.id.fl_layout_wk_zq_item);
            // Forces each card's content area to full width and the shared itemHeight, whatever
            // the layout file says.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight);
            contentLayout.setLayoutParams(params);
        }

        public void bind(WkzqInfo info) {
            titleText.setText(info.getTitle());
            numberText.setText(info.getDocnum()+"篇");
            readCountText.setText(info.getViewtimes()+"个阅读");
            // Gray backdrop shows behind the image while Glide loads it.
            coverImage.setBackgroundColor(Color.parseColor("#e0e0e0"));
            Glide.with(context)
                    .load(info.getImgurl())
                    .placeholder(R.drawable.default_bg)
                    .fitCenter()
                    .dontAnimate()
                    .priority(Priority.HIGH)
                    .into(coverImage);
            // The listener is replaced on every bind, so a recycled holder always opens the entry
            // it now shows.
            coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When checkLogin returns false, this listener does nothing further.
                    if (LoginUtils.checkLogin()) {
                        // Type 0 opens WkzqDetailActivity and any other type opens
                        // VideoAreaActivity; both get the entry id as the id extra.
                        if (info.getType()==0){
                        Intent intent = new Intent(context, WkzqDetailActivity.class);
                        intent.putExtra("id", info.getId());
                        // NEW_TASK is required because the context may be an application context,
                        // as ZhuanquFragment passes getAppContext().
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);}else {
                            Intent intent = new Intent(context, VideoAreaActivity.class);
                            intent.putExtra("id", info.getId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

}
