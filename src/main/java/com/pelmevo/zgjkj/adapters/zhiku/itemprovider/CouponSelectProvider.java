/*
 * Binds a compact coupon row showing only a title and a selection icon, and lets the user pick one
 * coupon and then leave the screen. The selection flag lives on each bean's discount data inside
 * the shared ZhikuSecondListAdapter list. Picking an unselected row therefore leaves exactly one
 * selected coupon in that list. Tapping the icon finishes the hosting activity whether or not the
 * selection changed.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

public class CouponSelectProvider extends BaseItemProvider {

    private Activity activity;
    /**
     * The adapter hosting these rows, used to reach its RecyclerView and its backing data list.
     */
    private ZhikuSecondListAdapter adapter;

    @Override
    public int viewType() {
        return 1058;
    }

    @Override
    public int layout() {
        return R.layout.item_mycoupon_1058;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindSelectCoupon(helper, (ZhikuSecondListBean) data, position);
    }

    public CouponSelectProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }


    public void bindSelectCoupon(BaseViewHolder helper, final ZhikuSecondListBean item, final int position) {
        RelativeLayout relativeLayout = helper.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) relativeLayout
                .getLayoutParams();
        // The first row gets a 10dp top margin and every later row 5dp, giving extra space only
        // above the list's top.
        if (helper.getLayoutPosition() == 0) {
            layoutParams1.topMargin = ScreenUtils.dpToPx(activity, 10.0F);
        } else {
            layoutParams1.topMargin = ScreenUtils.dpToPx(activity, 5.0F);
        }
        relativeLayout.setLayoutParams(layoutParams1);
        // Repaints the whole list's background on every bind of this row type, not just this row.
        adapter.getRecyclerView().setBackgroundColor(Color.parseColor("#F5F6F8"));

        helper.setText(R.id.item_1056_coupon_title, item.getDiscountData().getTitle());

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
                    // Example: three rows with row 0 selected and a tap on row 2 clears all three
                    // flags, sets row 2, then redraws the list.
                    datas.get(position).getDiscountData().setSelDiscount(true);
                    adapter.notifyDataSetChanged();
                }
                // Runs after either branch, so any tap on the icon ends the screen.
                activity.finish();
            }
        });
    }


}
