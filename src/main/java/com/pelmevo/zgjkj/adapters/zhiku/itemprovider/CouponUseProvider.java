/*
 * Binds a full coupon card for browsing coupons, with a use button instead of a selection icon.
 * The card fills text fields from the bean's discount data and shows or hides a disabled badge, a
 * dimming mask and the use button by the disable code. It also expands or collapses a tip from a
 * flag stored on the same discount data. Toggling the tip flips that flag and redraws just this
 * row through the shared ZhikuSecondListAdapter. The use button opens the main screen on a fixed
 * tab.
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
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class CouponUseProvider extends BaseItemProvider {

    private Activity activity;
    /**
     * The adapter hosting these rows, used for its RecyclerView background and for row change
     * notifications.
     */
    private ZhikuSecondListAdapter adapter;

    @Override
    public int viewType() {
        return 1056;
    }

    @Override
    public int layout() {
        return R.layout.item_mycoupon_1056;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindCoupon(helper, (ZhikuSecondListBean) data, position);
    }

    public CouponUseProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindCoupon(BaseViewHolder helper, final ZhikuSecondListBean item, final int position) {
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

        // This view takes getDiscountPrice here, while the selectable card fills the same view id
        // from getMoneyMiane.
        helper.setText(R.id.item_1056_coupon_moneyMiane, item.getDiscountData().getDiscountPrice());
        helper.setText(R.id.item_1056_coupon_moneyJine, item.getDiscountData().getEnableDiscountText());
        helper.setText(R.id.item_1056_coupon_title, item.getDiscountData().getTitle());
        helper.setText(R.id.item_1056_coupon_desc, item.getDiscountData().getSubTitle());
        helper.setText(R.id.item_1056_coupon_time, item.getDiscountData().getEndTimeText());
        helper.setText(R.id.item_1056_coupon_time, item.getDiscountData().getEndTimeText());
        helper.setText(R.id.item_1056_coupon_explain_detail, item.getDiscountData().getShowTip());
        View maskView = helper.getView(R.id.item_1056_maskview);
        ImageView diableImg = helper.getView(R.id.item_1056_diable_img);
        TextView useBtn = helper.getView(R.id.item_1056_coupon_usebtn);
        LinearLayout explainlinear = helper.getView(R.id.item_1056_coupon_explain);
        ImageView explainImg = helper.getView(R.id.item_1056_coupon_explain_img);
        TextView explainText = helper.getView(R.id.item_1056_coupon_explain_detail);

        // Codes 1, 2 and 3 each show their own badge over the mask and hide the use button; any
        // other value hides badge and mask and shows the button. Every branch sets all three
        // views, so reused holders never carry over the previous row's state.
        switch (item.getDiscountData().getDisable()) {
            case 1:
                diableImg.setImageResource(R.drawable.yiguoqi);
                diableImg.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
                useBtn.setVisibility(View.GONE);
                break;
            case 2:
                diableImg.setImageResource(R.drawable.yishiyong);
                diableImg.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
                useBtn.setVisibility(View.GONE);
                break;
            case 3:
                diableImg.setImageResource(R.drawable.bukeyong);
                diableImg.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
                useBtn.setVisibility(View.GONE);
                break;
            default:
                diableImg.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
                useBtn.setVisibility(View.VISIBLE);
                break;
        }
        // The tip text and arrow follow the stored open flag, so a reused holder shows this
        // coupon's expansion.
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
                // Flips the stored flag, then redraws only this row so the bind above shows or
                // hides the tip and swaps the arrow.
                item.getDiscountData().setShowTipOpen(!item.getDiscountData().isShowTipOpen());
                adapter.notifyItemChanged(position);
            }
        });

        useBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Main on tab index 3; the button is visible only when the disable code is
                // outside 1 to 3.
                Main.launchWithTab(activity, 3);
            }
        });
    }


}
