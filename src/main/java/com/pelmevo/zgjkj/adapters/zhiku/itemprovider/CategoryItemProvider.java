/*
 * Binds one category tile in the multi-type list. BaseItemProvider calls convert to fill the tile
 * and onClick when it is tapped, and the adapter picks this provider by viewType 10011 with layout
 * item_cate_10011. The constructor computes the tile size once from the screen width. bindItem
 * applies that height to the image and loads the image and title from the bean's category item,
 * and handleClick sends the category URL to DeepLinkRouter.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

/**
 * 内容分类
 */

public class CategoryItemProvider extends BaseItemProvider {
    private Activity activity;
    private int smallMargin = 0;
    private int mediumMargin = 0;
    private int largeMargin = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private ZhikuSecondListAdapter adapter;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindItem(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleClick(helper, (ZhikuSecondListBean) data, position);
    }

    public CategoryItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        smallMargin = ScreenUtils.dpToPx(activity, 5);
        mediumMargin = ScreenUtils.dpToPx(activity, 10);
        largeMargin = ScreenUtils.dpToPx(activity, 15);
        // Four tiles share the screen width minus 60dp. On a 1080px screen where dpToPx(60) gives
        // 180, each tile is (1080 - 180) / 4 = 225px wide.
        itemWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 60)) / 4;
        // Height keeps a 79:52 width-to-height ratio using integer division, so a 225px-wide tile
        // gets 225 * 52 / 79 = 148px.
        itemHeight = itemWidth * 52 / 79;
    }

    public void bindItem(BaseViewHolder holder, final ZhikuSecondListBean bean, int position) {

        final ImageView imageView = (ImageView) holder.getView(R.id.item_10011_img);
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Only the height is forced here; the image width stays as the layout file defines it.
        relParams.height = itemHeight;
        imageView.setLayoutParams(relParams);
        com.bumptech.glide.Glide.with(activity).load(bean.getCateItem().getImg()).into(imageView);
        holder.setText(R.id.item_10011_title, bean.getCateItem().getTitle());
    }

    public void handleClick(BaseViewHolder holder, ZhikuSecondListBean data, final int position) {
        super.onClick(holder, data, position);
        // When the click gate refuses, nothing is routed.
        if (!LoginUtils.canHandleClick()) {
            return;
        }

        DeepLinkRouter.route(activity, data.getCateItem().getUrl());
    }

    @Override
    public int layout() {
        return R.layout.item_cate_10011;
    }

    @Override
    public int viewType() {
        return 10011;
    }
}
