/*
 * Binds a course card for a classmate course item and opens the classmate view of that course when
 * tapped. convert and onClick delegate to bindView and handleItemClick. Both leave the row alone
 * when the bean carries no course: bindView sets no views and a tap starts nothing.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeClassmateActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;

/**
 * <p>
 * 1093
 * </p>
 *
 */
public class ClassmateCourseItemProvider extends BaseItemProvider<ZhikuSecondListBean,BaseViewHolder> {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    public ClassmateCourseItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity =activity;
        this.adapter =adapter;
    }


    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        bindView(helper, data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleItemClick(helper, data, position);
    }

    public void bindView(BaseViewHolder holder, ZhikuSecondListBean data, int position) {
        // Every view update sits inside this check, so a bean without a course leaves the title,
        // image, badge and lesson count as they were.
        if (data.getCourse() != null){
            //标题
            holder.setText(R.id.tv_title, data.getCourse().getCourseName());

            //图片
            ImageView iv_imageview = holder.getView(R.id.iv_imageview);
            // The Glide load is tied to the activity's lifecycle and takes the image URL as given.
            com.bumptech.glide.Glide.with(activity).load(data.getCourse().getImgurl()).into(iv_imageview);

            ImageView xy_type_jb = (ImageView) holder.getView(R.id.xy_type_jb);
            // This layout has a type badge, and it is always hidden for this row type.
            xy_type_jb.setVisibility(View.GONE);

            //课节数量
            holder.setText(R.id.tv_number, data.getCourse().getLessonText());
        }
    }

    public void handleItemClick(BaseViewHolder holder, ZhikuSecondListBean data, int position) {
        super.onClick(holder, data, position);
        //登录
        if (!LoginUtils.checkLogin()) {
            return;
        }
        if (data.getCourse() != null) {
            // Both the course id and the class id are passed to the launch; the tap only gets here
            // after a successful login check.
            CollegeClassmateActivity.launch(activity, data.getCourse().getCourseId(), data.getCourse().getClassId());
        }
    }

    @Override
    public int layout() {
        return R.layout.item_college_common_type8;
    }

    @Override
    public int viewType() {
        return 1093;
    }
}
