/*
 * Binds one course-study card per item and opens the course screen when the card is tapped. The
 * adapter calls convert to fill the views and onClick on taps; both cast the item to
 * ZhikuSecondListBean and read its course data. Card width and cover height are computed once in
 * the constructor from the screen width. The user's info is also read once there, so a later login
 * or membership change is not reflected until a new provider is built. The study-status text picks
 * the label color and background, and decides whether the go-study strip and divider are shown.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.UserSession;

public class CourseStudyProvider2 extends BaseItemProvider {
    private final Activity activity;
    private final ZhikuSecondListAdapter adapter;
    /**
     * Pixel paddings converted from 3dp and 10dp in the constructor; the larger one goes on the
     * outer edge of the first and last cards and on top of every card.
     */
    int smallPadding = 0;
    int largePadding = 0;

    /**
     * Card width and cover height in pixels, fixed at construction and applied to every holder
     * that is bound.
     */
    int itemWidth = 0;
    int itemHeight = 0;
    /**
     * Stays null when no user was logged in at construction; bindCourseItem then treats the user
     * as not qualifying for the go-study strip.
     */
    private UserInfo userInfo;


    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindCourseItem(helper, (ZhikuSecondListBean) data, position);

    }


    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        onCourseClick(helper, (ZhikuSecondListBean) data, position);
    }


    public CourseStudyProvider2(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        if (UserSession.getInstance().isLogined()) {
            userInfo = UserSession.getInstance().getUserInfo();
        }
        smallPadding = ScreenUtils.dpToPx(activity, 3f);
        largePadding = ScreenUtils.dpToPx(activity, 10f);
        // Worked example: on a 1080px-wide screen at density 3, (1080 - 90) * 0.63492066 ≈ 628.6,
        // which truncates to 628.
        itemWidth = (int) ((ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 30f)) * 0.63492066f);
        // Float math keeps the fraction until the cast: 628 * 112 / 210 ≈ 334.9, giving 334.
        itemHeight = (int) (itemWidth * 112f / 210f);

    }

    public void bindCourseItem(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        LinearLayout viewGroup_ll = helper.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) viewGroup_ll.getLayoutParams();
        // Applied on each bind, so every holder, new or recycled, gets the computed width.
        linearParams.width = itemWidth;
        viewGroup_ll.setLayoutParams(linearParams);
        // Layout position 0 gets the large left padding, and the last position, by the adapter's
        // data size, gets the large right padding. A single-item list matches the first branch, so
        // its right padding stays small.
        if (helper.getLayoutPosition() == 0) {
            viewGroup_ll.setPadding(largePadding, largePadding, smallPadding, 0);
        } else if (helper.getLayoutPosition() == adapter.getData().size() - 1) {
            viewGroup_ll.setPadding(smallPadding, largePadding, largePadding, 0);
        } else {
            viewGroup_ll.setPadding(smallPadding, largePadding, smallPadding, 0);
        }

        ImageView image = helper.getView(R.id.zhiku_home_topic_image);
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) image.getLayoutParams();
        linear.height = itemHeight;
        image.setLayoutParams(linear);

        // Glide shows yujiazai_1 while the cover loads and also when the URL is null.
        com.bumptech.glide.Glide.with(activity).load(bean.getCourseData().getImgurl())
                .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(image);
        helper.setText(R.id.zhiku_home_topic_title, bean.getCourseData().getLessonText());
        helper.setText(R.id.zhiku_home_topic_desc, bean.getCourseData().getStudyText());
        LinearLayout gotoStudy = helper.getView(R.id.gotoStudy);
        // Qualifies only when userInfo exists with vip 4 and vipType 2. For not-started and
        // in-progress cards this decides whether the divider line and go-study strip appear.
        boolean expert = false;
        if (userInfo != null) {
            expert = (userInfo.getVip() == 4)
                    && (userInfo.getVipType() == 2);
        } else {
            expert = false;
        }
        // The status text is matched exactly. The not-started and completed strings each get their
        // own styling, and any other value, including null, falls to the in-progress styling in
        // the last branch.
        if ("未开始".equals(bean.getCourseData().getStudyText())) {
            helper.setTextColor(R.id.zhiku_home_topic_desc, Color.parseColor("#FF222222"));
            helper.setBackgroundRes(R.id.zhiku_home_topic_desc, R.drawable.shape_study_home_studytext_btn_bg_1);
            if (expert) {
                helper.setVisible(R.id.line, true);
                helper.setText(R.id.studyText, "马上学习 得奖学金");
                gotoStudy.setVisibility(View.VISIBLE);
            } else {
                helper.setVisible(R.id.line, false);
                helper.setText(R.id.studyText, "马上学习 得奖学金");
                gotoStudy.setVisibility(View.GONE);
            }

        } else if ("已完成".equals(bean.getCourseData().getStudyText())) {
            helper.setTextColor(R.id.zhiku_home_topic_desc, Color.parseColor("#FFFA6400"));
            helper.setBackgroundRes(R.id.zhiku_home_topic_desc, R.drawable.shape_study_home_studytext_btn_bg_3);
            // Completed cards never show the divider line, even for a qualifying user; only the
            // strip's visibility depends on qualifying.
            helper.setVisible(R.id.line, false);
            helper.setText(R.id.studyText, "恭喜已获得奖学金");
            if (expert) {
                gotoStudy.setVisibility(View.VISIBLE);
            } else {
                gotoStudy.setVisibility(View.GONE);
            }

        } else {
            helper.setTextColor(R.id.zhiku_home_topic_desc, Color.parseColor("#FF0C95FF"));
            helper.setBackgroundRes(R.id.zhiku_home_topic_desc, R.drawable.shape_study_home_studytext_btn_bg_2);
            if (expert) {
                helper.setVisible(R.id.line, true);
                helper.setText(R.id.studyText, "继续学习 得奖学金");
                gotoStudy.setVisibility(View.VISIBLE);
            } else {
                helper.setVisible(R.id.line, false);
                helper.setText(R.id.studyText, "继续学习 得奖学金");
                gotoStudy.setVisibility(View.GONE);
            }
        }


    }

    public void onCourseClick(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        // The base provider handles the click first; the course screen opens only when
        // LoginUtils.isClickable() returns true.
        super.onClick(helper, bean, position);
        if (LoginUtils.isClickable()) {
            Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
            // Passes the course id and the lesson value under the courseId and lessonId keys.
            intent.putExtra("courseId", bean.getCourseData().getCourseId());
            intent.putExtra("lessonId", bean.getCourseData().getLesson());
            CollegeCurriculumActivity.launchActivity(activity, intent);
        }
    }


    @Override
    public int viewType() {

        // The multi-type adapter sends items of this type to this provider, so the value must
        // match the type the adapter assigns to course-study items.
        return 10013;
    }

    @Override
    public int layout() {
        return R.layout.item_jigou_home_zhuke_child_10013;
    }

}
