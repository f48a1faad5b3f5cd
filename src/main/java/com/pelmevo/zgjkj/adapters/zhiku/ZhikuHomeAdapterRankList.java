/*
 * Renders one horizontal card per ranking list. Each card is sized from the screen width by a
 * 375-wide design ratio and padded so the first and last cards get a wider outer margin. Its
 * background comes from the item's own color or from a six-step cycle by position. Each card holds
 * a nested vertical RecyclerView filled by ZhikuHomeAdapterRankListChild, and touches on that list
 * are forwarded to the card so that a tap on the list also opens the card's action.
 * ScrollPositionListener writes where a horizontal list came to rest into a
 * HorizontalScrollPositionBean.
 */
package com.pelmevo.zgjkj.adapters.zhiku;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.HorizontalScrollPositionBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuRankListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

public class ZhikuHomeAdapterRankList extends BaseQuickAdapter {
    private final Activity hostActivity;
    /**
     * Screen width in pixels, read once in the constructor and used as the scale for every card's
     * size.
     */
    private int screenWidth = 0;
    /**
     * 8dp converted to pixels; the default padding on each side, and also a term in the width and
     * height formulas.
     */
    private int itemSpacing = 0;

    public ZhikuHomeAdapterRankList(Activity activity, @Nullable List<ZhikuRankListBean> data) {
        super(R.layout.item_zhiku_home_ranklist_child, data);
        hostActivity = activity;
        screenWidth = ScreenUtils.getScreenWidth(hostActivity);
        itemSpacing = ScreenUtils.dpToPx(hostActivity, 8);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRankItem(helper, (ZhikuRankListBean) item);
    }

    protected void bindRankItem(BaseViewHolder helper, final ZhikuRankListBean item) {

        // side2 is the outer horizontal padding: 8dp for middle cards and 15dp for the first and
        // last. It also enters the width formula, so edge cards come out wider than middle ones.
        int side2 = itemSpacing;
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams llLayoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // With only one item, just this branch runs, so that card gets the wide padding on its
        // left side only.
        if (helper.getLayoutPosition() == 0) {

            side2 = ScreenUtils.dpToPx(hostActivity, 15);// 首尾项外侧间距
            linearLayout.setPadding(side2, itemSpacing, itemSpacing, itemSpacing);
        } else if (helper.getLayoutPosition() == getItemCount() - 1) {

            side2 = ScreenUtils.dpToPx(hostActivity, 15);// 首尾项外侧间距
            linearLayout.setPadding(itemSpacing, itemSpacing, side2, itemSpacing);
        } else {

            linearLayout.setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing);
        }

        // 按设计稿比例(375宽)计算宽高
        llLayoutParams.width = (215 + side2 + itemSpacing) * screenWidth / 375;
        // Example: screenWidth 1080, itemSpacing 24 and side2 45 for an edge card give width
        // (215+45+24)*1080/375 = 817. The height is (215+48)*1080/375 = 757, then *274/215 = 964,
        // with integer division truncating at each step. A middle card, where side2 is 24, gets
        // width 757.
        llLayoutParams.height = (215 + itemSpacing * 2) * screenWidth / 375 * 274 / 215;
        linearLayout.setLayoutParams(llLayoutParams);

        helper.setText(R.id.zhiku_home_rank_toptip, item.getToptip());

        helper.setText(R.id.zhiku_home_rank_title, item.getTitle());
        // The short description is always hidden here; only the full description text is shown.
        helper.setVisible(R.id.zhiku_home_rank_des, false);
        helper.setText(R.id.zhiku_home_rank_alldes, item.getAllDes());

