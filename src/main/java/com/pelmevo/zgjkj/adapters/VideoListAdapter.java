/*
 * Shows a video list in which each row has a cover loaded through Glide, a title, a duration, a
 * view count and a price with VIP styling. The list given to the constructor is kept by reference,
 * and setData changes that same list in place, so the caller and the adapter share it. Each row's
 * content layout carries its bean as a tag and sends taps to the click listener from the
 * constructor, which identifies the video through that tag.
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
import com.pelmevo.zgjkj.beans.FragmentVideoListBean;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.util.List;

/**
 * 知识库-视频列表
 */
public class VideoListAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader helper;
    private View.OnClickListener clickListener;
    /**
     * May be null, in which case getCount reports 0 rows; it is the caller's list, not a copy.
     */
    private List<FragmentVideoListBean> videos;

    public VideoListAdapter(Context context, List<FragmentVideoListBean> videos, View.OnClickListener clickListener) {
        this.context = context;
        this.videos = videos;
        this.clickListener = clickListener;
        helper = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        if (videos==null){
            return 0;
        }else {
            return videos.size();
        }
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
        // The bean is fetched before the holder so it can be bound whether the view is new or
        // recycled.
        FragmentVideoListBean bean = videos.get(position);

        VideoViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_file_list, null);
            holder = new VideoViewHolder();

            holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_up_time);
            holder.lengthText = (TextView) convertView.findViewById(R.id.tv_video_length);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_contentview);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_video_price);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vipprice);
            holder.vipPriceText = (TextView) convertView.findViewById(R.id.tv_video_vipprice);

            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }
        holder.contentLayout.setTag(bean);
        holder.contentLayout.setOnClickListener(clickListener);
        // The grey background shows behind the cover while the image loads and around it when
        // fitCenter leaves space.
        holder.coverImage.setBackgroundColor(Color.parseColor("#e0e0e0"));
        // Shows the placeholder while the image loads and the fallback when the URL is null.
        // dontAnimate turns off Glide's fade-in, and fitCenter scales the whole image to fit
        // inside the view.
        com.bumptech.glide.Glide.with(context)
                .load(bean.getBgimage())
                .placeholder(R.drawable.yujiazai_2)
                .fallback(R.drawable.yujiazai_2)
                .dontAnimate()
                .fitCenter()
                .into(holder.coverImage);

        holder.titleText.setText(bean.getTitle());
        holder.lengthText.setText(formatDuration(bean.getLength()));
        // Counts of 10000 and above are shown in units of 万 with one decimal, truncated rather
        // than rounded: 12345 gives 1.2345, then 12.345, floored to 12, so "1.2万", and 19999 shows
        // "1.9万". Smaller counts show as plain digits.
        int viewtimes = bean.getViewtimes();
        if(viewtimes>=10000){
            double floor = Math.floor(viewtimes / 10000.0 * 10) / 10;
            holder.timeText.setText(floor + "万");
        }else {
            holder.timeText.setText(viewtimes + "");
        }
        holder.priceText.setText(bean.getPriceText());
        // Paid videos show the price in red plus the VIP icon and VIP price, and VIP users see the
        // normal price struck through. An empty VIP price text clears the VIP price view.
        if (bean.getPrice()>0){
            holder.priceText.setTextColor(Color.parseColor("#f54343"));
            holder.vipIcon.setVisibility(View.VISIBLE);
            holder.vipPriceText.setVisibility(View.VISIBLE);
            String priceTextVip = bean.getPriceTextVip();
            holder.vipPriceText.setText(StringUtils.isNotEmpty(priceTextVip) ? priceTextVip : "");
            if (UserSession.getInstance().isVip()){
                // setFlags replaces all of the paint's flags with strike-through plus
                // anti-aliasing, whereas the other branches only clear the strike-through bit.
                holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
            }else {
                holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }else {
            // Free videos clear the strike-through, use grey text and hide both VIP views,
            // resetting anything a recycled paid row left.
            holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceText.setTextColor(Color.parseColor("#999999"));
            holder.vipIcon.setVisibility(View.GONE);
            holder.vipPriceText.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setData(List<FragmentVideoListBean> dataList, boolean add) {
        if(dataList!=null){
            if (add){
                videos.addAll(dataList);
            }else {
                videos.clear();
                videos.addAll(dataList);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * 秒数转换成时长文本
     */
    private String formatDuration(int time) {
        long ms = Long.valueOf(time * 1000);
        return DateUtils.formatDuration(ms);
    }

    class VideoViewHolder {
        ImageView coverImage;
        TextView titleText;
        TextView timeText;
        TextView lengthText;
        TextView priceText;
        ImageView vipIcon;
        TextView vipPriceText;
        LinearLayout contentLayout;
    }
}
