/*
 * Binds knowledge-topic cards and, on a tap, opens the knowledge list for the card's video. The
 * constructor fixes card width at half of the screen width minus 45dp and derives the cover height
 * from it. bindKnowledgeItem applies these sizes and the edge paddings, then fills the image,
 * title, description and length. onKnowledgeClick launches the list screen.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.KnowledgeListActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class KnowledgeTopicProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    /**
     * Set to 7.5dp and 15dp in pixels; the 7.5dp inner paddings of two neighbouring cards add up
     * to the 15dp used at the outer edges.
     */
    int smallPadding = 0;
    int largePadding = 0;

    int itemWidth = 0;
    int itemHeight = 0;


    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindKnowledgeItem(helper, (ZhikuSecondListBean) data, position);

    }


    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        onKnowledgeClick(helper, (ZhikuSecondListBean) data, position);
    }


    public KnowledgeTopicProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        smallPadding = ScreenUtils.dpToPx(activity, 7.5f);
        largePadding = ScreenUtils.dpToPx(activity, 15.0f);

        // Integer math, e.g. 1080px at density 3: (1080 - 135) / 2 = 472.
        itemWidth = ((ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 45f)) / 2);
        // Multiplying before dividing keeps precision in int math: 472 * 84 / 161 = 246.
        itemHeight = itemWidth * 84 / 161;
    }


    public void bindKnowledgeItem(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        LinearLayout viewGroup_ll = helper.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) viewGroup_ll.getLayoutParams();
        linearParams.width = itemWidth;
        viewGroup_ll.setLayoutParams(linearParams);
        // The first and last positions get the 15dp edge on their outer side; with only one item,
        // just the first branch applies.
        if (helper.getLayoutPosition() == 0) {
            viewGroup_ll.setPadding(largePadding, 0, smallPadding, 0);
        } else if (helper.getLayoutPosition() == adapter.getData().size() - 1) {
            viewGroup_ll.setPadding(smallPadding, 0, largePadding, 0);
        } else {
            viewGroup_ll.setPadding(smallPadding, 0, smallPadding, 0);
        }

        ZixunRadioImageView image = helper.getView(R.id.zhiku_home_topic_image);
        // The cast requires the cover's parent in this layout to be a RelativeLayout.
        RelativeLayout.LayoutParams linear = (RelativeLayout.LayoutParams) image.getLayoutParams();
        linear.height = itemHeight;
        image.setLayoutParams(linear);

        com.bumptech.glide.Glide.with(activity).load(bean.getKnowledgeData().getImgUrl())
                .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(image);
        helper.setText(R.id.zhiku_home_topic_title, bean.getKnowledgeData().getTitle());
        helper.setText(R.id.zhiku_home_topic_desc, bean.getKnowledgeData().getDesc());
        helper.setText(R.id.zhiku_home_topic_length, bean.getKnowledgeData().getLength());
    }

    public void onKnowledgeClick(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        super.onClick(helper, bean, position);
        if (LoginUtils.isClickable()) {
            // Opens the list keyed by the topic's video id, but only when LoginUtils.isClickable()
            // returns true.
            KnowledgeListActivity.launch(activity, bean.getKnowledgeData().getVideoId());
        }
    }


    @Override
    public int viewType() {

        // Must match the type the adapter gives knowledge-topic items.
        return 10012;
    }

    @Override
    public int layout() {
        return R.layout.item_jigou_home_zhishidian_child_10012;
    }

}
