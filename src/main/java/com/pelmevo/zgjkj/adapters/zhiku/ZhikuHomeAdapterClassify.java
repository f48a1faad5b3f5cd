/*
 * Shows each classification entry as a row with its image and title, with the image loaded by
 * Glide from the item's URL. The base adapter calls convert for each row it binds, and convert
 * casts the item and hands it to renderItem.
 */
package com.pelmevo.zgjkj.adapters.zhiku;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuWheelAdBean;
import com.pelmevo.zgjkj.utils.SharedPrefs;

import java.util.List;

public class ZhikuHomeAdapterClassify extends BaseQuickAdapter {
    private final Activity hostActivity;
    private SharedPrefs sharedPrefs;

    public ZhikuHomeAdapterClassify(Activity activity, @Nullable List<ZhikuWheelAdBean> data) {
        super(R.layout.item_zhiku_home_classify_child, data);
        hostActivity = activity;
        sharedPrefs = SharedPrefs.get(hostActivity, "zgjkj_sharepref", Context.MODE_PRIVATE);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast expects every element to be a ZhikuWheelAdBean, as the constructor's list type
        // requires; any other element type throws ClassCastException here.
        renderItem(helper, (ZhikuWheelAdBean) item);
    }

    protected void renderItem(BaseViewHolder helper, final ZhikuWheelAdBean item) {

        ImageView imageView = helper.getView(R.id.zhiku_home_classify_image);

        // Glide is tied to hostActivity, so the request follows that activity's lifecycle rather
        // than the view's.
        Glide.with(hostActivity).load(item.getImgUrl()).into(imageView);

        helper.setText(R.id.zhiku_home_classify_text, item.getTitle());

    }
}
