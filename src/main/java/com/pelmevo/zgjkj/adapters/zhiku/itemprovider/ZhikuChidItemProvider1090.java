/*
 * Binds a list row of view type 1090: a horizontal carousel of shareable sentence cards from the
 * row's ebook data, snapping one card at a time. The nested adapter is created on the first bind
 * and given new data on later binds, like the other carousel providers. Each card gets padding by
 * position, a background color that cycles by position, a fixed title, the sentence text, and a
 * share button. After a login check, the share button builds a BusinessCardShare for that
 * sentence.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.common.common.bean.zhiku.EbookShareClassicSentencesBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.BusinessCardShare;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

public class ZhikuChidItemProvider1090 extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    /**
     * Replaced by a new instance on every share tap, so it holds only the most recent share.
     */
    private BusinessCardShare shareHelper;

    public ZhikuChidItemProvider1090(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int layout() {
        return R.layout.item_study_home_ebook_jdyj_1090;
    }

    @Override
    public int viewType() {
        return 1090;
    }

    /**
     * Same reuse pattern as the course carousel. A recycled row keeps its manager, adapter and
     * snap helper, and only the sentence list is swapped.
     */
    public void bindItem(BaseViewHolder viewHolder, ZhikuSecondListBean data, int position) {
        LinearLayout linearLayout = viewHolder.getView(R.id.zhiku_home_item_list_ll);
        linearLayout.setPadding(0, ScreenUtils.dpToPx(activity, 5), 0, ScreenUtils.dpToPx(activity, 5));
        RecyclerView recyclerView = viewHolder.getView(R.id.zhiku_home_item_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(null);
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        if (recyclerView.getAdapter() == null) {
            XueyuanTuijianZhiboAdapter tuijian = new XueyuanTuijianZhiboAdapter(activity, data.getEbookData().getShareClassicSentences());
            tuijian.bindToRecyclerView(recyclerView);
            tuijian.notifyDataSetChanged();
        } else {
            XueyuanTuijianZhiboAdapter tuijian = (XueyuanTuijianZhiboAdapter) recyclerView.getAdapter();
            tuijian.setNewData(data.getEbookData().getShareClassicSentences());
            tuijian.notifyDataSetChanged();
        }
        // Attaching a PagerSnapHelper to a view that already has a fling listener would throw, so
        // this check guards rebinds.
        if (recyclerView.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindItem(helper, item, position);
    }

    public class XueyuanTuijianZhiboAdapter extends BaseQuickAdapter<EbookShareClassicSentencesBean, BaseViewHolder> {
        private Activity activity;
        private int itemWidth;
        private int innerPadding = 0;
        private int edgePadding = 0;

        public XueyuanTuijianZhiboAdapter(Activity activity, @Nullable List<EbookShareClassicSentencesBean> data) {
            super(R.layout.item_study_home_ebook_share_child, data);
            this.activity = activity;
            // Cards are the screen width less 50dp. Inner padding of 7.5dp on each side of a card
            // makes a 15dp gap between neighbors, which matches the 15dp edge padding.
            itemWidth = ScreenUtils.getScreenWidth(ZhikuChidItemProvider1090.this.activity) - ScreenUtils.dpToPx(ZhikuChidItemProvider1090.this.activity, 50);
            innerPadding = ScreenUtils.dpToPx(ZhikuChidItemProvider1090.this.activity, 7.5f);
            edgePadding = ScreenUtils.dpToPx(ZhikuChidItemProvider1090.this.activity, 15f);
        }

        @Override
        protected void convert(final BaseViewHolder helper, EbookShareClassicSentencesBean item) {
            bindSentence(helper, item);
        }


        protected void bindSentence(final BaseViewHolder helper, EbookShareClassicSentencesBean sentence) {
            LinearLayout ll_college_dianbo = helper.getView(R.id.ll_college_dianbo);
            RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) ll_college_dianbo.getLayoutParams();
            itemParams.width = itemWidth;
            ll_college_dianbo.setLayoutParams(itemParams);
            // The first card gets the wide padding on the left and the last card on the right. A
            // single card matches only the first case, so it gets edge padding on the left and
            // inner padding on the right.
            if (helper.getLayoutPosition() == 0) {
                ll_college_dianbo.setPadding(edgePadding, 0, innerPadding, 0);
            } else if (helper.getLayoutPosition() == getData().size() - 1) {
                ll_college_dianbo.setPadding(innerPadding, 0, edgePadding, 0);
            } else {
                ll_college_dianbo.setPadding(innerPadding, 0, innerPadding, 0);
            }
            RelativeLayout ll_parent = helper.getView(R.id.ll_parent);
            // Positions 1 to 4 modulo 6 each have their own color, and remainders 0 and 5 share
            // the last one. For example, position 7 gives 1 and the first color; position 6 gives
            // 0 and the shared color.
            if (helper.getLayoutPosition() % 6 == 1) {
                ll_parent.setBackgroundColor(Color.parseColor("#FFB35733"));
            } else if (helper.getLayoutPosition() % 6 == 2) {
                ll_parent.setBackgroundColor(Color.parseColor("#FFA06D78"));
            } else if (helper.getLayoutPosition() % 6 == 3) {
                ll_parent.setBackgroundColor(Color.parseColor("#FF356E7B"));
            } else if (helper.getLayoutPosition() % 6 == 4) {
                ll_parent.setBackgroundColor(Color.parseColor("#FF51506E"));
            } else {
                ll_parent.setBackgroundColor(Color.parseColor("#FF6483A6"));
            }

            final RelativeLayout share_button = helper.getView(R.id.share_button);
            // A new listener is made on each bind and holds that card's sentence. The unqualified
            // activity here is the nested adapter's own field, which shadows the outer one.
            share_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!LoginUtils.isLogin()) return;
                    shareHelper = new BusinessCardShare(activity);
                    shareHelper.bind(sentence).share();
                }
            });
            // The title view's id comes from another module's R class. The title is a fixed label,
            // the same for every card.
            helper.setText(com.hys.utils.R.id.title, "本书金句");
            helper.setText(R.id.desc, sentence.getDesc());

        }

    }

}
