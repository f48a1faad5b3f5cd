/*
 * Binds a row that holds a nested two-column grid of classification entries, for view type 1064.
 * convert casts the item to ZhikuSecondListBean and calls bindClassifyGrid. That method pads the
 * container, sets up the inner RecyclerView with a fresh two-span GridLayoutManager, and then
 * creates or refills the nested ZhikuSecondListAdapter. ClassifyGridAltProvider runs the same code
 * under type 1069.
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
 * 两列的九宫格
 */
public class ClassifyGridProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    private int screenWidth = 0;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindClassifyGrid(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    public ClassifyGridProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    public void bindClassifyGrid(BaseViewHolder holder, final ZhikuSecondListBean bean, int position) {
        LinearLayout nestedLayout = holder.getView(R.id.zhiku_home_item_list_ll);
        // A 10dp top padding only; left, right and bottom are forced to 0.
        nestedLayout.setPadding(0, ScreenUtils.dpToPx(activity, 10.0F), 0, 0);
        RecyclerView recyclerView = holder.getView(R.id.zhiku_home_item_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(null);
        // A new GridLayoutManager with 2 spans is set on every bind rather than only on the first.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // Whether an adapter is already attached tells a fresh row view from a recycled one. A
        // fresh one gets a new ZhikuSecondListAdapter bound to it; a recycled one keeps its
        // adapter and only receives the new bean's list. The cast in the else branch requires that
        // nothing else attaches a different adapter type here.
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
        return 1064;
    }
}
