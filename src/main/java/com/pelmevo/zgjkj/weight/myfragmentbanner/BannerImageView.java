/*
 * Shows one banner picture: the constructor inflates a layout into this view and keeps its image
 * view. setData then loads the bean's image URL into it with Glide, showing a placeholder drawable
 * until the load finishes.
 */
package com.pelmevo.zgjkj.weight.myfragmentbanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.userinfopakage.MyFragmentBannerBean;

public class BannerImageView extends RelativeLayout {

    private View itemView;
    private ImageView bannerImage;

    public BannerImageView(Context context) {
        super(context);
        itemView = LayoutInflater.from(context).inflate(R.layout.layout_myfragment_banner_image, this, true);
        bannerImage = (ImageView) itemView.findViewById(R.id.iv_carousel_image);
    }

    public void setData(MyFragmentBannerBean data) {
        if (data != null) {
            // A null bean loads nothing, so the view keeps whatever image it last showed.
            Glide.with(getContext()).load(data.getImgsurl()).placeholder(R.drawable.loading_img_bg).into(bannerImage);
        }
    }
}
