/*
 * Renders one row that holds a nested five-column grid of classification entries. The outer
 * multi-type adapter picks this provider by the value from viewType, inflates the layout from
 * layout, and calls convert. convert casts the row data to ZhikuSecondListBean and hands it to
 * bindClassificationList. That method pads the row and sets up the nested RecyclerView. It then
 * either creates a ZhikuSecondListAdapter for the grid on first bind, or pushes the new list into
 * the grid's existing adapter when the view holder is reused.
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

public class ClassificationListProvider extends BaseItemProvider {

    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    private int screenWidth = 0;

    @Override
    public int viewType() {
        // The multi-type adapter routes rows to this provider by this value, so it has to match
        // the item type carried by the rows meant for it.
        return 1060;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_classify;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        // Throws ClassCastException if a row of this view type carries anything other than a
        // ZhikuSecondListBean.
        bindClassificationList(helper, (ZhikuSecondListBean) data, position);
    }

    public ClassificationListProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        // Screen width is read once here rather than on every bind.
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    public void bindClassificationList(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        LinearLayout layout = helper.getView(R.id.zhiku_home_item_list_ll);
        // Padding is given in dp and converted to pixels for the current density: 5 left and
        // right, 20 top, 12 bottom.
        layout.setPadding(ScreenUtils.dpToPx(activity, 5.0F), ScreenUtils.dpToPx(activity, 20.0F), ScreenUtils.dpToPx(activity, 5.0F), ScreenUtils.dpToPx(activity, 12.0F));
        RecyclerView mRecyclerView = helper.getView(R.id.zhiku_home_item_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(0);
        mRecyclerView.setItemAnimator(null);
        // Five entries per grid row, so ten classifications fill two rows and a sixth entry starts
        // a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // A reused view holder keeps the nested adapter from its earlier bind, so only the first
        // bind builds one; later binds swap in this row's list instead.
        if (mRecyclerView.getAdapter() == null) {
            ZhikuSecondListAdapter zhikuSecondListAdapter = new ZhikuSecondListAdapter(activity, item.getClassificationDatas());
            zhikuSecondListAdapter.bindToRecyclerView(mRecyclerView);
            zhikuSecondListAdapter.notifyDataSetChanged();
        } else {
            ZhikuSecondListAdapter zhikuSecondListAdapter = (ZhikuSecondListAdapter) mRecyclerView.getAdapter();
            zhikuSecondListAdapter.setNewData(item.getClassificationDatas());
            zhikuSecondListAdapter.notifyDataSetChanged();
        }
    }


}
