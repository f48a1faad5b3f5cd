/*
 * Feeds a ListView with activity entries, each row showing a cover image sized from the screen
 * width and a state badge picked by comparing the entry's end time with the current clock. The
 * constructor passes the list through setActivities, which swaps null for an empty list, so
 * getCount and getView never see null. getView reuses rows through a holder kept in the view tag,
 * resets the cover every time, then starts a Glide load only for a usable image URL. Tapping the
 * cover opens the detail screen with that entry's id.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.faxian.FaXianDetailActivity;
import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表适配器
 */
public class ActivityListAdapter extends android.widget.BaseAdapter {
    private final Context context;
    private List<ActivityBean> activities;

    private final int itemWidth;
    private final int itemHeight;

    public ActivityListAdapter(Context context, List<ActivityBean> activities) {
        this.context = context;
        setActivities(activities);

        // Screen width less 30 dp of side space in total, e.g. a 1080 px screen at density 3 gives
        // 1080 - 90 = 990 px.
        itemWidth = DeviceInfo.getInstance(context).getScreenWidth() - DeviceInfo.dpToPx(context, 30);
        // Keeps a 345:165 width-to-height ratio, multiplying before dividing so integer division
        // loses little, e.g. 990 * 165 / 345 = 473 px.
        itemHeight = (itemWidth * 165) / 345;
    }

    public void setActivities(List<ActivityBean> activities) {
        // The caller's list is kept by reference, so the adapter shows whatever that list holds
        // each time it redraws.
        this.activities = activities == null ? new ArrayList<ActivityBean>() : activities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        return getActivity(position);
    }

    public ActivityBean getActivity(int index) {
        return activities.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ActivityItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_faxian_item, null);
            holder = new ActivityItemHolder();
            holder.stateImage = (ImageView) convertView
                    .findViewById(R.id.layout_faxian_item_img_state);
            holder.coverImage = (ImageView) convertView
                    .findViewById(R.id.layout_faxian_item_img);

            // Size is set only when a row is first inflated, since every row uses the same size
            // and recycled rows keep these params.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            holder.coverImage.setLayoutParams(params);

            convertView.setTag(holder);
        } else {
            holder = (ActivityItemHolder) convertView.getTag();
        }
        final ActivityBean activityBean = activities.get(position);
        long stimestamp = System.currentTimeMillis();
        final long etimestamp = activityBean.getEtime();
        // The end time is compared directly with the clock in milliseconds: before it the running
        // badge shows, on or after it the ended badge.
        if (stimestamp < etimestamp) {
            holder.stateImage.setImageResource(R.drawable.huodong_ing);
        } else {
            holder.stateImage.setImageResource(R.drawable.huodong_end);
        }
        String listimg = activityBean.getListimg();

        holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.coverImage.setBackgroundResource(R.drawable.default_bg);
        holder.coverImage.setBackgroundColor(Color.parseColor("#e0e0e0"));
        // Clearing any Glide request and the drawable keeps a recycled row from showing the
        // previous entry's picture, or a late load from landing on it.
        com.bumptech.glide.Glide.clear(holder.coverImage);
        holder.coverImage.setImageDrawable(null);

        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored whenever LoginUtils.isClickAllowed returns false.
                if (!LoginUtils.isClickAllowed()) {
                    return;
                }
                ActivityBean newsData = activities.get(position);
                Intent it = new Intent(context, FaXianDetailActivity.class);
                it.putExtra("newsid", newsData.getAid());
                context.startActivity(it);
            }
        });
        // Null, empty and the literal text "null" skip the load, leaving the grey background
        // showing.
        if (listimg != null && !"".equals(listimg) && !"null".equals(listimg)) {
            com.bumptech.glide.Glide.with(context).load(listimg).dontAnimate()
                    .placeholder(R.drawable.yujiazai_5)
                    .fallback(R.drawable.yujiazai_5)
                    .into(holder.coverImage);
        }
        return convertView;
    }

    static class ActivityItemHolder {
        ImageView stateImage;
        ImageView coverImage;
    }
}
