/*
 * Styles a strip of daily check-in cells. The cell flagged as today gets a highlighted background
 * and blue day text, while other cells are colored and given icons by whether they sit at or after
 * today's position or before it. Each bind scans the whole data list for today's index and stores
 * it in a field; it also stores the bound row's position, and later binds read both fields. The
 * icon depends first on whether the cell carries a coupon, then on whether it is already signed
 * in.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MyFragmentMenuBean;

import java.util.List;

public class MyFragmentDaKaAdapter extends BaseQuickAdapter<MyFragmentMenuBean,BaseViewHolder> {

    private Activity activity;
    private List<MyFragmentMenuBean> days;
    /**
     * These fields keep their values across binds. todayPosition stays at 6 until the data holds
     * an item flagged as today.
     */
    private int currentPosition=0;
    private int  todayPosition=6;
    public MyFragmentDaKaAdapter(Activity activity, @Nullable List<MyFragmentMenuBean> data) {
        super(R.layout.my_fragment_daka_adapter_view, data);
        this.activity=activity;
        days=data;
    }

    protected void bindItem(BaseViewHolder helper, MyFragmentMenuBean item) {
        ImageView img= (ImageView) helper.getView(R.id.my_fragment_menu_item_view_image);
        LinearLayout ll_bg = (LinearLayout) helper.getView(R.id.ll_bg);

        helper.setText(R.id.my_fragment_menu_item_view_text,item.getDay());
        helper.setText(R.id.tv_my_jifen,item.getIntegralText());
        // Adapter position counts header views, so the scan below adds getHeaderLayoutCount to
        // keep both positions in the same numbering.
        currentPosition=helper.getAdapterPosition();
        List<MyFragmentMenuBean> data = getData();
        // Only the first item flagged as today is taken; if no item is flagged, todayPosition
        // keeps whatever value it already held.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isToday()) {
                todayPosition = i + getHeaderLayoutCount();
                break;
            }
        }
        if (item.isToday()){
            // Matches the position found in the current data above.
            todayPosition=helper.getAdapterPosition();
            ll_bg.setBackgroundResource(R.drawable.shape_item_daka_my1);
            helper.setTextColor(R.id.my_fragment_menu_item_view_text, Color.parseColor("#FF0C95FF"));
            helper.setTextColor(R.id.tv_my_jifen, Color.parseColor("#FFFFFFFF"));
        } else {
            ll_bg.setBackgroundResource(R.drawable.shape_item_daka_my);
            // Cells at or after today get #666666 text and earlier cells get the lighter #999999;
            // with today at 3, cell 5 is darker and cell 1 is lighter.
            if (todayPosition<=currentPosition){
                helper.setTextColor(R.id.my_fragment_menu_item_view_text, Color.parseColor("#FF666666"));
                helper.setTextColor(R.id.tv_my_jifen, Color.parseColor("#FF666666"));
            }else{
                helper.setTextColor(R.id.my_fragment_menu_item_view_text, Color.parseColor("#FF999999"));
                helper.setTextColor(R.id.tv_my_jifen, Color.parseColor("#FF999999"));
            }
            
        }
        // Coupon cells skip the signed-in check, so their icon depends only on where they sit
        // relative to today.
        if (item.isHasCoupon()) {
            if (todayPosition<=currentPosition){
                img.setImageResource(R.drawable.icon_wd_lb);
            }else{
                img.setImageResource(R.drawable.icon_wd_lb1);
            }

           
        } else {
            // Signed-in cells use the pressed icon wherever they sit; unsigned cells before today
            // get a separate icon from those at or after it.
            if (item.isAlreadySignIn()) {
                img.setImageResource(R.drawable.icon_wd_qd_pressed);
            } else {
                if (todayPosition<=currentPosition){
                    img.setImageResource(R.drawable.icon_wd_qd_default);
                }else{
                    img.setImageResource(R.drawable.icon_wd_qd_louqian);
                }
               
            }
         
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MyFragmentMenuBean item) {
        bindItem(helper,item);
    }
}
