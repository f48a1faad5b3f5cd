/*
 * Binds a list row that shows a nested one-column list of classification entries with no top
 * inset. convert casts the row to ZhikuSecondListBean and calls bindClassifyList. That method
 * clears the container padding, configures the inner RecyclerView, and then creates or refills its
 * ZhikuSecondListAdapter. It matches ClassifyListPaddedProvider step for step except for the zero
 * top padding and its view type.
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

public class ClassifyListProvider extends BaseItemProvider {

    private ZhikuSecondListAdapter adapter;
    private Activity activity;
    private int screenWidth = 0;

    public ClassifyListProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    @Override
    public int viewType() {
        return 1076;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_classify;
    }


    @Override
    public void convert(BaseViewHolder helper, Object o, int position) {
        bindClassifyList(helper, (ZhikuSecondListBean) o, position);
    }

    public void bindClassifyList(BaseViewHolder holder, ZhikuSecondListBean classifyListBean, int position) {
        LinearLayout zhiku_home_item_list_ll = (LinearLayout) holder.getView(R.id.zhiku_home_item_list_ll);
        // All four sides are reset to zero explicitly, so the inner list sits flush against the
        // row's edges whatever padding the layout declares.
        zhiku_home_item_list_ll.setPadding(0, 0, 0, 0);

        RecyclerView classifySecondRecycleView = (RecyclerView) holder.getView(R.id.zhiku_home_item_list);
        classifySecondRecycleView.setHasFixedSize(true);
        classifySecondRecycleView.setItemViewCacheSize(0);
        // With no item animator, the notifyDataSetChanged calls below redraw the rows without
        // change animations.
        classifySecondRecycleView.setItemAnimator(null);
        classifySecondRecycleView.setLayoutManager(new GridLayoutManager(activity, 1));

        // The first bind of a holder builds and attaches a new adapter over
        // getClassificationDatas(). A rebind of a recycled holder instead casts the attached
        // adapter back and swaps in the new list, so the cast expects the adapter that the first
        // branch attached.
        if (classifySecondRecycleView.getAdapter() == null) {
            ZhikuSecondListAdapter subLadder = new ZhikuSecondListAdapter(activity, classifyListBean.getClassificationDatas());
            subLadder.bindToRecyclerView(classifySecondRecycleView);
            subLadder.notifyDataSetChanged();
        } else {
            ZhikuSecondListAdapter subLadder = (ZhikuSecondListAdapter) classifySecondRecycleView.getAdapter();
            subLadder.setNewData(classifyListBean.getClassificationDatas());
            subLadder.notifyDataSetChanged();
        }
    }
}
