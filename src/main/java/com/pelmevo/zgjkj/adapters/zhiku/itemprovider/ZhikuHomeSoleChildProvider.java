/*
 * Binds a single-recommendation document row: a file-format badge, a recommendation-type icon, a
 * cover loaded with Glide, title, read count and label chips, with the description hidden. convert
 * and onClick cast the item to ZhikuSecondListBean and delegate to bindItem and openDoc. When the
 * host is Main, openDoc reports an onlyRecommend click event before launching the viewer. Unlike
 * the depth-report row, the cover's size is not set in code.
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

import com.bumptech.glide.Glide;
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

public class ZhikuHomeSoleChildProvider extends BaseItemProvider {
    private Activity activity;

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        bindItem(helper, (ZhikuSecondListBean) item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openDoc(helper, (ZhikuSecondListBean) data, position);
    }


    public ZhikuHomeSoleChildProvider(Activity activity) {
        this.activity = activity;
    }

    public void bindItem(final BaseViewHolder helper, final ZhikuSecondListBean itemResult, int position) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // Only the first row gets the 24dp top margin. The explicit 0 for other rows stops a
        // recycled holder from keeping it.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 24);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
        FileTypeIconUtils.setFileIcon((ImageView) helper.getView(R.id.zhiku_home_topic_docformat), itemResult.getDocData().getDocformat(), 1);
        FileTypeIconUtils.setZkIcon((ImageView) helper.getView(R.id.zhiku_home_topic_icontype), itemResult.getDocData().getRecommentType());
        // Glide shows the placeholder while loading and the fallback when the image URL is null.
        Glide.with(activity).load(itemResult.getDocData().getImageUrl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into((ImageView) helper.getView(R.id.zhiku_home_topic_image));
        helper.setText(R.id.zhiku_home_topic_title, itemResult.getDocData().getName());
        // setGone with false removes the description view from this row's layout.
        helper.setGone(R.id.zhiku_home_topic_desc, false);
        helper.setText(R.id.zhiku_home_topic_readCount, itemResult.getDocData().getReadCount());
        FlowLayout flowLayout = helper.getView(R.id.itemHdoclable_fl);
        // Old chips are removed before new ones are added, because the holder may have shown
        // another item's labels.
        flowLayout.removeAllViews();
        flowLayout.setmVerticalSpacing(ScreenUtils.dpToPx(activity, 5));
        flowLayout.setmHorizontalSpacing(ScreenUtils.dpToPx(activity, 7));
        // The null check sits in the loop condition and is re-evaluated on each pass, so a null
        // label list skips the loop and leaves no chips.
        for (int j = 0; itemResult.getDocData().getDocLabels() != null && j < itemResult.getDocData().getDocLabels().size(); j++) {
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
            // Each listener captures its own final label, so tapping a chip opens that label's
            // document list.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhikuLabelDocListActivity.start(activity, label);
                }
            });
            flowLayout.addView(textView);
        }
    }

    /**
     * After the base click handling, nothing further happens unless the user is logged in.
     */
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
            // Only a Main host reports the click. It sends onlyRecommend with the row position as
            // a string under "repository_click".
            if (activity instanceof Main) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("repository_click", position + "");
                EventReporter.reportEvent(activity, EventReporter.EventNames.onlyRecommend, map);
            }
            // Format index 5 goes to VideoActivity under "videoid"; every other format goes to
            // ImagePagerActivity under "docid".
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
     * The adapter selects this provider for rows of type 1003, a value distinct from the other
     * providers' 1002, 1004 and 1005.
     */
    @Override
    public int viewType() {
        return 1003;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_sole_child;
    }

}
