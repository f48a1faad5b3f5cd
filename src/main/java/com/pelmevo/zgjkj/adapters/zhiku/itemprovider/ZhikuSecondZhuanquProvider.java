/*
 * Binds one area card: a banner image whose height is derived from the screen width, lesson and
 * read counts, and a card click that opens the area's detail list. Unlike the document providers,
 * it does not override onClick; navigation comes only from the listener set on the CardView during
 * each bind.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.ZhikuAreaDetailListActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class ZhikuSecondZhuanquProvider extends BaseItemProvider {
    private Activity activity;

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        bindItem(helper, (ZhikuSecondListBean) item, position);
    }


    public ZhikuSecondZhuanquProvider(Activity activity) {
        this.activity = activity;
    }

    public void bindItem(final BaseViewHolder helper, final ZhikuSecondListBean itemResult, int position) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // The first row gets a 24dp top margin and the rest 0, so a recycled holder never keeps
        // the first row's margin.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 24);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 0);
        }
        linearLayout.setLayoutParams(layoutParams);
        ImageView imageView = helper.getView(R.id.item_zhiku_zhuanqulist_img);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Row width is the screen width minus 30dp, and the height keeps a 345:156 ratio. On a
        // 1080-pixel screen where 30dp is 90 pixels, the width is 990 and 990 * 156 / 345
        // truncates to 447.
        int rowWidth = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 30);
        lp.height = rowWidth * 156 / 345;
        imageView.setLayoutParams(lp);
        Glide.with(activity).load(itemResult.getAreaData().getImgUrl()).placeholder(R.drawable.yujiazai_5).fallback(R.drawable.yujiazai_5).into((ImageView) helper.getView(R.id.item_zhiku_zhuanqulist_img));
        helper.setText(R.id.item_zhiku_zhuanqulist_lessionCount, itemResult.getAreaData().getLessionCount());
        helper.setText(R.id.item_zhiku_zhuanqulist_readCount, itemResult.getAreaData().getReadCount());
        CardView cardView = (CardView) helper.getView(R.id.zhiku_second_zhuanqu_cardview);
        // The listener is replaced on every bind and captures the current itemResult. A recycled
        // card therefore opens the area it now shows, not one it showed before.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhikuAreaDetailListActivity.start(activity, itemResult.getAreaData().getAreaId());
            }
        });
    }

    /**
     * The adapter routes rows of type 1005 to this provider; the other providers use 1002 to 1004.
     */
    @Override
    public int viewType() {
        return 1005;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_secondlist_zhuanqu;
    }

}
