/*
 * Binds one document row of a multi-type RecyclerView adapter: a wide cover image sized from the
 * screen width, the title, description, file-format icon, a VIP badge and a row of clickable label
 * chips. Tapping the row opens the document. The adapter calls convert to fill a recycled view
 * holder and onClick when the row is tapped; both cast the item to ZhikuSecondListBean and hand it
 * to bindItem and openDoc. The activity given to the constructor is used for every dp conversion,
 * image load and screen launch, and also fixes contentWidth, which sets the cover height.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class ZhikuHomeDepthReportChildProvider extends BaseItemProvider {
    private Activity activity;
    /**
     * Width in pixels used to size the cover image: the screen width minus 50dp. It is computed
     * once in the constructor and not recalculated on later binds.
     */
    private int contentWidth = 0;

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        bindItem(helper, (ZhikuSecondListBean) item, position);
    }


    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openDoc(helper, (ZhikuSecondListBean) data, position);
    }

    public ZhikuHomeDepthReportChildProvider(Activity activity) {
        this.activity = activity;
        contentWidth =      ScreenUtils.getScreenWidth( activity ) - ScreenUtils.dpToPx(activity, 50);
    }

    public void bindItem(final BaseViewHolder helper, final ZhikuSecondListBean itemResult, int position) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // The first row gets a 24dp top margin and every other row 0. The else branch is needed
        // because holders are recycled, so a view once bound at position 0 would otherwise keep
        // the larger margin.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 24);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
        ZixunRadioImageView imageView = (ZixunRadioImageView) helper.getView(R.id.zhiku_home_topic_image);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Keeps the cover at a 325:183 width-to-height ratio. Multiplying before dividing keeps
        // precision: with contentWidth 930, 930 * 183 = 170190, and 170190 / 325 truncates to 523.
        lp.height = contentWidth * 183 / 325;
        imageView.setLayoutParams(lp);
        Glide.with(activity).load(itemResult.getDocData().getImageUrl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into((ImageView) helper.getView(R.id.zhiku_home_topic_image));
        helper.setText(R.id.zhiku_home_topic_title, itemResult.getDocData().getName());
        helper.setText(R.id.zhiku_home_topic_desc, itemResult.getDocData().getDesc());
        FileTypeIconUtils.setFileIcon((ImageView) helper.getView(R.id.zhiku_home_topic_docformat), itemResult.getDocData().getDocformat(), 1);
        // In this library setGone takes the visibility, so true shows the view and false removes
        // it. The VIP badge therefore appears only when getOnlyvip is non-zero.
        if (itemResult.getDocData().getOnlyvip() == 0) {
            helper.setGone(R.id.zhiku_home_topic_viptype, false);
        } else {
            helper.setGone(R.id.zhiku_home_topic_viptype, true);
        }
        FlowLayout flowLayout = helper.getView(R.id.itemHdoclable_fl);
        // Date and read count are made visible on every row of this type before their text is set.
        helper.setGone(R.id.zhiku_home_topic_datatime, true);
        helper.setText(R.id.zhiku_home_topic_datatime, itemResult.getDocData().getDate());
        helper.setGone(R.id.zhiku_home_topic_readCount, true);
        helper.setText(R.id.zhiku_home_topic_readCount, itemResult.getDocData().getReadCount());
        flowLayout.setVisibility(View.VISIBLE);
        // Clearing first is required because the FlowLayout belongs to a recycled holder. Without
        // it, an earlier item's chips would stay and the new ones would be appended after them.
        flowLayout.removeAllViews();
        flowLayout.setmVerticalSpacing(ScreenUtils.dpToPx(activity, 5));
        flowLayout.setmHorizontalSpacing(ScreenUtils.dpToPx(activity, 7));
        // Builds one chip per label, in list order. Each chip carries the label title as both text
        // and tag. Its listener captures its own final label, so a click opens the document list
        // for that label.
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

    /**
     * Runs the base provider's click handling first, then does nothing more unless the user is
     * logged in.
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
            // A format index of 5 sends the parsed id to VideoActivity under "videoid". Any other
            // format sends the same number to ImagePagerActivity under "docid".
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
     * The adapter picks the provider for a row by this number, so it stays distinct from the 1002,
     * 1003 and 1005 used by the sibling providers.
     */
    @Override
    public int viewType() {
        return 1004;
    }


    @Override
    public int layout() {
        return R.layout.item_zhiku_home_depthreport_child;
    }


}
