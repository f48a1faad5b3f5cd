/*
 * Binds a search result row that shows a group of users inside a nested RecyclerView. For each
 * bound ZhikuSecondListBean, bindData sets up the row's inner list and gives it a new
 * SearchUserHorizontalAdapter built from the bean's user list. viewType and layout tell the
 * multi-type adapter which rows this provider handles and which layout to inflate.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.SearchUserHorizontalAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

public class SearchUserHorizontalProvider extends BaseItemProvider {

    protected Activity activity;
    /**
     * Holds the inner list of the most recently bound row; bindData reassigns it on every call.
     */
    private RecyclerView rl_user_horizontal;

    @Override
    public void convert(BaseViewHolder helper, Object entity, int position) {
        // The cast assumes the adapter routes only ZhikuSecondListBean items to this provider; any
        // other item type throws ClassCastException here.
        ZhikuSecondListBean zhikuSecondListBean= (ZhikuSecondListBean) entity;
        bindData(helper,zhikuSecondListBean,position);
    }

    public SearchUserHorizontalProvider(Activity activity){
        this.activity = activity;
    }

    public void bindData(BaseViewHolder helper, ZhikuSecondListBean homeBean, int position) {

        rl_user_horizontal = helper.getView(R.id.rl_user_horizontal);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_user_horizontal.setFocusableInTouchMode(false);
        rl_user_horizontal.requestFocus();
        rl_user_horizontal.setLayoutManager(linearLayoutManager);

        rl_user_horizontal.setHasFixedSize(true);
        rl_user_horizontal.setItemViewCacheSize(0);
        rl_user_horizontal.setItemAnimator(null);

        // This five-column grid replaces the horizontal linear manager set above, so users are
        // laid out five per row.
        rl_user_horizontal.setLayoutManager(new GridLayoutManager(activity,5));

        // A new adapter is built on every bind, so a recycled row shows the current bean's users,
        // not those of the row it held before.
        SearchUserHorizontalAdapter newsZhiKuAdapter = new SearchUserHorizontalAdapter(homeBean.getUserHorizontalData().getUsers(),activity);
        rl_user_horizontal.setAdapter(newsZhiKuAdapter);

    }

    @Override
    public int viewType() {
        return  1037;
    }

    @Override
    public int layout() {
        return R.layout.item_user_horizontal_search;
    }
}
