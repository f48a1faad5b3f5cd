/*
 * Lists the user's studied lessons on the same item_college_common_type8 layout used for courses.
 * Each row shows a cover, the lesson name, progress text and a media-type icon. It differs from
 * the course list in its data type and in its placeholder image, which is also used when loading
 * fails.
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
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.List;

/**
 * 我的学院 -》 我的学习
 */
public class MyCollegeStudyListAdapter extends BaseQuickAdapter<CollegeMyStudyLessonBean, BaseViewHolder> {

    private Context context ;
    /**
     * Same list reference handed to the base adapter; not read elsewhere in this class.
     */
    private List<CollegeMyStudyLessonBean> lessons;


    public MyCollegeStudyListAdapter(Context context, @Nullable List<CollegeMyStudyLessonBean> lessons) {
        super(R.layout.item_college_common_type8, lessons);
        this.lessons = lessons;
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CollegeMyStudyLessonBean item) {
        bindLesson(helper, item);
    }

    protected void bindLesson(BaseViewHolder helper, final CollegeMyStudyLessonBean item){

        RelativeLayout ll_college_dianbo = helper.getView(R.id.ll_college_dianbo);
        // Same 15dp left margin as the course list, converted on each bind. The row root must sit
        // directly in a RecyclerView for the cast.
        RecyclerView.LayoutParams  layoutParam= (RecyclerView.LayoutParams)ll_college_dianbo.getLayoutParams();
        layoutParam.leftMargin = ScreenUtils.dpToPx(context, 15.0F);
        ll_college_dianbo.setLayoutParams(layoutParam);

        ImageView imageView = helper.getView(R.id.iv_imageview);
        // yujiazai_1 serves as both placeholder and error image, so a failed load still shows an
        // image instead of an empty slot.
        Glide.with(context)
                .load(item.getImgurl())
                .placeholder(R.drawable.yujiazai_1).error(R.drawable.yujiazai_1)
                .centerCrop()
                .crossFade()
                .into(imageView);

        helper.setText(R.id.tv_title, item.getLessonName());
        // The tv_number slot holds progress text here, where the course list puts the last
        // learning time.
        helper.setText(R.id.tv_number, item.getProgressText());

        ImageView mXYTypeImageView = helper.getView(R.id.xy_type_jb);
        // Icon chosen from the lesson's course type, the same way as in the course list.
        MediaTypeIconUtils.setMediaIcon(mXYTypeImageView, item.getCourseType());



    }

}
