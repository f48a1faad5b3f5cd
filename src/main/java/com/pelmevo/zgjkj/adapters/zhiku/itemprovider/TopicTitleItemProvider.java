/*
 * Binds a title-only row, taking its one title from the bean's classification data, and has no
 * click handling of its own. convert delegates to bindView, and the adapter matches items to this
 * provider by viewType, with layout naming the row.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

/**
 * <p>
 * 1094
 * </p>
 *
 */
public class TopicTitleItemProvider extends BaseItemProvider<ZhikuSecondListBean,BaseViewHolder> {
     private Activity activity;
    private ZhikuSecondListAdapter adapter;

    public TopicTitleItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity =activity;
        this.adapter =adapter;
    }


    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        bindView(helper, data, position);
    }


    public void bindView(BaseViewHolder holder, ZhikuSecondListBean data, int position) {
          // The title is read from the same classification data that the classification entry rows
          // use, so this bean must carry non-null classification data.
          holder.setText(R.id.zhiku_home_topic_title, data.getClassificationData().getTitle());

    }



    @Override
    public int layout() {
        return R.layout.item_tongxue_1094;
    }

    @Override
    public int viewType() {
        return 1094;
    }
}
