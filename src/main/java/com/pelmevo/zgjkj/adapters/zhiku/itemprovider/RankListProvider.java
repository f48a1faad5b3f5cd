/*
 * Binds the horizontal rank-list row for view type 1066 and keeps its scroll position across view
 * recycling. bindRankList sets up a horizontal LinearLayoutManager and then creates or refills a
 * ZhikuHomeAdapterRankList with the bean's rank data. It next scrolls to the position and offset
 * stored on the bean, skipping the restore when the stored offset is negative. Last, it replaces
 * the view's scroll listener with one built from the current bean and layout manager. That
 * listener is kept in the view's tag so the next bind of the same view can find and remove it.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuHomeAdapterRankList;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;

/**
 * 知库榜单
 */
public class RankListProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    private int contentWidth = 0;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindRankList(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    public RankListProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.contentWidth = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 30.0F);
    }

    public void bindRankList(BaseViewHolder holder, ZhikuSecondListBean bean, int position) {
        RecyclerView recyclerView = holder.getView(R.id.zhiku_home_item_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(null);
        // A new layout manager is made on every bind. The scroll restore and the scroll listener
        // below both use this instance, so they must come after setLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        // A first bind of this view creates and attaches the rank-list adapter. A recycled view
        // reuses its adapter, which must be a ZhikuHomeAdapterRankList for the cast to hold, and
        // only swaps in the new bean's list.
        if (recyclerView.getAdapter() == null) {
            ZhikuHomeAdapterRankList listAdapter = new ZhikuHomeAdapterRankList(activity, bean.getRankListData());
            listAdapter.bindToRecyclerView(recyclerView);
            listAdapter.notifyDataSetChanged();
        } else {
            ZhikuHomeAdapterRankList listAdapter = (ZhikuHomeAdapterRankList) recyclerView.getAdapter();
            listAdapter.setNewData(bean.getRankListData());
            listAdapter.notifyDataSetChanged();
        }
        // 恢复上次记录的横向滚动位置
        if (bean.scrollOffset >= 0) linearLayoutManager.scrollToPositionWithOffset(bean.scrollPosition, bean.scrollOffset);
        // The tag keyed by the list's own view id holds the listener added by the previous bind.
        // Removing it stops a listener tied to an earlier bean from still getting this view's
        // scroll events; without this step listeners would pile up with each rebind.
        Object oldListener = recyclerView.getTag(R.id.zhiku_home_item_list);
        if (oldListener instanceof RecyclerView.OnScrollListener) {
            recyclerView.removeOnScrollListener((RecyclerView.OnScrollListener) oldListener);
        }
        // Each bind builds a listener from the bean and layout manager in use now, then records it
        // in the tag for the next bind to remove.
        ZhikuHomeAdapterRankList.ScrollPositionListener scrollListener = new ZhikuHomeAdapterRankList.ScrollPositionListener(bean, linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setTag(R.id.zhiku_home_item_list, scrollListener);
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_classify;
    }

    @Override
    public int viewType() {
        return 1066;
    }
}
