/*
 * Binds a titled block of search keywords shown as a two-column grid inside the row, and turns a
 * tap on a keyword into an EventBus event. The nested RecyclerView keeps its SearchHistroyAdapter
 * when the row is recycled, so each bind either creates that adapter or swaps new keyword data
 * into the one already there.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.SearchHistroyAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

public class ZhikuKeywordItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {


    protected Activity activity;
    private MultipleItemRvAdapter adapter;


    public ZhikuKeywordItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return 1044;
    }


    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindItem(helper, item, position);
    }

    @Override
    public int layout() {
        return R.layout.item_search_list_1044;
    }

    public void bindItem(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        helper.setText(R.id.item_search_list_1044_title, item.getSearchKeyWordsData().getTitle());

        RecyclerView recyclerView = helper.getView(R.id.item_search_list_1044_recyclerView);
        // A new two-column vertical GridLayoutManager is set on every bind, replacing whatever
        // manager the recycled view held.
        GridLayoutManager grid = new GridLayoutManager(activity, 2);
        grid.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(grid);
        SearchHistroyAdapter searchHistroyAdapter;
        // A null adapter means this view is being bound for the first time. Later binds reuse the
        // existing adapter through a cast, which relies on nothing else setting a different
        // adapter type on this RecyclerView.
        if (recyclerView.getAdapter() == null) {
            searchHistroyAdapter = new SearchHistroyAdapter(item.getSearchKeyWordsData().getKeyWords());
            recyclerView.setAdapter(searchHistroyAdapter);
            searchHistroyAdapter.notifyDataSetChanged();
        } else {
            searchHistroyAdapter = (SearchHistroyAdapter) recyclerView.getAdapter();
            searchHistroyAdapter.setNewData(item.getSearchKeyWordsData().getKeyWords());
            searchHistroyAdapter.notifyDataSetChanged();
        }
        // The listener is replaced on each bind. Its adapter parameter shadows the field, so the
        // tapped keyword comes from the nested list's current data and is posted with event 24.
        searchHistroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (LoginUtils.canClick()) {
                    EventBusHelper.newBuilder(24).put("item_click_keyword", adapter.getData().get(position)).post();
                }
            }
        });
    }
}