        final CardView cardView = helper.getView(R.id.zhiku_home_ranklist_cardview);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the user is logged in. Otherwise a click event tagged
                // with the title is reported first, then the item's action is routed.
                if (LoginUtils.isLogin()) {
                    EventReporter.reportEvent(hostActivity, "repository_click", "bander-" + item.getTitle());
                    DeepLinkRouter.route(hostActivity, item.getAction());
                }
            }
        });

        final RecyclerView childList = helper.getView(R.id.zhiku_home_rank_childlist);
        childList.setLayoutManager(new LinearLayoutManager(hostActivity));
        childList.setHasFixedSize(true);
        // The child list keeps no offscreen row views in its cache, and with the animator removed,
        // data changes apply without item animations.
        childList.setItemViewCacheSize(0);
        childList.setItemAnimator(null);

        childList.setFocusableInTouchMode(false);
        childList.requestFocus();

        // Reused buffers for the window x,y of the card and of the child list. They are refilled
        // on every touch, so the offset stays correct after the card scrolls.
        final int[] point = new int[2];
        final int[] point2 = new int[2];
        // 子列表的触摸事件换算到卡片坐标后交给卡片处理
        childList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cardView.getLocationInWindow(point);
                childList.getLocationInWindow(point2);
                // Moves the event from child-list coordinates to card coordinates by the
                // difference of the two window positions. Example: with the child list at (40,300)
                // and the card at (20,100), a touch at (10,10) becomes (30,210). The same event
                // object is changed in place, and the card's result decides whether it is
                // consumed.
                event.setLocation(event.getX() + (point2[0] - point[0]), event.getY() + (point2[1] - point[1]));
                return cardView.onTouchEvent(event);
            }
        });

        ZhikuHomeAdapterRankListChild childAdapter;
        // The first bind creates the child adapter and attaches it. Later binds of a recycled
        // holder reuse that adapter and swap in this item's rows.
        if (childList.getAdapter() == null) {
            childAdapter = new ZhikuHomeAdapterRankListChild(hostActivity, item.getDatas());
            childAdapter.bindToRecyclerView(childList);
        } else {
            childAdapter = (ZhikuHomeAdapterRankListChild) childList.getAdapter();
            childAdapter.setNewData(item.getDatas());
        }
        childAdapter.notifyDataSetChanged();

        // With no color, the card takes one of six backgrounds by position modulo 6; for example,
        // position 7 gives case 1. The top tip color repeats every three positions.
        if (TextUtils.isEmpty(item.getColor())) {
            switch (helper.getLayoutPosition() % 6) {
                case 0:
                    helper.setTextColor(R.id.zhiku_home_rank_toptip, Color.parseColor("#FFCB4F"));
                    helper.setBackgroundRes(R.id.zhiku_home_rank_background, R.drawable.zhiku_rank_top_1);
                    break;
                case 1:
                    helper.setTextColor(R.id.zhiku_home_rank_toptip, Color.parseColor("#FF816E"));
                    helper.setBackgroundRes(R.id.zhiku_home_rank_background, R.drawable.zhiku_rank_top_2);
                    break;
                case 2:
                    helper.setTextColor(R.id.zhiku_home_rank_toptip, Color.parseColor("#87CBFF"));
                    helper.setBackgroundRes(R.id.zhiku_home_rank_background, R.drawable.zhiku_rank_top_3);
                    break;
                case 3:
                    helper.setTextColor(R.id.zhiku_home_rank_toptip, Color.parseColor("#FFCB4F"));
                    helper.setBackgroundRes(R.id.zhiku_home_rank_background, R.drawable.zhiku_rank_top_4);
                    break;
                case 4:
                    helper.setTextColor(R.id.zhiku_home_rank_toptip, Color.parseColor("#FF816E"));
                    helper.setBackgroundRes(R.id.zhiku_home_rank_background, R.drawable.zhiku_rank_top_5);
                    break;
                case 5:
                    helper.setTextColor(R.id.zhiku_home_rank_toptip, Color.parseColor("#87CBFF"));
                    helper.setBackgroundRes(R.id.zhiku_home_rank_background, R.drawable.zhiku_rank_top_6);
                    break;
            }
        } else {
            helper.setTextColor(R.id.zhiku_home_rank_toptip, Color.parseColor("#FFCB4F"));
            // The color field holds the hex digits without the '#'. Color.parseColor throws
            // IllegalArgumentException if the joined string is not a valid color.
            helper.setBackgroundColor(R.id.zhiku_home_rank_background, Color.parseColor("#" + item.getColor()));
        }
    }




    /**
     * RecyclerView滑动监听
     */
    public static class ScrollPositionListener extends RecyclerView.OnScrollListener {

        /**
         * Mutated in place: the listener overwrites its scrollPosition and scrollOffset each time
         * scrolling settles.
         */
        private final HorizontalScrollPositionBean positionBean;
        private final LinearLayoutManager layoutManager;

        public ScrollPositionListener(HorizontalScrollPositionBean positionBean, LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            this.positionBean = positionBean;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == 0) {
                // 0滑动停止 1滑动开始 2滑动中
                positionBean.scrollPosition = layoutManager.findFirstVisibleItemPosition() < 0 ? positionBean.scrollPosition : layoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 when nothing is visible, and the earlier
                // position is kept in that case. The stored position becomes the index after the
                // first visible item, and the offset becomes that item's right edge. Example:
                // first visible item 3 with width 300 and left -120 stores position 4 and offset
                // 180.
                View viewByPosition = layoutManager.findViewByPosition(positionBean.scrollPosition);
                // If no view is laid out at that position, the position stays the first visible
                // index and the offset keeps its old value.
                if (viewByPosition != null) {
                    positionBean.scrollPosition = layoutManager.getPosition(viewByPosition) + 1;
                    positionBean.scrollOffset = viewByPosition.getWidth() + viewByPosition.getLeft();

                }
            }
        }
    }
}
