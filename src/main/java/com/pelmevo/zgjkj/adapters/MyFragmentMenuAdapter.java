/*
 * Binds two-column mini-program tiles. Their size is fixed from the screen width when the adapter
 * is built, and each tile then gets its image, title and subtitle.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MyFragmentMenuBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import java.util.List;

public class MyFragmentMenuAdapter extends BaseQuickAdapter<MyFragmentMenuBean,BaseViewHolder> {

    private Activity activity;
    private int itemWidth;
    public MyFragmentMenuAdapter(Activity activity, @Nullable List<MyFragmentMenuBean> data) {
        super(R.layout.my_fragment_menu_adapter_view1, data);
        this.activity=activity;
        // Screen width minus 40dp, halved, gives one tile's width; it is computed once and reused
        // for every row.
        itemWidth=(DeviceInfo.getInstance(activity).getScreenWidth()-DeviceInfo.dpToPx(activity,40))/2;
    }

    protected void bindItem(BaseViewHolder helper, MyFragmentMenuBean item) {
        RelativeLayout layout= (RelativeLayout) helper.getView(R.id.rl_xiaochengxu_parent);
        // The row root's LayoutParams object is resized and then assigned to the inner layout, so
        // both views share the same params instance.
        ViewGroup.LayoutParams itemParams=helper.getConvertView().getLayoutParams();
        itemParams.width=itemWidth;
        // Multiplying before dividing keeps integer precision: a width of 500 gives 37500 / 167 =
        // 224.
        itemParams.height=itemWidth*75/167;
        layout.setLayoutParams(itemParams);
        ImageView img=helper.getView(R.id.my_fragment_menu_item_view_image);
        Glide.with(activity).load(item.getImageUrl()).into(img);
        helper.setText(R.id.my_fragment_menu_item_view_text,item.getName());
        helper.setText(R.id.my_fragment_menu_item_view_text1,item.getSubTitle());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFragmentMenuBean item) {
        bindItem(helper,item);
    }
}
