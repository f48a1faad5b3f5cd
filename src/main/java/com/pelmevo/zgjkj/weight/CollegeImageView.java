/*
 * Small slide image for a course. The constructor inflates layout_college_imager into this view
 * and keeps its ImageView, and setData loads the course image url into that view with Glide.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.CollegeMainBean;

/**
 * 课程幻灯小图
 */

public class CollegeImageView extends RelativeLayout {

    private View rootView;
    private ImageView carouselImage;

    public CollegeImageView(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_college_imager, this, true);
        carouselImage = (ImageView) rootView.findViewById(R.id.iv_carousel_image);
    }

    public void setData(CollegeMainBean.CollegeMainListBean.Courses courses) {
        // A null course leaves the current image in place; a null url makes Glide show the
        // fallback drawable instead of loading.
        if (courses != null){
            com.bumptech.glide.Glide.with(getContext()).load(courses.getImgurl())
                    .placeholder(R.drawable.yujiazai_3)
                    .fallback(R.drawable.yujiazai_3)
                    .placeholder(R.drawable.default_bg)
                    .into(carouselImage);
        }
    }
}
