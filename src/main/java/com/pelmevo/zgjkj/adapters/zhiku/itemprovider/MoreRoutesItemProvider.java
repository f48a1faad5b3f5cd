/*
 * Renders rows of view type 1100 that show a route name. Tapping a row hands the route URL and the
 * host Activity to DeepLinkRouter.route. convert and onClick pass to render and handleClick.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;

public class MoreRoutesItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {

    /**
     * Host screen, passed to DeepLinkRouter as the context for navigation.
     */
    protected Activity activity;

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        render(helper, data, position);
    }


    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleClick(helper, data, position);
    }

    public MoreRoutesItemProvider(Activity activity) {
        this.activity = activity;
    }

    public void render(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        helper.setText(R.id.item_search_list_1100_title, item.getMoreRoutesData().getRoutesName());
    }


    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        // The base onClick runs first. Unlike the other providers here, this tap is not gated by
        // LoginUtils.canClick, so every tap is routed.
        super.onClick(helper, data, position);
        DeepLinkRouter.route(activity, data.getMoreRoutesData().getRoutesUrl());

    }

    @Override
    public int layout() {
        return R.layout.item_search_list_1100;
    }

    @Override
    public int viewType() {
        return 1100;
    }
}
