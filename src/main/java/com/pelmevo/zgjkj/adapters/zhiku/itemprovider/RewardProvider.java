/*
 * Binds a reward card (view type 1026) with its time, its title and an image sized from the screen
 * width. A tap opens the reward's redirect link through DeepLinkRouter once the login check
 * passes.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;

public class RewardProvider extends BaseItemProvider {

    private Activity activity;
    /**
     * Holds the item from the most recent bindView call; the click path uses the item it is given,
     * not this field.
     */
    ZhikuSecondListBean  bean;


    public RewardProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1026;
    }

    @Override
    public int layout() {
        return R.layout.item_quction_myreward;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindView(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openRewardUrl(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindView(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        this.bean = data;
        // Concatenation turns each value into text, so a null time or title is shown as the word
        // null rather than failing.
        helper.setText(R.id.tvtime, data.getReward().getTime() + "");
        helper.setText(R.id.tv_viptime, data.getReward().getTitle() + "");

        ImageView ivIcon = (ImageView) helper.getView(R.id.ivicon);

        // Image width is half of the screen width minus 42dp of padding, and its height keeps a
        // 166:93 ratio, multiplying before dividing so integer division truncates only once. For a
        // 1080px screen where 42dp is 126px: width (1080-126)/2 = 477, height 477*93/166 = 267.
        int screnWidth = DeviceInfo.getInstance(activity).getScreenWidth();
        int parentPadding = DeviceInfo.dpToPx(activity, 42.0F);
        int wid = (screnWidth - parentPadding) / 2;
        int hei = wid * 93 / 166;
        ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
        layoutParams.width = wid;
        layoutParams.height = hei;

        ivIcon.setLayoutParams(layoutParams);
        Glide.with(activity).load(data.getReward().getImgUrl())

                .placeholder(R.drawable.shape_ebook_bg)
                .centerCrop()
                .priority(Priority.HIGH).into(ivIcon);

    }

    /**
     * Base click handling runs before the login check, so it happens even when the user is not
     * logged in; the redirect only follows a passing check.
     */
    public void openRewardUrl(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        super.onClick(helper, data, position);
        if(!LoginUtils.checkLogin()){
            return;
        }
        DeepLinkRouter.route(activity,data.getReward().getRedirectUrl());
    }

}
