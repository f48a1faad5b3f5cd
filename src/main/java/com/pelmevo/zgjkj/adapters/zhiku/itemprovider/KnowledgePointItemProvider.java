/*
 * Binds knowledge point cards laid out two per row, and opens the knowledge list for a card's
 * video when tapped. The constructor computes the paddings and the image height once from the
 * screen width. bindView then applies them to every row, choosing the padding sides by whether the
 * row's layout position is even or odd. convert and onClick delegate to bindView and
 * handleItemClick.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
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

/**
 * <p>
 * 10002
 * </p>
 *
 */
public class KnowledgePointItemProvider extends BaseItemProvider<ZhikuSecondListBean,BaseViewHolder> {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    /**
     * These four values are in pixels, converted from dp once in the constructor and shared by
     * every bind.
     */
    int innerPadding = 0;
    int outerPadding = 0;
    int imageWidth = 0;
    int imageHeight = 0;

    public KnowledgePointItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity =activity;
        this.adapter =adapter;
        innerPadding = ScreenUtils.dpToPx( activity,7.5F);
        outerPadding = ScreenUtils.dpToPx( activity,15F);
        // Each of the two columns has a 15dp outer and a 7.5dp inner padding, 45dp in all, and the
        // rest is split in half. On a 1080px screen where 45dp converts to 135px, the width is
        // (1080 - 135) / 2 = 472.
        imageWidth = (ScreenUtils.getScreenWidth(activity)-ScreenUtils.dpToPx(activity,45F))/2;
        // The height keeps a 165:92 ratio in integer math, multiplying first to limit truncation:
        // 92 * 472 / 165 = 263.
        imageHeight = 92*imageWidth/165;

    }


    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        bindView(helper, data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleItemClick(helper, data, position);
    }

    public void bindView(BaseViewHolder holder, ZhikuSecondListBean data, int position) {
         LinearLayout liearLayout = (LinearLayout) holder.getView(R.id.viewGroup_ll);
        // Even layout positions take the wide padding on the left and odd positions take it on the
        // right. The two columns therefore have 15dp outer edges and meet with 7.5dp from each
        // card, 15dp between them.
        if (holder.getLayoutPosition() % 2 == 0){
            liearLayout.setPadding(outerPadding,0,innerPadding,0);
        } else {
            liearLayout.setPadding(innerPadding,0,outerPadding,0);
        }
        ZixunRadioImageView zhiku_home_topic_image = holder.getView(R.id.zhiku_home_topic_image);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zhiku_home_topic_image.getLayoutParams();
        // Only the height is forced and the width comes from the layout; the cast assumes the
        // image sits in a RelativeLayout.
        layoutParams.height = imageHeight;
        zhiku_home_topic_image.setLayoutParams(layoutParams);

        // The same placeholder drawable covers both loading and a null URL.
        com.bumptech.glide.Glide.with(activity)
                .load(data.getKnowledgeData().getImgUrl())
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .into(zhiku_home_topic_image);
        //标题
        holder.setText(R.id.zhiku_home_topic_title, data.getKnowledgeData().getTitle());
        //描述
        holder.setText(R.id.zhiku_home_topic_desc, data.getKnowledgeData().getDesc());
        //时长
        holder.setText(R.id.zhiku_home_topic_length, data.getKnowledgeData().getLength());
    }

    public void handleItemClick(BaseViewHolder holder, ZhikuSecondListBean data, int position) {
        super.onClick(holder, data, position);
        if (!LoginUtils.checkLogin()){
            return;
        }
        // Only the tapped item's video id is passed to the knowledge list, and only after the
        // login check passes.
        KnowledgeListActivity.launch(activity,data.getKnowledgeData().getVideoId());
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_zhishidian_child;
    }

    @Override
    public int viewType() {
        return 10002;
    }
}
