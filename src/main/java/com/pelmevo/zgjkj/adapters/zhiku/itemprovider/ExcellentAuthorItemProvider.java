/*
 * Renders rows of view type 1099 that hold a horizontal RecyclerView listing the item's
 * classification entries. The inner list uses another ZhikuSecondListAdapter, so nested entries go
 * through the same adapter type as the outer list. No onClick override exists, so taps reach only
 * the base provider.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class ExcellentAuthorItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {

    private ZhikuSecondListAdapter adapter;
    private Activity activity;

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        render(helper, data, position);
    }


    public ExcellentAuthorItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter =adapter;
    }

    public void render(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        LinearLayout linearLayout = helper.getView(R.id.excellent_list_ll);
        // Adds a 10dp top inset. Left, right and bottom padding are forced to 0.
        linearLayout.setPadding(0, ScreenUtils.dpToPx(activity,10.0F),0,0);
        RecyclerView excellentListView =helper.getView(R.id.excellent_list);
        // Nested scrolling is turned off so vertical swipes stay with the outer list. Fixed size,
        // no view cache and no item animator keep the inner list simple to rebind.
        excellentListView.setNestedScrollingEnabled(false);
        excellentListView.setHasFixedSize(true);
        excellentListView.setItemViewCacheSize(0);
        excellentListView.setItemAnimator(null);
        excellentListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // An adapter is created only the first time this holder's inner list is bound. On later
        // binds of a recycled holder, the existing adapter gets the new row's data through
        // setNewData, so entries from the previous row are not kept.
        if (excellentListView.getAdapter() == null) {
            ZhikuSecondListAdapter secondListAdapter = new ZhikuSecondListAdapter(activity, item.getClassificationDatas());
            secondListAdapter.bindToRecyclerView(excellentListView);
            secondListAdapter.notifyDataSetChanged();
        } else {
            ZhikuSecondListAdapter secondListAdapter = (ZhikuSecondListAdapter) excellentListView.getAdapter();
            secondListAdapter.setNewData(item.getClassificationDatas());
            secondListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_excellent_author;
    }

    @Override
    public int viewType() {
        return 1099;
    }


}
