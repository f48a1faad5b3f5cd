/*
 * Binds school-course cards and sends taps to either a live-video screen or the course curriculum
 * screen, depending on the course type. Only the cover height is sized here, derived from a width
 * of half the screen minus 45dp. Horizontal padding alternates by position, and the description
 * view is hidden when the course has no description.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class SchoolCourseProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    int smallPadding = 0;
    int largePadding = 0;

    int itemWidth = 0;
    int itemHeight = 0;


    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindSchoolCourseItem(helper, (ZhikuSecondListBean) data, position);

    }


    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        onSchoolCourseClick(helper, (ZhikuSecondListBean) data, position);
    }


    public SchoolCourseProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        // 7.5dp inner and 15dp outer padding, in pixels.
        smallPadding = ScreenUtils.dpToPx(activity, 7.5f);
        largePadding = ScreenUtils.dpToPx(activity, 15.0f);

        itemWidth = ((ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 45f)) / 2);
        // For 1080px at density 3, itemWidth is 472 and the cover height is 472 * 92 / 165 = 263.
        itemHeight = itemWidth * 92 / 165;
    }


    public void bindSchoolCourseItem(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        LinearLayout viewGroup_ll = helper.getView(R.id.viewGroup_ll);
        // Even layout positions put the 15dp edge on the left and odd ones on the right: position
        // 0 gets 15dp left, position 1 gets 15dp right, position 2 gets 15dp left again.
        if (helper.getLayoutPosition() % 2 == 0) {
            viewGroup_ll.setPadding(largePadding, 0, smallPadding, 0);
        } else {
            viewGroup_ll.setPadding(smallPadding, 0, largePadding, 0);
        }


        ZixunRadioImageView image = helper.getView(R.id.zhiku_home_topic_image);
        RelativeLayout.LayoutParams linear = (RelativeLayout.LayoutParams) image.getLayoutParams();
        linear.height = itemHeight;
        image.setLayoutParams(linear);

        com.bumptech.glide.Glide.with(activity).load(bean.getCourseData().getImgurl())
                .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(image);
        // The small overlay icon is chosen from the course type string.
        MediaTypeIconUtils.setMediaIcon((ImageView) helper.getView(R.id.zhiku_home_topic_image_icon), bean.getCourseData().getCourseType());

        helper.setText(R.id.zhiku_home_topic_title, bean.getCourseData().getCourseName());
        // TextUtils.isEmpty covers both null and empty text. setGone with false marks the view
        // GONE, and the else branch makes it visible again, since a recycled holder may arrive
        // with it hidden.
        if (TextUtils.isEmpty(bean.getCourseData().getDesc())) {
            helper.setGone(R.id.zhiku_home_topic_desc, false);
        } else {
            helper.setText(R.id.zhiku_home_topic_desc, bean.getCourseData().getDesc());
            helper.setGone(R.id.zhiku_home_topic_desc, true);
        }


    }

    public void onSchoolCourseClick(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        super.onClick(helper, bean, position);
        if (LoginUtils.isClickable()) {
            // Only the exact value "live" opens the live screen with the course id; every other
            // type, including null, opens the curriculum screen.
            if("live".equals(bean.getCourseData().getCourseType())){
                VideoLiveActivity.Launcher.start(activity, bean.getCourseData().getCourseId());
            }else{
                Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
                intent.putExtra("courseId", bean.getCourseData().getCourseId());
                // Started as a new task; unlike the course-study card, no lessonId extra is
                // passed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CollegeCurriculumActivity.launchActivity(activity, intent);
            }
        }
    }


    @Override
    public int viewType() {

        // Must match the type the adapter gives school-course items.
        return 10014;//学校课程
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_xuexiaokecheng_10014;
    }

}
