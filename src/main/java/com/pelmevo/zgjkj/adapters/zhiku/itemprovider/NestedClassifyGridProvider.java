/*
 * Binds a row that holds a nested two-column grid of classification entries, for view type 1067.
 * bindNestedGrid configures the inner RecyclerView and then creates a nested
 * ZhikuSecondListAdapter on a row view's first bind, or swaps data into the existing one on later
 * binds. The code matches the other two-column providers except for turning off nested scrolling
 * on the inner list.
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
 * 不可嵌套滚动的两列的九宫格
 */
public class NestedClassifyGridProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    private int screenWidth = 0;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindNestedGrid(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    public NestedClassifyGridProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    public void bindNestedGrid(BaseViewHolder holder, final ZhikuSecondListBean bean, int position) {
        LinearLayout nestedLayout = holder.getView(R.id.zhiku_home_item_list_ll);
        // A 10dp top padding is reapplied each bind, with the other sides set to 0.
        nestedLayout.setPadding(0, ScreenUtils.dpToPx(activity, 10.0F), 0, 0);
        RecyclerView recyclerView = holder.getView(R.id.zhiku_home_item_list);
        // With nested scrolling off, the inner grid does not pass nested scroll events to an
        // enclosing scrolling parent. This is the only setting that sets this provider apart from
        // ClassifyGridProvider.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(null);
        // A fresh two-span GridLayoutManager is set on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // No attached adapter means this row view is bound for the first time, so a nested adapter
        // is created and attached. Otherwise the existing one, which must be a
        // ZhikuSecondListAdapter for the cast to hold, gets the bean's list through setNewData.
        // Each path ends with a full notifyDataSetChanged.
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
        return 1067;
    }
}
