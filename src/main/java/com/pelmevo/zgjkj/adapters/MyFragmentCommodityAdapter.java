/*
 * Binds commodity cards, each showing a name, a remaining percentage, a points text, an image
 * loaded by Glide and a progress bar out of 100.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MyFragmentMenuBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import java.util.List;

public class MyFragmentCommodityAdapter extends BaseQuickAdapter<MyFragmentMenuBean,BaseViewHolder> {

    private Activity activity;
    private int itemWidth;

    public MyFragmentCommodityAdapter(Activity activity, @Nullable List<MyFragmentMenuBean> data) {
        super(R.layout.my_fragment_commodity_adapter_view, data);
        this.activity=activity;
        // Screen width minus 60dp, halved with integer division; if 60dp is 180 px on a 1080 px
        // screen, this gives 450.
        itemWidth=(DeviceInfo.getInstance(activity).getScreenWidth()-DeviceInfo.dpToPx(activity,60))/2;
    }

    protected void bindItem(BaseViewHolder helper, MyFragmentMenuBean item) {
        helper.setText(R.id.my_fragment_menu_item_view_name,item.getName());
        // getNumText is an int here, and it feeds both the percentage label and the bar.
        helper.setText(R.id.my_fragment_menu_item_view_numText,"剩余"+item.getNumText()+"%");
        helper.setText(R.id.my_fragment_menu_item_view_nums,item.getIntegralText());
        ImageView img= (ImageView) helper.getView(R.id.my_fragment_menu_item_view_image);
        Glide.with(activity).load(item.getImageUrl()).into(img);
        ProgressBar progressBar=helper.getView(R.id.progressBar_study);
        // ProgressBar clamps progress to its current max, which defaults to 100, so setting the
        // value before setMax(100) gives the same bar for values from 0 to 100.
        progressBar.setProgress(item.getNumText());
        progressBar.setMax(100);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFragmentMenuBean item) {
        bindItem(helper,item);
    }
}
