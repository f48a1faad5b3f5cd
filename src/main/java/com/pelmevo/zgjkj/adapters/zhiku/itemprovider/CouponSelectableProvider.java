/*
 * Binds a full coupon card and lets the user choose one coupon and close the screen. The card
 * shows several discount text fields, an expandable tip, a disabled-state badge and a selection
 * icon. The expand state and the selection both live on each bean's discount data. Toggling them
 * and asking the shared ZhikuSecondListAdapter to redraw therefore makes the next bind show the
 * change. The disable code picks one of three badge images shown with a dimming mask, or hides
 * both for any other value. Selecting clears every row's flag, sets the tapped one, then finishes
 * the activity.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

public class CouponSelectableProvider extends BaseItemProvider {

    private Activity activity;
    /**
     * The adapter hosting these rows; its RecyclerView, data list and change notifications are all
     * used here.
     */
    private ZhikuSecondListAdapter adapter;

    @Override
    public int viewType() {
        return 1057;
    }

    @Override
    public int layout() {
        return R.layout.item_mycoupon_1057;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindSelectableCoupon(helper, (ZhikuSecondListBean) data, position);
    }

    public CouponSelectableProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindSelectableCoupon(BaseViewHolder helper, final ZhikuSecondListBean item, final int position) {
        RelativeLayout relativeLayout = helper.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) relativeLayout
                .getLayoutParams();
        // The first row gets a 10dp top margin and every later row 5dp.
        if (helper.getLayoutPosition() == 0) {
            layoutParams1.topMargin = ScreenUtils.dpToPx(activity, 10.0F);
        } else {
            layoutParams1.topMargin = ScreenUtils.dpToPx(activity, 5.0F);
        }
        relativeLayout.setLayoutParams(layoutParams1);
        // Repaints the whole list's background on every bind of this row type.
        adapter.getRecyclerView().setBackgroundColor(Color.parseColor("#F5F6F8"));


        // Each text goes straight into its view; a null string shows as empty text.
        helper.setText(R.id.item_1056_coupon_moneyMiane, item.getDiscountData().getMoneyMiane());
        helper.setText(R.id.item_1056_coupon_moneyJine, item.getDiscountData().getEnableDiscountText());
        helper.setText(R.id.item_1056_coupon_title, item.getDiscountData().getTitle());
        helper.setText(R.id.item_1056_coupon_desc, item.getDiscountData().getSubTitle());
        helper.setText(R.id.item_1056_coupon_time, item.getDiscountData().getEndTimeText());
        helper.setText(R.id.item_1056_coupon_time, item.getDiscountData().getEndTimeText());
        helper.setText(R.id.item_1056_coupon_explain_detail, item.getDiscountData().getShowTip());
        View maskView = helper.getView(R.id.item_1056_maskview);
        ImageView diableImg = helper.getView(R.id.item_1056_diable_img);
        LinearLayout explainlinear = helper.getView(R.id.item_1056_coupon_explain);
        ImageView explainImg = helper.getView(R.id.item_1056_coupon_explain_img);
        TextView explainText = helper.getView(R.id.item_1056_coupon_explain_detail);

        // Codes 1, 2 and 3 each show their own badge image over the mask, while 0 or any other
        // value hides both. Every branch sets both views, so a reused holder never keeps the
        // previous row's badge.
        switch (item.getDiscountData().getDisable()) {
            case 1:
                diableImg.setImageResource(R.drawable.yiguoqi);
                diableImg.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
                break;
            case 2:
                diableImg.setImageResource(R.drawable.yishiyong);
                diableImg.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
                break;
            case 3:
                diableImg.setImageResource(R.drawable.bukeyong);
                diableImg.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
                break;
            default:
                diableImg.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
                break;
        }
        // The tip text and arrow follow the stored open flag, so a reused holder shows this
        // coupon's expansion, not the last one bound to it.
        if (item.getDiscountData().isShowTipOpen()) {
            explainText.setVisibility(View.VISIBLE);
            explainImg.setImageResource(R.drawable.file_classition_up);
        } else {
            explainText.setVisibility(View.GONE);
            explainImg.setImageResource(R.drawable.file_classition_down);
        }

        explainlinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag in the bean, then redraws only this row. That re-runs this bind,
                // which updates the tip visibility and the arrow image.
                item.getDiscountData().setShowTipOpen(!item.getDiscountData().isShowTipOpen());
                adapter.notifyItemChanged(position);
            }
        });

        ImageView selectImg = helper.getView(R.id.item_1056_select_img);
        if (item.getDiscountData().isSelDiscount()) {
            selectImg.setImageResource(R.drawable.xuanzhong_icon);
        } else {
            selectImg.setImageResource(R.drawable.weixuanzhong_icon);
        }
        selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the coupon that is already selected skips the reset and just closes the
                // screen.
                if (!item.getDiscountData().isSelDiscount()) {
                    List<ZhikuSecondListBean> datas = adapter.getData();
                    // Every bean in the list has its discount data dereferenced, so each one needs
                    // non-null discount data.
                    for (ZhikuSecondListBean model : datas) {
                        model.getDiscountData().setSelDiscount(false);
                    }
                    // Example: with row 1 selected, tapping row 3 clears every flag, sets row 3,
                    // and redraws the whole list.
                    datas.get(position).getDiscountData().setSelDiscount(true);
                    adapter.notifyDataSetChanged();
                }
                // Runs after either branch, so every tap on the icon ends the screen.
                activity.finish();
            }
        });
    }


}
