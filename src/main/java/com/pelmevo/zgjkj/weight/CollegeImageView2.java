/*
 * A RelativeLayout carousel item that inflates a single image view and fills it from a
 * ZhikuWheelAdBean's image URL through Glide.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuWheelAdBean;

public class CollegeImageView2 extends RelativeLayout {
    private final ImageView imageView;

    public CollegeImageView2(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, inflate returns this view itself, so the lookup below
        // searches the freshly inflated children.
        final View v = inflater.inflate(R.layout.layout_college_imager, this, true);
        imageView = (ImageView) v.findViewById(R.id.iv_carousel_image);


    }
    public void setData(ZhikuWheelAdBean data) {
        // A null bean leaves the image as it is; the same drawable shows while loading and when
        // the URL is null.
        if (data != null) {
            Glide.with(getContext())
                    .load(data.getImgUrl())
                    .placeholder(R.drawable.yujiazai_3)
                    .fallback(R.drawable.yujiazai_3)
                    .into(imageView);
        }
    }
}
