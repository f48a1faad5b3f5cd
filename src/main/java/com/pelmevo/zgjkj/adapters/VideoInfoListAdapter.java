/*
 * Binds a list of VideoInfoBean into rows that show cover, title, length, view count and price.
 * The list is kept by reference, so the caller must call notifyDataSetChanged after changing it.
 * Each bind first resets the cover to a placeholder and then asks the shared ImageLoader for the
 * real image. Every price-related view is set in both the paid and the free branch, so recycled
 * rows carry no state over from earlier videos.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.VideoInfoBean;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.util.List;

/**
 * 视频列表适配器
 */

public class VideoInfoListAdapter extends BaseAdapter {
    private List<VideoInfoBean> videos;
    private Context context;
    private ImageLoader imageLoader;

    public VideoInfoListAdapter(Context context, List<VideoInfoBean> videos) {
        this.context = context;
        this.videos = videos;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoInfoBean video = videos.get(position);
        VideoInfoViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_file_list, null);
            holder = new VideoInfoViewHolder();
            holder.coverView = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.uptimeView = (TextView) convertView.findViewById(R.id.tv_up_time);
            holder.lengthView = (TextView) convertView.findViewById(R.id.tv_video_length);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_video_price);
            holder.vipIconView = (ImageView) convertView.findViewById(R.id.iv_vipprice);
            holder.vipPriceView = (TextView) convertView.findViewById(R.id.tv_video_vipprice);
            convertView.setTag(holder);
        } else {
            holder = (VideoInfoViewHolder) convertView.getTag();
        }
        // Scale type, placeholder and gray background are set before the load, so a recycled row
        // does not show the previous video's cover while the new one is loading.
        holder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        holder.coverView.setImageResource(R.drawable.default_bg);
        holder.coverView.setBackgroundColor(Color.parseColor("#e0e0e0"));
        imageLoader.displayImage(video.getBgimage(), holder.coverView, true, 0);
        holder.titleView.setText(video.getTitle());
        holder.lengthView.setText(formatDuration(video.getLength()));
        int uptime = video.getViewtimes();

        // Counts of 10000 and above are shown in 万, rounded down to one decimal. For example,
        // 12345 becomes 1.2345, then floor(12.345)/10 = 1.2, shown as "1.2万". 9999 stays "9999".
        if (uptime >= 10000) {

            double up = uptime / 10000.0;
            up = Math.floor(up * 10) / 10; // 向下拿整
            holder.uptimeView.setText(up + "万");
        } else {
            holder.uptimeView.setText(uptime + "");
        }
        holder.priceView.setText(video.getPriceText());
        // Paid videos show the VIP price. VIP users see the normal price struck through. Non-VIP
        // users get the strike flag cleared, so recycled rows lose the strike.
        if (video.getPrice() > 0) {
            holder.priceView.setTextColor(Color.parseColor("#f54343"));
            holder.vipIconView.setVisibility(View.VISIBLE);
            holder.vipPriceView.setVisibility(View.VISIBLE);
            String vipPriceText = video.getPriceTextVip();
            if (StringUtils.isNotEmpty(vipPriceText)) {
                holder.vipPriceView.setText(vipPriceText);
            } else {
                holder.vipPriceView.setText("");
            }
            if (UserSession.getInstance().isVip()) {
                // setFlags replaces all paint flags with exactly strike-through plus
                // anti-aliasing; it does not add them to the current flags.
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            holder.priceView.setTextColor(Color.parseColor("#999999"));
            // Free videos show the price in gray, with no strike, and hide both the VIP icon and
            // the VIP price.
            holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.vipIconView.setVisibility(View.GONE);
            holder.vipPriceView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Multiplies the length by 1000 and passes the result to DateUtils.formatDuration, which
     * builds the text.
     */
    private String formatDuration(long duration) {
        return DateUtils.formatDuration(duration * 1000);
    }

    /**
     * Holds the row's child views so that getView does not look them up again on recycled rows.
     */
    class VideoInfoViewHolder {
        ImageView coverView;
        TextView titleView;
        TextView uptimeView;
        TextView lengthView;
        TextView priceView;
        ImageView vipIconView;
        TextView vipPriceView;
    }
}
