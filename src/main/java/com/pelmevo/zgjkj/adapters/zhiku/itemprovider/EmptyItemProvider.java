/*
 * Fills the list slot for view type 0 with a fixed empty layout; it binds no data. A tap only
 * passes on to the base provider's handling.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

public class EmptyItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    /**
     * Stored but not read by any shown method.
     */
    private Activity activity;

    public EmptyItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int layout() {
        return R.layout.item_type_empty;
    }

    @Override
    public int viewType() {
        return 0;
    }

    public void onClickItem(BaseViewHolder viewHolder, ZhikuSecondListBean item, int position) {
        super.onClick(viewHolder, item, position);
    }

    /**
     * Has no body, so the empty layout shows whatever its XML holds, whatever the bean contains.
     */
    public void bindItem(BaseViewHolder viewHolder, ZhikuSecondListBean data, int position) {
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindItem(helper, item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        onClickItem(helper, item, position);
    }
}
