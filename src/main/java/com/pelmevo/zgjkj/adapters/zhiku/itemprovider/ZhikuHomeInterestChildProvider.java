/*
 * Binds one text-first document row: a recommendation-type icon, a file-format image, read count,
 * label chips, a title whose line limit is chosen per provider instance, and a visible description
 * with the hot image hidden. convert and onClick cast the item to ZhikuSecondListBean and delegate
 * to bindItem and openDoc. When the host activity is Main, opening a document first reports a
 * click event carrying the row position, then launches the video or page viewer. The activity and
 * the title-line mode are fixed at construction and shared by every row this instance binds.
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
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.ZhikuLabelDocListActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.FileTypeIconUtils;
import com.pelmevo.zgjkj.utils.FlowLayout;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class ZhikuHomeInterestChildProvider extends BaseItemProvider {
    private Activity activity;
    /**
     * Title line mode: 0 limits the title to one line and 1 to two lines. Any other value leaves
     * the TextView's existing limit untouched.
     */
    private int titleMaxLines = 0;

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        bindItem(helper, (ZhikuSecondListBean) item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openDoc(helper, (ZhikuSecondListBean) data, position);
    }


    public ZhikuHomeInterestChildProvider(Activity activity, int titleMaxLines) {
        this.activity = activity;
        this.titleMaxLines = titleMaxLines;
    }

    public void bindItem(final BaseViewHolder helper, final ZhikuSecondListBean itemResult, int position) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // A top margin of 24dp goes only on the first row. It is reset to 0 for all others because
        // a recycled holder would otherwise keep the larger margin.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 24);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
        FileTypeIconUtils.setZkIcon((ImageView) helper.getView(R.id.zhiku_home_topic_icontype), itemResult.getDocData().getRecommentType());
        // Here the format icon fills the main image view with mode 0, while the depth-report and
        // sole rows pass mode 1 into a separate small icon view.
        FileTypeIconUtils.setFileIcon((ImageView) helper.getView(R.id.zhiku_home_topic_image), itemResult.getDocData().getDocformat(), 0);
        helper.setText(R.id.zhiku_home_topic_readCount, itemResult.getDocData().getReadCount());
        FlowLayout flowLayout = helper.getView(R.id.itemHdoclable_fl);
        // removeAllViews runs before the label check, so an item with no labels still clears chips
        // left over from a recycled holder.
        flowLayout.removeAllViews();
        flowLayout.setmVerticalSpacing(ScreenUtils.dpToPx(activity, 5));
        flowLayout.setmHorizontalSpacing(ScreenUtils.dpToPx(activity, 7));
        // Chips are built only when the label list is non-null and has at least one entry;
        // otherwise the flow layout stays empty.
        if (itemResult.getDocData() != null && itemResult.getDocData().getDocLabels() != null &&
                itemResult.getDocData().getDocLabels().size() > 0 && itemResult.getDocData().getDocLabels() != null && !itemResult.getDocData().getDocLabels().isEmpty()) {
            // Creates one chip per label, with the title as both text and tag. Its click opens the
            // document list for the label captured in that iteration.
            for (int j = 0; j < itemResult.getDocData().getDocLabels().size(); j++) {
                final ZhikuDocItemBean.LabelBean label = itemResult.getDocData().getDocLabels().get(j);
                TextView textView = new TextView(activity);
                textView.setBackgroundResource(R.drawable.zhiku_home_item_lable_bg);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setTextSize(12);
                textView.setPadding(
                        ScreenUtils.dpToPx(activity, 3),
                        ScreenUtils.dpToPx(activity, 1),
                        ScreenUtils.dpToPx(activity, 3),
                        ScreenUtils.dpToPx(activity, 2));
                textView.setText(label.getTitle());
                textView.setTag(label.getTitle());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZhikuLabelDocListActivity.start(activity, label);
                    }
                });
                flowLayout.addView(textView);
            }
        }
        TextView zhiku_home_topic_title = (TextView) helper.getView(R.id.zhiku_home_topic_title);
        zhiku_home_topic_title.setText(itemResult.getDocData().getName());
        // When titleMaxLines is 2 or more, neither branch runs, so the title keeps whatever line
        // limit the view already had.
        if (titleMaxLines == 0) { //单行
            zhiku_home_topic_title.setMaxLines(1);
        } else if (titleMaxLines == 1) { //双行
            zhiku_home_topic_title.setMaxLines(2);
        }
        // The description is shown and the hot image hidden on every bind, so a recycled view
        // never keeps the other state.
        helper.setGone(R.id.zhiku_home_topic_desc, true);
        helper.setGone(R.id.zhiku_home_topic_hotimg, false);
        helper.setText(R.id.zhiku_home_topic_desc, itemResult.getDocData().getDesc());
    }

    public void openDoc(BaseViewHolder helper, ZhikuSecondListBean dataBean, int position) {
        super.onClick(helper, dataBean, position);
        if (LoginUtils.isLogin()) {
            Intent intent = new Intent();
            int docid = 0;
            try {
                docid = Integer.parseInt(dataBean.getDocData().getDocId());
            } catch (Exception e) {
                // a non-numeric id leaves docid at 0
            }
            // The click event is reported only when the host is Main. It sends the upNew event
            // with the position as a string, so position 2 goes out as "repository_click" = "2".
            if (activity instanceof Main) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("repository_click", position + "");
                EventReporter.reportEvent(activity, EventReporter.EventNames.upNew, map);
            }
            // Format index 5 opens VideoActivity with the id under "videoid"; any other format
            // opens ImagePagerActivity with it under "docid".
            if (FileTypeIconUtils.getFileTypeIndex(dataBean.getDocData().getDocformat()) == 5) {
                intent.putExtra("videoid", docid);
                intent.setClass(activity, VideoActivity.class);
            } else {
                intent.putExtra("docid", docid);
                intent.setClass(activity, ImagePagerActivity.class);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * The adapter uses this number to route rows to this provider. It differs from the 1003, 1004
     * and 1005 of the sibling providers.
     */
    @Override
    public int viewType() {
        return 1002;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_interest_child;
    }

}
