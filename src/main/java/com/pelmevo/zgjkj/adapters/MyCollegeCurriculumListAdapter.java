/*
 * Lists the user's courses in the college section on the shared item_college_common_type8 layout.
 * Each row shows a Glide-loaded cover, the course name, the last learning time and a media-type
 * icon. The left margin of the row is reset to 15dp on every bind.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

/**
 * 我的学院 -》 我的课程
 */
public class MyCollegeCurriculumListAdapter extends BaseQuickAdapter<CollegeMainBean.CollegeMainListBean.Courses, BaseViewHolder> {


    private Context context ;
    /**
     * Same list reference handed to the base adapter; not read elsewhere in this class.
     */
    private List<CollegeMainBean.CollegeMainListBean.Courses> courses;


    public MyCollegeCurriculumListAdapter(Context context, @Nullable List<CollegeMainBean.CollegeMainListBean.Courses> courses) {
        super(R.layout.item_college_common_type8, courses);
        this.courses = courses;
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CollegeMainBean.CollegeMainListBean.Courses item) {
        bindCourse(helper, item);
    }

    protected void bindCourse(BaseViewHolder helper, final CollegeMainBean.CollegeMainListBean.Courses item){
        RelativeLayout ll_college_dianbo = helper.getView(R.id.ll_college_dianbo);
        // The cast needs the row root to be a direct child of a RecyclerView. The dp value is
        // converted to pixels through ScreenUtils on each bind, so it follows the device density.
        RecyclerView.LayoutParams  layoutParam= (RecyclerView.LayoutParams)ll_college_dianbo.getLayoutParams();
        layoutParam.leftMargin = ScreenUtils.dpToPx(context, 15.0F);
        ll_college_dianbo.setLayoutParams(layoutParam);

        ImageView imageView = helper.getView(R.id.iv_imageview);
        // Cover images are centre-cropped and cross-faded in, with image_defaul_bg shown while
        // loading. No separate error image is set here.
        Glide.with(context)
                .load(item.getImgurl())
                .placeholder(R.drawable.image_defaul_bg)
                .centerCrop()
                .crossFade()
                .into(imageView);

        helper.setText(R.id.tv_title, item.getCourseName());//课程名称
        // The course's last learning time fills the tv_number slot that other lists on this layout
        // use for other values.
        helper.setText(R.id.tv_number, item.getLastLearningTime());//上次学习时间

        ImageView mXYTypeImageView = helper.getView(R.id.xy_type_jb);
        // MediaTypeIconUtils picks the icon from the course type.
        MediaTypeIconUtils.setMediaIcon(mXYTypeImageView, item.getCourseType());


    }

}
