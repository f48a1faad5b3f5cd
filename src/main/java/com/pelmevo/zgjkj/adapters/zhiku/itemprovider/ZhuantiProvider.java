/*
 * Binds topic cards, view type 1032, in a two-column grid and opens the topic screen on tap.
 * render sets the margins by layout position, sizes the cover to half the usable screen width at a
 * fixed 167:94 ratio, and loads the image and title from the item's daily data. handleClick starts
 * CollegeZhuantiActivity with the news id.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeZhuantiActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class ZhuantiProvider extends BaseItemProvider {

    /**
     * The screen width is read once in the constructor and reused for every card.
     */
    private int screenWidth = 0;
    protected Activity activity;
    private ZhikuSecondListAdapter adapter;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        render(helper, (ZhikuSecondListBean) data, position);

    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleClick(helper, (ZhikuSecondListBean) data, position);
    }

    public ZhuantiProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    public void render(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        LinearLayout ll_college_dianbo = helper.getView(R.id.ll_college_dianbo);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_college_dianbo.getLayoutParams();
        // Only the first two layout positions get a top margin, so the top row stands clear of the
        // list edge. Later rows are spaced by the 15dp bottom margin alone.
        if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 15.0F);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 0.0F);
        }
        // Even positions are treated as the left column and odd positions as the right. Edge
        // margins are 15dp and the gap between columns is 5dp + 5dp.
        if (helper.getLayoutPosition() % 2 == 0) {
            layoutParams.leftMargin = ScreenUtils.dpToPx(activity, 15.0F);
            layoutParams.rightMargin = ScreenUtils.dpToPx(activity, 5.0F);
        } else {
            layoutParams.leftMargin = ScreenUtils.dpToPx(activity, 5.0F);
            layoutParams.rightMargin = ScreenUtils.dpToPx(activity, 15.0F);
        }
        layoutParams.bottomMargin = ScreenUtils.dpToPx(activity, 15.0F);

        ll_college_dianbo.setLayoutParams(layoutParams);
        // The whole RecyclerView's background is set again on every bind.
        adapter.getRecyclerView().setBackgroundColor(Color.parseColor("#F5F6F8"));
        // 视频播放图片
        ImageView imageView = helper.getView(R.id.iv_imageview);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The 40dp is the sum of the margins 15 + 5 + 5 + 15, and integer division is used. For
        // example, a 1080px screen at density 3 gives (1080 − 120) / 2 = 480px wide and 480 × 94 /
        // 167 = 270px high.
        params.width = (screenWidth - ScreenUtils.dpToPx(activity, 40.0F)) / 2;
        params.height = params.width * 94 / 167;
        imageView.setLayoutParams(params);
        // 图片加载
        com.bumptech.glide.Glide.with(activity).load(item.getDailyData().getImgUrl())
                .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1)
                .centerCrop().dontAnimate().into(imageView);
        //标题
        helper.setText(R.id.live_title, item.getDailyData().getTitle());

    }

    /**
     * Returns early when LoginUtils.canClick() is false. Otherwise it opens the topic screen with
     * the news id of the daily data.
     */
    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        super.onClick(helper, item, position);
        if (!LoginUtils.canClick()) {
            return;
        }
        CollegeZhuantiActivity.start(activity, item.getDailyData().getNewsId());
    }

    @Override
    public int layout() {
        return R.layout.item_college_zhuanti_list;
    }

    @Override
    public int viewType() {
        return 1032;
    }
}
