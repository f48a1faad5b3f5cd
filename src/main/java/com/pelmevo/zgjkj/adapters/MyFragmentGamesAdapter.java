/*
 * Binds game menu tiles: each row hides its Lottie animation view, shows a static image loaded by
 * Glide from the item's URL, and uses the item's name as its label.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MyFragmentMenuBean;

import java.util.List;

public class MyFragmentGamesAdapter extends BaseQuickAdapter<MyFragmentMenuBean,BaseViewHolder> {

    private Activity activity;

    public MyFragmentGamesAdapter(Activity activity, @Nullable List<MyFragmentMenuBean> data) {
        super(R.layout.my_fragment_menu_adapter_view, data);
        this.activity=activity;
    }

    protected void bindItem(BaseViewHolder helper, MyFragmentMenuBean item) {
        ImageView img= (ImageView) helper.getView(R.id.my_fragment_menu_item_view_image);
        LottieAnimationView animationView= (LottieAnimationView) helper.getView(R.id.my_fragment_menu_item_view_law);
        // Visibility is reset on every bind so that a reused row always shows the image rather
        // than the animation, whatever state it was left in.
        animationView.setVisibility(View.INVISIBLE);
       img.setVisibility(View.VISIBLE);
        Glide.with(activity).load(item.getImageUrl()).into(img);
        helper.setText(R.id.my_fragment_menu_item_view_text,item.getName());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFragmentMenuBean item) {
        bindItem(helper,item);
    }
}
