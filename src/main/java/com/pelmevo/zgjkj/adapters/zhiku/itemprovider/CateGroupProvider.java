/*
 * Binds rows of view type 1088. Each such row holds several category groups and shows one group at
 * a time: the group's title above a four-column grid of that group's entries. The grid's inner
 * adapter is created the first time a holder is bound and reused on later binds, which only swap
 * its list. Tapping the refresh layout moves the shared cateIndex to the next group and updates
 * the grid data and the title directly through the captured holder. The outer adapter is not
 * notified of that change.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;

public class CateGroupProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    /**
     * The index lives in the provider, not the item, so all 1088 rows share it. A rebind shows
     * whichever group was chosen last, or the first group if the row has fewer groups.
     */
    private int cateIndex = 0;

    public CateGroupProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindCategories(helper, item, position);
    }

    @Override
    public int viewType() {
        return 1088;
    }

    @Override
    public int layout() {
        return R.layout.item_cate_group_1088;
    }


    public void bindCategories(BaseViewHolder helper, final ZhikuSecondListBean model, int position) {
        // A null or empty group list returns before any view is touched. A recycled holder then
        // keeps the title and grid from the row it showed before.
        if (model.getCatesList() == null || model.getCatesList().size() == 0) {
            return;
        }
        // Worked case: with cateIndex 2 and a row of two groups, the valid indices are 0 and 1.
        // The test 2 >= 2 resets the index to 0 before any get() call can run past the end.
        if (cateIndex >= model.getCatesList().size()) {
            cateIndex = 0;
        }

        helper.setText(R.id.item_1079_title, model.getCatesList().get(cateIndex).getTitle());
        final RecyclerView recyclerview = helper.getView(R.id.zhiku_home_item_list);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemViewCacheSize(0);
        recyclerview.setItemAnimator(null);
        // A new four-column GridLayoutManager is installed on every bind, including rebinds of a
        // recycled holder.
        recyclerview.setLayoutManager(new GridLayoutManager(activity, 4));

        // The else branch casts whatever adapter is already on the list. This works because the
        // only adapter ever set on this view is the ZhikuSecondListAdapter created here.
        if (recyclerview.getAdapter() == null) {
            ZhikuSecondListAdapter adapter = new ZhikuSecondListAdapter(activity, model.getCatesList().get(cateIndex).getCateList());
            adapter.bindToRecyclerView(recyclerview);
            adapter.notifyDataSetChanged();
        } else {
            ZhikuSecondListAdapter adapter = ((ZhikuSecondListAdapter) recyclerview.getAdapter());
            adapter.setNewData(model.getCatesList().get(cateIndex).getCateList());
            adapter.notifyDataSetChanged();
        }

        LinearLayout refLayout = helper.getView(R.id.item_1079_ref_ll);
        // INVISIBLE keeps the control's space in the layout while hiding it when there is no other
        // group to switch to. Both branches set visibility, so a recycled holder never carries
        // over the state of its previous row.
        if (model.getCatesList().size() <= 1) {
            refLayout.setVisibility(View.INVISIBLE);
        }else {
            refLayout.setVisibility(View.VISIBLE);
        }

        // 点击切换到下一组分类，末尾后回到第一组
        refLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isClickValid()) {
                    if (recyclerview.getAdapter() != null) {
                        ZhikuSecondListAdapter adapter = ((ZhikuSecondListAdapter) recyclerview.getAdapter());

                        // Worked case with three groups: at cateIndex 1, the test 3 <= 2 fails and
                        // the index becomes 2. At cateIndex 2, the test 3 <= 3 holds and the index
                        // wraps to 0.
                        if (model.getCatesList().size() <= cateIndex + 1) {
                            cateIndex = 0;
                        } else {
                            cateIndex++;
                        }

                        // The listener captured this holder and model at bind time. The new group
                        // is pushed straight into the inner adapter and the title view, and a
                        // later rebind re-reads cateIndex to show the same group.
                        adapter.setNewData(model.getCatesList().get(cateIndex).getCateList());
                        adapter.notifyDataSetChanged();
                        helper.setText(R.id.item_1079_title, model.getCatesList().get(cateIndex).getTitle());
                    }
                }
            }
        });
    }
}
