/*
 * Binds a course row showing study progress, a cover image, title, study text and a media-type
 * icon, and opens the course when the row is tapped. convert passes the row bean to bindCourse.
 * The provider's onClick passes it to openCourse, which lets the base class handle the click first
 * and then, only for a logged-in user, starts the curriculum screen with the course id. Margins
 * and image size are set in code on every bind, in dp converted to pixels for the activity's
 * screen.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class CourseStudyProvider extends BaseItemProvider {
    protected Activity activity;

    @Override
    public void convert(BaseViewHolder helper, final Object data, final int position) {
        final ZhikuSecondListBean second = (ZhikuSecondListBean) data;
        bindCourse(helper, second, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        final ZhikuSecondListBean second = (ZhikuSecondListBean) data;
        openCourse(helper, second, position);
    }

    public CourseStudyProvider(Activity activity) {
        this.activity = activity;
    }

    public void bindCourse(BaseViewHolder helper, final ZhikuSecondListBean second, final int position) {
        //进度条
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressBar_study);
        // The bar shows only while the saved position is below the duration. For example, 30 of
        // 120 shows a bar filled a quarter of the way, while 120 of 120, or any larger position,
        // hides the bar.
        if (second.getCourseData().getCurrentPosition() < second.getCourseData().getDuration()) {
            progressBar.setVisibility(View.VISIBLE);
            // max first, otherwise the progress is clamped to the previous max
            progressBar.setMax(second.getCourseData().getDuration());
            progressBar.setProgress(second.getCourseData().getCurrentPosition());
        } else {
            progressBar.setVisibility(View.GONE);
        }
        //layout边距
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.ll_college_dianbo);
        // The cast holds only while this layout is the row's root inside the RecyclerView. The
        // margins come out as 15 dp on the left and 5 dp on the right.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.dpToPx(activity, 15.0F);
        layoutParams.rightMargin = ScreenUtils.dpToPx(activity, 5.0F);
        relativeLayout.setLayoutParams(layoutParams);
        //图片
        ImageView imageView = (ImageView) helper.getView(R.id.iv_imageview);
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The thumbnail is fixed at 117 by 65 dp, whatever size the layout file declares.
        relativeLayoutParams.width = ScreenUtils.dpToPx(activity, 117.0F);
        relativeLayoutParams.height = ScreenUtils.dpToPx(activity, 65.0F);
        imageView.setLayoutParams(relativeLayoutParams);
        //加载
        com.bumptech.glide.Glide.with(activity)
                .load(second.getCourseData().getImgurl())
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .centerCrop()
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_imageview));

        //标题
        TextView textView = (TextView) helper.getView(R.id.tv_title);
        textView.setText(second.getCourseData().getCourseName());
        // The int is read as sp, and it is reset on every bind so the title always shows at 14 sp.
        textView.setTextSize(14);
        helper.setText(R.id.tv_number, second.getCourseData().getStudyText());
        MediaTypeIconUtils.setMediaIcon((ImageView) helper.getView(R.id.xy_type_jb), second.getCourseData().getCourseType());
    }

    public void openCourse(BaseViewHolder helper, final ZhikuSecondListBean second, final int position) {

        super.onClick(helper, second, position);
        // Without a login the tap ends here, after the base click handling, and no screen opens.
        if (!LoginUtils.isLoggedIn()) return;
        Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
        intent.putExtra("courseId", second.getCourseData().getCourseId());
        CollegeCurriculumActivity.launchActivity(activity, intent);
    }

    @Override
    public int viewType() {
        return 1047;
    }

    @Override
    public int layout() {
        return R.layout.item_collge_my_study;
    }

}
