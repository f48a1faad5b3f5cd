/*
 * Binds a list row whose content is a nested one-column list of classification entries, with a top
 * inset above it. convert casts the row to ZhikuSecondListBean and hands it to bindClassifyList.
 * That method pads the container and configures the inner RecyclerView. It then either creates a
 * ZhikuSecondListAdapter for the inner list or refills the one a recycled holder already carries.
 * ClassifyListProvider uses the same layout and steps, differing only in a zero top padding.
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

public class ClassifyListPaddedProvider extends BaseItemProvider {

    private ZhikuSecondListAdapter adapter;
    private Activity activity;
    private int screenWidth = 0;

    public ClassifyListPaddedProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    @Override
    public int viewType() {
        return 1075;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_classify;
    }


    @Override
    public void convert(BaseViewHolder helper, Object o, int position) {
        bindClassifyList(helper, (ZhikuSecondListBean) o, position);
    }

    /**
     * Padding is set on every bind, so the top inset of a reused holder never depends on what an
     * earlier bind left behind.
     */
    public void bindClassifyList(BaseViewHolder holder, ZhikuSecondListBean classifyListBean, int position) {
        LinearLayout zhiku_home_item_list_ll = (LinearLayout) holder.getView(R.id.zhiku_home_item_list_ll);
        int padding = ScreenUtils.dpToPx(activity, 10.0F);
        zhiku_home_item_list_ll.setPadding(0, padding, 0, 0);

        RecyclerView classifySecondRecycleView = (RecyclerView) holder.getView(R.id.zhiku_home_item_list);
        classifySecondRecycleView.setHasFixedSize(true);
        classifySecondRecycleView.setItemViewCacheSize(0);
        classifySecondRecycleView.setItemAnimator(null);
        // A GridLayoutManager with a span count of 1 stacks the classification entries in a single
        // column.
        classifySecondRecycleView.setLayoutManager(new GridLayoutManager(activity, 1));

        // A holder's inner list gets its adapter on its first bind only. When the holder is
        // recycled for another row, the attached adapter is reused and given the new row's
        // getClassificationDatas() instead of being rebuilt.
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
