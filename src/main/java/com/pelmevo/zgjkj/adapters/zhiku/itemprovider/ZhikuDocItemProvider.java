/*
 * Binds a document row and opens the document when tapped. bindItem sets the first-row margin, the
 * type and format icons, the read count, the title and the hot badge. It also rebuilds a
 * FlowLayout of label chips, each opening ZhikuLabelDocListActivity for its label. handleClick
 * parses the document id and starts VideoActivity or ImagePagerActivity depending on the file-type
 * index of its format. The adapter picks this provider by viewType 1001 with layout
 * item_zhiku_home_interest_child.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.ZhikuLabelDocListActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.FileTypeIconUtils;
import com.pelmevo.zgjkj.utils.FlowLayout;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class ZhikuDocItemProvider extends BaseItemProvider {
    private Activity activity;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindItem(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleClick(helper, (ZhikuSecondListBean) data, position);
    }

    public ZhikuDocItemProvider(Activity activity) {
        this.activity = activity;
    }

    public void bindItem(BaseViewHolder holder, final ZhikuSecondListBean bean, int position) {

        LinearLayout linContainer = (LinearLayout) holder.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linContainer.getLayoutParams();
        // Only layout position 0 gets a 24dp top margin. Every other row is reset to 0, so a
        // recycled first row does not keep its margin.
        if (holder.getLayoutPosition() == 0) {
            lp.topMargin = ScreenUtils.dpToPx(activity, 24);
        } else {
            lp.topMargin = ScreenUtils.dpToPx(activity, 0);
        }
        linContainer.setLayoutParams(lp);

        //icon
        FileTypeIconUtils.setZkIcon((ImageView) holder.getView(R.id.zhiku_home_topic_icontype), bean.getDocData().getRecommentType());
        FileTypeIconUtils.setFileIcon((ImageView) holder.getView(R.id.zhiku_home_topic_image), bean.getDocData().getDocformat(), 0);
        //阅读量
        holder.setText(R.id.zhiku_home_topic_readCount, bean.getDocData().getReadCount());
        //标签动态添加
        FlowLayout viewGroup = (FlowLayout) holder.getView(R.id.viewGroup_fl);
        // Old chips are removed first, so a recycled row shows only this document's labels. The
        // spacing is reapplied on every bind.
        viewGroup.removeAllViews();
        viewGroup.setmVerticalSpacing(ScreenUtils.dpToPx(activity, 5));
        viewGroup.setmHorizontalSpacing(ScreenUtils.dpToPx(activity, 7));
        // Each label becomes one 12sp grey TextView chip with the label background, its title as
        // both text and tag. An empty label list leaves the FlowLayout empty.
        for (int i = 0; i < bean.getDocData().getDocLabels().size(); i++) {
            final ZhikuDocItemBean.LabelBean label = bean.getDocData().getDocLabels().get(i);
            TextView lableView = new TextView(activity);
            lableView.setBackgroundResource(R.drawable.zhiku_home_item_lable_bg);
            lableView.setTextColor(Color.parseColor("#999999"));
            lableView.setTextSize(12);
            lableView.setPadding(ScreenUtils.dpToPx(activity, 3), ScreenUtils.dpToPx(activity, 1), ScreenUtils.dpToPx(activity, 3), ScreenUtils.dpToPx(activity, 2));
            lableView.setText(label.getTitle());
            lableView.setTag(label.getTitle());
            //事件
            lableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own label, so every chip opens the list for that
                    // label.
                    ZhikuLabelDocListActivity.start(activity, label);
                }
            });
            viewGroup.addView(lableView);
        }

        TextView infoTextView = (TextView) holder.getView(R.id.zhiku_home_topic_title);
        infoTextView.setText(bean.getDocData().getName());
        infoTextView.setMaxLines(2);

        // setGone(id, false) hides a view and true shows it, so the description is always hidden
        // in this row.
        holder.setGone(R.id.zhiku_home_topic_desc, false);
        holder.setGone(R.id.zhiku_home_topic_hotimg, true);
        // A hotValue of 0 hides the badge, and 1 to 5 show it with icon_hot1 to icon_hot5. Any
        // other value leaves the badge visible with whatever image the view already had.
        if (bean.getDocData().getHotValue() == 0) {
            holder.setGone(R.id.zhiku_home_topic_hotimg, false);
        } else {
            holder.setGone(R.id.zhiku_home_topic_hotimg, true);
            if (bean.getDocData().getHotValue() == 1) {
                holder.setImageResource(R.id.zhiku_home_topic_hotimg, R.drawable.icon_hot1);
            } else if (bean.getDocData().getHotValue() == 2) {
                holder.setImageResource(R.id.zhiku_home_topic_hotimg, R.drawable.icon_hot2);
            } else if (bean.getDocData().getHotValue() == 3) {
                holder.setImageResource(R.id.zhiku_home_topic_hotimg, R.drawable.icon_hot3);
            } else if (bean.getDocData().getHotValue() == 4) {
                holder.setImageResource(R.id.zhiku_home_topic_hotimg, R.drawable.icon_hot4);
            } else if (bean.getDocData().getHotValue() == 5) {
                holder.setImageResource(R.id.zhiku_home_topic_hotimg, R.drawable.icon_hot5);
            }
        }
        holder.setText(R.id.zhiku_home_topic_readCount, bean.getDocData().getReadCount());

    }

    public void handleClick(BaseViewHolder holder, ZhikuSecondListBean data, final int position) {
        super.onClick(holder, data, position);
        // Document clicks use their own gate, canHandleDocClick, instead of canHandleClick.
        if (!LoginUtils.canHandleDocClick()) {
            return;
        }
        Intent intent = new Intent();
        int docid = 0;
        // A docId that is null or not a valid integer leaves docid at 0, and that 0 is still sent
        // to the next screen.
        try {
            docid = Integer.parseInt(data.getDocData().getDocId());
        } catch (Exception e) {
        }
        int type = FileTypeIconUtils.getFileTypeIndex(data.getDocData().getDocformat());
        // File-type index 5 starts VideoActivity with the id under videoid. Every other index
        // starts ImagePagerActivity with it under docid.
        if (type == 5) {
            intent.putExtra("videoid", docid);
            intent.setClass(activity, VideoActivity.class);
        } else {
            intent.putExtra("docid", docid);
            intent.setClass(activity, ImagePagerActivity.class);
        }

        activity.startActivity(intent);
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_interest_child;
    }

    @Override
    public int viewType() {
        return 1001;
    }
}
