/*
 * Lists the videos of a video area as rows with cover, title, length, view count and a price that
 * depends on VIP status. The adapter starts empty and grows only through addVideos, which appends
 * a page and refreshes the list. Row clicks are not handled through the list. Instead, each row's
 * content view carries its video as a tag and uses the click listener given to the constructor,
 * which can read the video back from that tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.VideoAreaBean;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频专区列表适配器
 */
public class VideoListAdapter2 extends BaseAdapter {
    /**
     * Starts empty and is only ever appended to; nothing in this adapter removes items.
     */
    private ArrayList<VideoAreaBean.DatasBean.VideosBean> videos = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;
    private ImageLoader imageLoader;

    public VideoListAdapter2(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return videos == null ? 0 : videos.size();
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
        VideoAreaBean.DatasBean.VideosBean video = videos.get(position);
        VideoItemViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_file_list, null);
            holder = new VideoItemViewHolder();
            holder.coverView = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.uptimeView = (TextView) convertView.findViewById(R.id.tv_up_time);
            holder.lengthView = (TextView) convertView.findViewById(R.id.tv_video_length);
            holder.contentView = (LinearLayout) convertView.findViewById(R.id.ll_contentview);
            convertView.setTag(holder);
        } else {
            holder = (VideoItemViewHolder) convertView.getTag();
        }

        // Tag and listener are set on every bind, so a recycled row always hands the listener the
        // video it is currently showing.
        holder.contentView.setTag(video);
        holder.contentView.setOnClickListener(clickListener);

        // The placeholder is reset before loading, so a recycled row does not briefly show the
        // cover of the video it displayed before.
        holder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        holder.coverView.setImageResource(R.drawable.default_bg);
        holder.coverView.setBackgroundColor(Color.parseColor("#e0e0e0"));
        imageLoader.displayImage(video.getBgimage(), holder.coverView, true, 0);
        holder.titleView.setText(video.getTitle());
        // These three views are looked up on every bind rather than when the row is inflated. They
        // have to be assigned before the price block below uses them.
        holder.priceView = (TextView) convertView.findViewById(R.id.tv_video_price);
        holder.vipIconView = (ImageView) convertView.findViewById(R.id.iv_vipprice);
        holder.vipPriceView = (TextView) convertView.findViewById(R.id.tv_video_vipprice);

        holder.lengthView.setText(formatDuration(video.getLength()));
        int times = video.getViewtimes();
        // Counts from 10000 up are shown in 万, rounded down to one decimal. For example, 25678
        // becomes 2.5678, then floor(25.678)/10 = 2.5, shown as "2.5万".
        if (times >= 10000) {
            double uptime = times / 10000.0;
            uptime = Math.floor(uptime * 10) / 10; // 向下拿整
            holder.uptimeView.setText(uptime + "万");
        } else {
            holder.uptimeView.setText("" + times);
        }
        holder.priceView.setText(video.getPriceText());
        // A paid video shows the red price and the VIP price. For VIP users the normal price is
        // struck through. The strike flag is cleared otherwise, so a recycled row drops the strike.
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
                // setFlags replaces every paint flag with just strike-through and anti-aliasing.
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceView.setTextColor(Color.parseColor("#999999"));
            holder.vipIconView.setVisibility(View.GONE);
            holder.vipPriceView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A null page adds nothing but still refreshes the list.
     */
    public void addVideos(List<VideoAreaBean.DatasBean.VideosBean> videos) {
        if (null != videos) {
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
    }

    /**
     * Turns a length in seconds into minutes and zero-padded seconds. For example, 125 gives
     * "2:05", and 3600 gives "60:00" because hours are not split out. Adding 0.5f and casting back
     * leaves a non-negative int unchanged.
     */
    private String formatDuration(int duration) {
        int length = (int) (duration + 0.5f);
        int minute = length / 60;
        int second = length % 60;

        return String.format("%1$d:%2$02d", minute, second);
    }

    class VideoItemViewHolder {
        ImageView coverView;
        TextView titleView;
        TextView uptimeView;
        TextView lengthView;
        TextView priceView;
        ImageView vipIconView;
        TextView vipPriceView;
        LinearLayout contentView;
    }
}
