/*
 * Binds a row that holds a nested three-column grid of classification entries, for view type 1068.
 * convert casts the item and calls bindGrid3, which configures the inner RecyclerView. On the
 * first bind of a row view it creates a nested ZhikuSecondListAdapter; when that view is recycled
 * it feeds new data to the existing adapter instead. The layout is shared with the two-column grid
 * providers, which differ only in span count, view type and, for one, nested scrolling.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;

/**
 * 三列的九宫格
 */
public class ClassifyGrid3Provider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    private int screenWidth = 0;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindGrid3(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    public ClassifyGrid3Provider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    public void bindGrid3(BaseViewHolder holder, final ZhikuSecondListBean bean, int position) {
        LinearLayout nestedLayout = holder.getView(R.id.zhiku_home_item_list_ll);
        // A 10dp top padding is set in code on every bind, overriding any top padding from the
        // layout.
        nestedLayout.setPadding(0, ScreenUtils.dpToPx(activity, 10.0F), 0, 0);
        RecyclerView recyclerView = holder.getView(R.id.zhiku_home_item_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(null);
        // A new GridLayoutManager is installed on every bind, so a recycled row always ends up
        // with 3 spans.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The adapter already stored in the RecyclerView decides the branch. The first bind of a
        // row view creates and attaches a nested adapter; later binds reuse it and swap the list
        // with setNewData. The else branch casts, so this inner list must only ever hold a
        // ZhikuSecondListAdapter.
        if (recyclerView.getAdapter() == null) {
            ZhikuSecondListAdapter listAdapter = new ZhikuSecondListAdapter(activity, bean.getClassificationDatas());
            listAdapter.bindToRecyclerView(recyclerView);
            listAdapter.notifyDataSetChanged();
        } else {
            ZhikuSecondListAdapter listAdapter = (ZhikuSecondListAdapter) recyclerView.getAdapter();
            listAdapter.setNewData(bean.getClassificationDatas());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_classify;
    }

    @Override
    public int viewType() {
        return 1068;
    }
}
