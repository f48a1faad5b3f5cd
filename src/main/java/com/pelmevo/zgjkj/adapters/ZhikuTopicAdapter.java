/*
 * RecyclerView adapter for a list of related files, each row showing type icons, a read count,
 * clickable label chips, a title and a hot-level image. onBindViewHolder records the bound adapter
 * position in the shared currentPosition field and passes it to TopicViewHolder.bindData, and the
 * holder constructor reads the same field to give a new row an initial top margin. The first row
 * gets extra top space. Tapping a row opens the video screen when the file's format maps to type
 * index 5, otherwise the image pager, passing the file id parsed as an int.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.ZhikuLabelDocListActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean;
import com.pelmevo.zgjkj.utils.FileTypeIconUtils;
import com.pelmevo.zgjkj.utils.FlowLayout;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

/**
 * 专题
 */
public class ZhikuTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Shared between onBindViewHolder, which writes it, and the holder constructor, which reads
     * it.
     */
    private int currentPosition;
    private List<CollegeMainBean.CollegeMainListBean.RelateFiles> relateFiles;

    public ZhikuTopicAdapter(Context context, List<CollegeMainBean.CollegeMainListBean.RelateFiles> relateFiles, int type) {
        this.context = context;
        this.relateFiles = relateFiles;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the root view RecyclerView layout
        // params, which the holder casts when setting margins.
        return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zhiku_home_interest_child, parent, false));
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        private ImageView typeIcon;

        private ImageView coverImage;

        private TextView readCountView;

        private FlowLayout labelLayout;

        private TextView titleView;

        private TextView descView;

        private ImageView hotImage;

        private LinearLayout viewGroup;

        /**
         * Written by bindData and read by the click listener built in the constructor, so a tap
         * always acts on the file currently bound to this holder.
         */
        private CollegeMainBean.CollegeMainListBean.RelateFiles relateFile;

        public TopicViewHolder(View itemView) {
            super(itemView);

            viewGroup = itemView.findViewById(R.id.viewGroup_ll);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewGroup.getLayoutParams();
            // An initial margin is set when the holder is created, from whatever position was
            // bound last. bindData sets it again for the position actually bound.
            if (currentPosition == 0) {
                params.topMargin = ScreenUtils.dpToPx(context, 24);
            } else {
                params.topMargin = ScreenUtils.dpToPx(context, 0);
            }
            viewGroup.setLayoutParams(params);

            typeIcon = itemView.findViewById(R.id.zhiku_home_topic_icontype);
            coverImage = itemView.findViewById(R.id.zhiku_home_topic_image);
            readCountView = itemView.findViewById(R.id.zhiku_home_topic_readCount);
            labelLayout = itemView.findViewById(R.id.zhiku_record_item_lable);
            titleView = itemView.findViewById(R.id.zhiku_home_topic_title);
            descView = itemView.findViewById(R.id.zhiku_home_topic_desc);
            hotImage = itemView.findViewById(R.id.zhiku_home_topic_hotimg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.isClickAllowed()) {
                        return;
                    }
                    Intent intent = new Intent();
                    int docid;
                    try {
                        // A missing or non-numeric id falls back to 0, e.g. "abc" gives 0.
                        docid = Integer.parseInt(relateFile.getDocId());
                    } catch (Exception e) {
                        docid = 0;
                    }

                    // Type index 5 sends the id as "videoid" to VideoActivity; every other index
                    // sends it as "docid" to ImagePagerActivity.
                    if (FileTypeIconUtils.getFileTypeIndex(relateFile.getDocformat())
                            == 5) {
                        intent.putExtra("videoid", docid);
                        intent.setClass(context, VideoActivity.class);
                    } else {
                        intent.putExtra("docid", docid);
                        intent.setClass(context, ImagePagerActivity.class);
                    }

                    context.startActivity(intent);
                }
            });
        }


        /**
         * 绑定数据
         */
        @SuppressLint("SetTextI18n")
        public void bindData(CollegeMainBean.CollegeMainListBean.RelateFiles relateFiles, int position, int count) {
            this.relateFile = relateFiles;

            RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) viewGroup.getLayoutParams();
            // Only position 0 gets a 24 dp top margin; other positions are reset to 0 because a
            // recycled holder may have been at position 0.
            itemParams.topMargin = ScreenUtils.dpToPx(context, position == 0 ? 24 : 0);
            viewGroup.setLayoutParams(itemParams);

            FileTypeIconUtils.setZkIcon(typeIcon, relateFile.getRecommentType());
            FileTypeIconUtils.setFileIcon(coverImage, relateFile.getDocformat(), 0);
            readCountView.setText(relateFile.getReadCount());
            // Chips from the previous binding are removed before new ones are added, so recycled
            // rows do not pile up labels.
            labelLayout.removeAllViews();
            labelLayout.setmVerticalSpacing(ScreenUtils.dpToPx(context, 5));
            labelLayout.setmHorizontalSpacing(ScreenUtils.dpToPx(context, 7));
            for (int i = 0; i < relateFile.getDocLabels().size(); i++) {
                // Each element is cast to LabelBean; its chip carries the title as a tag and, when
                // tapped, opens the list of documents for that label.
                ZhikuDocItemBean.LabelBean label = (ZhikuDocItemBean.LabelBean) relateFile.getDocLabels().get(i);
                TextView textView = new TextView(context);
                textView.setBackgroundResource(R.drawable.zhiku_home_item_lable_bg);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setTextSize(12);
                textView.setPadding(ScreenUtils.dpToPx(context, 3), ScreenUtils.dpToPx(context, 1), ScreenUtils.dpToPx(context, 3), ScreenUtils.dpToPx(context, 2));
                textView.setText(label.getTitle());
                textView.setTag(label.getTitle());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZhikuLabelDocListActivity.start(context, label);
                    }
                });
                labelLayout.addView(textView);
            }
            titleView.setText(relateFile.getName());
            titleView.setMaxLines(2);

            descView.setVisibility(View.GONE);

            hotImage.setVisibility(View.VISIBLE);
            // Hot value 0 hides the image and 1 to 5 pick the matching icon; any other value
            // leaves the image visible with whatever drawable it last had.
            if (relateFile.getHotValue() == 0) {
                hotImage.setVisibility(View.GONE);
            } else {
                hotImage.setVisibility(View.VISIBLE);
                if (relateFile.getHotValue() == 1) {
                    hotImage.setImageResource(R.drawable.icon_hot1);
                } else if (relateFile.getHotValue() == 2) {
                    hotImage.setImageResource(R.drawable.icon_hot2);
                } else if (relateFile.getHotValue() == 3) {
                    hotImage.setImageResource(R.drawable.icon_hot3);
                } else if (relateFile.getHotValue() == 4) {
                    hotImage.setImageResource(R.drawable.icon_hot4);
                } else if (relateFile.getHotValue() == 5) {
                    hotImage.setImageResource(R.drawable.icon_hot5);
                }
            }

            readCountView.setText(this.relateFile.getReadCount());

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
        // The adapter position is stored before binding so holders created later start with a
        // margin that matches.
        this.currentPosition = topicViewHolder.getAdapterPosition();
        topicViewHolder.bindData(relateFiles.get(position), currentPosition, relateFiles.size());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return relateFiles == null ? 0 : relateFiles.size();
    }
}
