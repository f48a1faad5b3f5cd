/*
 * Binds a section-heading row in the multi-type search list: the area data's title is always set,
 * and a non-empty description becomes a tappable "more" link. The adapter inflates layout() and
 * calls convert() on each bind; a tap on the link posts an EventBus event rather than opening a
 * screen here.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

public class ZhikuAreaItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {


    protected Activity activity;
    private MultipleItemRvAdapter adapter;


    public ZhikuAreaItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        // The adapter matches this number against each item's view type to route the item to this
        // provider, so it must differ from the other registered providers.
        return 1043;
    }


    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindItem(helper, item, position);
    }

    @Override
    public int layout() {
        return R.layout.item_search_list_1043;
    }

    public void bindItem(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        helper.setText(R.id.item_search_list_1043_title, item.getAreaData().getTitle());

        LinearLayout more_ll = helper.getView(R.id.item_search_list_1043_more_ll);
        // An empty or null description hides the link row with GONE, so it takes no space.
        if (TextUtils.isEmpty(item.getAreaData().getDesc())) {
            more_ll.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.item_search_list_1043_more_title, item.getAreaData().getDesc());
            more_ll.setVisibility(View.VISIBLE);
        }
        // The listener is attached even while the row is hidden; once LoginUtils.canClick() allows
        // it, it posts event 23 carrying tab position 2.
        more_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.canClick()) {
                    EventBusHelper.newBuilder(23).put("tab_position", 2).post();
                }
            }
        });
    }
}
