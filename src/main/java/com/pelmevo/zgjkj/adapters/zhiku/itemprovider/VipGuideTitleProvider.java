/*
 * Binds rows of view type 1080 by setting their single title text to the title of the item's VIP
 * guide data.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

public class VipGuideTitleProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    public VipGuideTitleProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindTitle(helper, item, position);
    }

    @Override
    public int viewType() {
        return 1080;
    }

    @Override
    public int layout() {
        return R.layout.item_homevideo_home_title_view;
    }

    public void bindTitle(BaseViewHolder helper, ZhikuSecondListBean model, int position) {
        // Items of type 1080 need non-null VIP guide data. A null value would throw here during
        // the bind.
        helper.setText(R.id.homevideo_title_text, model.getVipGuideData().getTitle());
    }
}
