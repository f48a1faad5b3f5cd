/*
 * Supplies the layout for rows of view type 1034 in a multi-type RecyclerView list and binds no
 * data to them. CollegeLiveItemProvider gives a live row a 15dp top gap when the item before it
 * reports type 1034.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

/*
 * 搜索结果分类
 * */
public class SearchListItemProvider extends BaseItemProvider {
    protected Activity activity;
    private MultipleItemRvAdapter adapter;

    public SearchListItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, Object que, int position) {
        ZhikuSecondListBean bean = (ZhikuSecondListBean) que;
        // The cast still runs, so an item that is not a ZhikuSecondListBean fails here even though
        // bindItem ignores it.
        bindItem(helper, bean, position);
    }

    @Override
    public int viewType() {
        return 1034;
    }

    @Override
    public int layout() {
        return R.layout.item_search_list_1034;
    }

    public void bindItem(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        // 布局为静态内容，无需绑定数据
    }
}
