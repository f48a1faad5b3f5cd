/*
 * Shows a heading row, view type 1035, in a multi-type RecyclerView list by rendering the area
 * data's title as HTML into its single bound text view. It adds no click handling of its own
 * beyond the base provider.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.Html;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

/*
 * 搜索结果分类
 * */
public class SearchAreaItemProvider extends BaseItemProvider {
    protected Activity activity;
    private MultipleItemRvAdapter adapter;

    public SearchAreaItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, Object que, int position) {
        ZhikuSecondListBean bean = (ZhikuSecondListBean) que;
        bindArea(helper, bean, position);
    }


    @Override
    public int viewType() {
        return 1035;
    }

    @Override
    public int layout() {
        return R.layout.item_search_list_1035;
    }

    public void bindArea(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        // Html.fromHtml renders any markup in the title instead of showing it as literal tags.
        helper.setText(R.id.live_title, Html.fromHtml(bean.getAreaData().getTitle()));
    }
}
