/*
 * Binds a topic card (view type 1016, item_bwbd_list_item) from getAreaData(), with a fixed-size
 * image, a title and a description. A tap opens ZhuanTiActivity for the area. Margins depend on
 * the row's place in mData, so the cards overlap slightly and have extra space only at the two
 * ends. convert calls bindTopic and onClick calls openTopic.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class ZhikuTopicProvider extends BaseItemProvider {
    private final Activity activity;


    public ZhikuTopicProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindTopic(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openTopic(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindTopic(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        LinearLayout viewGroup = helper.getView(R.id.parent);
        // This cast holds only while the parent view is the item's root, placed directly in the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewGroup.getLayoutParams();
        // The first row gets 8dp top and -2dp bottom margins. The last row (index mData.size() -
        // 1) gets -2dp top and 8dp bottom. Any other row gets -2dp on both sides, so two
        // neighbours overlap by 4dp. A one-item list matches only the first case, so it gets no
        // 8dp bottom margin.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 8.0F);
            layoutParams.bottomMargin = ScreenUtils.dpToPx(activity, -2.0F);
        } else if (helper.getLayoutPosition() == mData.size() - 1) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, -2.0F);
            layoutParams.bottomMargin = ScreenUtils.dpToPx(activity, 8.0F);
        }else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, -2.0F);
            layoutParams.bottomMargin = ScreenUtils.dpToPx(activity, -2.0F);
        }
        viewGroup.setLayoutParams(layoutParams);
        ImageView zhiku_home_topic_image = helper.getView(R.id.zhiku_home_topic_image);

        // The image's parent must be a RelativeLayout for this cast. Its size is forced to 140 by
        // 79 dp on every bind.
        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) zhiku_home_topic_image.getLayoutParams();
        linearParams.width = ScreenUtils.dpToPx(activity, 140.0F);
        linearParams.height = ScreenUtils.dpToPx(activity, 79.0F);
        zhiku_home_topic_image.setLayoutParams(linearParams);

        com.bumptech.glide.Glide.with(activity)
                .load(item.getAreaData().getImgUrl())
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .centerCrop()
                .dontAnimate()
                .into(zhiku_home_topic_image);
        helper.setText(R.id.zhiku_home_topic_title, item.getAreaData().getTitle());
        helper.setText(R.id.zhiku_home_topic_desc, item.getAreaData().getDesc());
    }

    public void openTopic(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        // No login check runs before opening. The area id is passed as a string together with the
        // fixed tag "baiwenbaida".
        super.onClick(helper, item, position);
        ZhuanTiActivity.start(activity, "" + item.getAreaData().getAreaId(), "baiwenbaida");
    }

    @Override
    public int viewType() {
        return 1016;
    }

    @Override
    public int layout() {
        return R.layout.item_bwbd_list_item;
    }
}
