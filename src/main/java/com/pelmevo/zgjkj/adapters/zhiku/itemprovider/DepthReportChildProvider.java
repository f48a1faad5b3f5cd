/*
 * Renders one ZhikuSecondListBean as a full-width card in a multi-type RecyclerView adapter, and
 * opens its document when tapped. The adapter calls convert to bind and onClick to react, and both
 * cast the item and pass it to bindContent or openDoc. Binding sizes the cover from the screen
 * width, loads it with Glide, fills title and description, sets the format icon, toggles the VIP
 * badge, and hides the date, read count and tag flow views. Opening parses the doc id, reports a
 * click event when the host is Main, and starts VideoActivity or ImagePagerActivity.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.widget.ImageView;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.pelmevo.zgjkj.utils.FlowLayout;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Depth Report复用数据项
 */

public class DepthReportChildProvider extends BaseItemProvider {

    /**
     * The host activity, used as Glide's context, for dp conversion, for event reporting and to
     * start the target screens.
     */
    private Activity activity;

    public DepthReportChildProvider(Activity activity) {
        this.activity = activity;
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
        // The adapter picks this provider by this number, so it must differ from every other
        // provider registered on the same adapter; TopicChildProvider uses 1007.
        return 1006;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_depthreport_child;
    }

    public void bindContent(BaseViewHolder helper, ZhikuSecondListBean dataBean, int position){
        //图
        LinearLayout viewGroup = helper.getView(R.id.viewGroup_ll);
        // The cast assumes viewGroup_ll is the item's root and sits directly in a RecyclerView;
        // any other parent makes it throw ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewGroup.getLayoutParams();
        // Both branches assign the margin because views are recycled: only the item at layout
        // position 0 gets 24dp above it, and a reused view must lose that margin.
        if (helper.getLayoutPosition() == 0){
            params.topMargin = ScreenUtils.dp2px(activity, 24);
        } else {
            params.topMargin = ScreenUtils.dp2px(activity, 0);
        }
        viewGroup.setLayoutParams(params);

        ZixunRadioImageView imageView = helper.getView(R.id.zhiku_home_topic_image);
        RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Keeps the cover at a 325:183 ratio of the width left after 50dp; on a 1080px screen at
        // density 3, (1080 - 150) * 183 / 325 gives 523px after integer division.
        int itemWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 50)) * 183 / 325;
        rllp.height = itemWidth;
        imageView.setLayoutParams(rllp);

        Glide.with(activity)
                .load(dataBean.getDocData().getImageUrl())
                .into(imageView);

        //题目
        helper.setText(R.id.zhiku_home_topic_title, dataBean.getDocData().getName());
        //描述
        helper.setText(R.id.zhiku_home_topic_desc, dataBean.getDocData().getDesc());

        FileTypeIconUtils.setFileIcon((ImageView) helper.getView(R.id.zhiku_home_topic_docformat), dataBean.getDocData().getDocformat(), 1);

        // BRVAH's setGone shows the view for true and removes it for false, so the VIP badge
        // appears only when onlyvip is non-zero.
        if (dataBean.getDocData().getOnlyvip() != 0) {
            helper.setGone(R.id.zhiku_home_topic_viptype, true);
        } else {
            helper.setGone(R.id.zhiku_home_topic_viptype, false);
        }
        FlowLayout mFlowLayout = helper.getView(R.id.flow_layout);
        // Date, read count and the tag flow layout are removed on every bind, so this card never
        // shows them.
        helper.setGone(R.id.zhiku_home_topic_datatime, false);
        helper.setGone(R.id.zhiku_home_topic_readCount, false);
        mFlowLayout.setVisibility(View.GONE);
    }

    public void openDoc(BaseViewHolder helper, ZhikuSecondListBean dataBean, int position) {
        super.onClick(helper, dataBean, position);
        // The whole open path, including the statistics event, is skipped when ClickUtils reports
        // a repeated fast click.
        if (ClickUtils.isNotFastClick()) {
            Intent intent = new Intent();

            int docId = 0;
            // A null or non-numeric doc id leaves docId at 0, and the target screen is still
            // started with 0.
            try {
                docId = Integer.parseInt(dataBean.getDocData().getDocId());
            } catch (Exception e) {
            }

            //点击统计
            if (activity instanceof Main) {
                Map<String, String> value = new HashMap<>();
                // The event value is the adapter position as text, e.g. "3" for the fourth item.
                value.put("repository_click", "" + position);
                EventReporter.reportEvent(activity, EventReporter.EventNames.depthReport, value);
            }

            // Format index 5 routes to VideoActivity under the "videoid" extra; every other index
            // goes to ImagePagerActivity under "docid".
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
