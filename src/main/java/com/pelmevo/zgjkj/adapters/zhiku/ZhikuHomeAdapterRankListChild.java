/*
 * Binds the rows of one ranking list inside a card: an index, a title and an optional lesson count
 * after a " · " separator. Row height divides the list's measured height, less a 25dp allowance,
 * into five equal parts. That measured height is cached in a static field shared by every
 * instance.
 */
package com.pelmevo.zgjkj.adapters.zhiku;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuRankListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

public class ZhikuHomeAdapterRankListChild extends BaseQuickAdapter {
    private final Activity hostActivity;
    /**
     * Set once from the first nonzero measurement and never reset, so every child list sizes its
     * rows from the first list that was measured.
     */
    public static int recyclerHeight;
    private int headerOffset = 0;

    public ZhikuHomeAdapterRankListChild(Activity activity, @Nullable List<ZhikuRankListBean.RankListData> data) {
        super(R.layout.item_zhiku_home_ranklist_child_text, data);
        hostActivity = activity;

        headerOffset = ScreenUtils.dpToPx(hostActivity, 25);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindChildItem(helper, (ZhikuRankListBean.RankListData) item);
    }

    protected void bindChildItem(BaseViewHolder helper, final ZhikuRankListBean.RankListData item) {

        // The value stays 0 while the RecyclerView is still unmeasured, and this check repeats on
        // later binds until a height is read.
        if (recyclerHeight <= 0) {

            recyclerHeight = getRecyclerView().getMeasuredHeight();
        }

        RelativeLayout parent = helper.getView(R.id.ranklist_child_parent);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        // Example: recyclerHeight 600 and headerOffset 75 give rows of 105px. When the height does
        // not exceed headerOffset, the row keeps its layout height.
        if (recyclerHeight > headerOffset) {
            layoutParams.height =  (recyclerHeight - headerOffset) / 5;
            parent.setLayoutParams(layoutParams);
        }

        helper.setText(R.id.zhiku_home_rank_childlist_index, item.getIndex());

        helper.setText(R.id.zhiku_home_rank_childlist_title, item.getTitle());

        if (TextUtils.isEmpty(item.getLessionCount())) {
            helper.setText(R.id.zhiku_home_rank_childlist_lessonCount, "");
        } else {
            helper.setText(R.id.zhiku_home_rank_childlist_lessonCount, new StringBuilder().append(" · ").append(item.getLessionCount()).toString());
        }

    }
}
