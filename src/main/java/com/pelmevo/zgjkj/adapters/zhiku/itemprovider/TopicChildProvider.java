/*
 * Renders one ZhikuSecondListBean as a cell of a two-column grid, and opens its document when
 * tapped. The constructor measures gaps and cell size once from the screen width, and bindContent
 * reuses those fields on every bind. Binding sets the row margin and column padding from the
 * layout position, sizes and loads the cover with a placeholder, fills title, description and read
 * count, and sets the format and recommendation icons. onClick delegates to openDoc, which takes
 * the same path as the depth-report card but reports the qualityPpt event.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ClickUtils;
import com.pelmevo.zgjkj.utils.FileTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.EventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 专题子项数据显示
 */

public class TopicChildProvider extends BaseItemProvider {

    private Activity activity;

    /**
     * Inner and outer horizontal padding in pixels, set in the constructor from 5dp and 15dp; the
     * trailing numbers are those dp sizes.
     */
    int smallGap = 0;// 5
    int largeGap = 0;// 15
    int itemWidth = 0;
    int itemHeight = 0;
    /**
     * Top margin for the first grid row; nothing in this class assigns it after its initial 0.
     */
    int topMargin = 0;

    public TopicChildProvider(Activity activity) {
        this.activity = activity;

        smallGap = ScreenUtils.dp2px(activity, 5f);
        largeGap = ScreenUtils.dp2px(activity, 15f);
        // Two cells share the width left after 60dp; at 1080px and density 3 that is (1080 - 180)
        // / 2 = 450px, and the height is 450 * 88 / 157 = 252px.
        itemWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 60)) / 2;
        itemHeight = (itemWidth * 88) / 157;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        ZhikuSecondListBean dataBean = (ZhikuSecondListBean) data;
        bindContent(helper, dataBean, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        ZhikuSecondListBean dataBean = (ZhikuSecondListBean) data;
        openDoc(helper, dataBean, position);
    }

    @Override
    public int viewType() {
        return 1007;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_topic_child;
    }

    public void bindContent(BaseViewHolder helper, ZhikuSecondListBean dataBean, int position){
        //图
        LinearLayout viewGroup = helper.getView(R.id.viewGroup_ll);
        // Requires the item root to be laid out by a GridLayoutManager; another layout manager's
        // params make the cast throw.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) viewGroup.getLayoutParams();
        // Positions 0 and 1 form the first row of two columns; every other cell has its margin set
        // to 0, so recycled views don't keep it.
        if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1){
            params.topMargin = topMargin;
        } else {
            params.topMargin = 0;
        }
        viewGroup.setLayoutParams(params);

        // Even positions are the left column, with 15dp outside and 5dp toward the middle; odd
        // positions mirror this, so adjacent cells are 10dp apart and both screen edges get 15dp.
        if (helper.getLayoutPosition() % 2 == 0) {
            viewGroup.setPadding(largeGap, 0, smallGap, 0);
        } else {
            viewGroup.setPadding(smallGap, 0, largeGap, 0);
        }

        ImageView imageView = helper.getView(R.id.zhiku_home_topic_image);
        RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Only the height is overridden, and it was computed once, so every cell gets the same
        // pixel height.
        rllp.height = itemHeight;
        imageView.setLayoutParams(rllp);

        // The placeholder shows while loading, and Glide shows the fallback when the URL is null.
        Glide.with(activity)
                .load(dataBean.getDocData().getImageUrl())
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .into((ImageView) helper.getView(R.id.zhiku_home_topic_image));

        //题目
        helper.setText(R.id.zhiku_home_topic_title, dataBean.getDocData().getName());
        //描述
        helper.setText(R.id.zhiku_home_topic_desc, dataBean.getDocData().getDesc());
        //阅读次数
        helper.setText(R.id.zhiku_home_topic_readCount, dataBean.getDocData().getReadCount());

        FileTypeIconUtils.setFileIcon((ImageView) helper.getView(R.id.zhiku_home_topic_docformat), dataBean.getDocData().getDocformat(), 1);
        // This icon is chosen from the recommendation type rather than the document format.
        FileTypeIconUtils.setZkIcon((ImageView) helper.getView(R.id.zhiku_home_topic_icontype), dataBean.getDocData().getRecommentType());
    }

    public void openDoc(BaseViewHolder helper, ZhikuSecondListBean dataBean, int position) {
        super.onClick(helper, dataBean, position);
        if (ClickUtils.isNotFastClick()) {
            Intent intent = new Intent();

            int docId = 0;
            try {
                // A null or non-numeric doc id is swallowed, and the target screen receives 0.
                docId = Integer.parseInt(dataBean.getDocData().getDocId());
            } catch (Exception e) {
            }

            //点击统计
            if (activity instanceof Main) {
                Map<String, String> value = new HashMap<>();
                value.put("repository_click", "" + position);
                // Same click statistics as the depth-report card, but under the qualityPpt event
                // name, keyed by position text.
                EventReporter.reportEvent(activity, EventReporter.EventNames.qualityPpt, value);
            }

            // Format index 5 opens VideoActivity with "videoid"; all others open
            // ImagePagerActivity with "docid".
            if (FileTypeIconUtils.getFileTypeIndex(dataBean.getDocData().getDocformat()) == 5) {
                intent.putExtra("videoid", docId);
                intent.setClass(activity, VideoActivity.class);
            } else {
                intent.putExtra("docid", docId);
                intent.setClass(activity, ImagePagerActivity.class);
            }

            activity.startActivity(intent);
        }
    }
}
