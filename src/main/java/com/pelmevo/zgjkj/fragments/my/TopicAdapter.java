/*
 * Fills a RecyclerView with topics, one row each, showing a cover image, title, summary, read
 * count and a fixed "已关注" label, and passes a tapped row's TopicBean to an optional
 * ResultCallback. setTopics swaps in a new list and redraws every row, while onCreateViewHolder
 * and onBindViewHolder hand off to createHolder and bindHolder.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.usercenter.TopicBean;
import com.pelmevo.zgjkj.interfaces.ResultCallback;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setTopics is called. setTopics keeps the
     * caller's list itself, so the caller's later changes show up on the next notify.
     */
    private List<TopicBean> topics = new ArrayList<>();
    /**
     * When this is null, taps on a row do nothing.
     */
    private ResultCallback<TopicBean> itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NotNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NotNull
    public TopicViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_layout, parent, false);
        return new TopicViewHolder(itemView);
    }

    /**
     * Reads the item at the holder's adapter position rather than the position passed in, and
     * returns at once while the list is empty.
     */
    public void bindHolder(@NonNull TopicViewHolder holder, int position) {
        if (topics.size() == 0){
            return;
        }
        int adapterPosition = holder.getAdapterPosition();
        TopicBean topic = topics.get(adapterPosition);
        // The placeholder shows while the image loads, and the fallback shows when getLitPic
        // returns null.
        Glide.with(holder.coverImage.getContext())
                .load(topic.getLitPic())
                .placeholder(R.drawable.yujiazai_2)
                .fallback(R.drawable.yujiazai_2)
                .centerCrop().dontAnimate()
                .priority(Priority.HIGH)
                .into(holder.coverImage);
        holder.titleView.setText(topic.getTitle());
        holder.summaryView.setText(topic.getSummary());
        // If getClick returns a number, MessageFormat formats it with locale digit grouping, so
        // 12345 shows as "12,345阅读" in an English locale.
        holder.readCountView.setText(MessageFormat.format("{0}阅读", topic.getClick()));
        // Holders are recycled, so the label's background, text and color are all reset on every
        // bind; every row reads as followed.
        holder.followStatusView.setBackground(null);
        holder.followStatusView.setText("已关注");
        holder.followStatusView.setTextColor(ContextCompat.getColor(holder.followStatusView.getContext(), R.color.colorCCCCCC));
        // Each bind sets a new listener that captures this row's topic, replacing the one left on
        // a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onResult(topic);
                }
            }
        });
    }

    public void setTopics(List<TopicBean> topics) {
        this.topics = topics;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public void setOnItemClickListener(ResultCallback<TopicBean> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Looks up each row's child views once when the row is inflated, so binding does not search
     * the view tree again.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder{
        private final ZixunRadioImageView coverImage;
        private final TextView titleView;
        private final TextView summaryView;
        private final TextView followStatusView;
        private final TextView readCountView;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage =  itemView.findViewById(R.id.image_topic_cover);
            titleView =  itemView.findViewById(R.id.tv_topic_title);
            summaryView =  itemView.findViewById(R.id.tv_topic_desc);
            followStatusView =  itemView.findViewById(R.id.tv_follow_topic_status);
            readCountView =  itemView.findViewById(R.id.tv_topic_read_num);
        }
    }
}
