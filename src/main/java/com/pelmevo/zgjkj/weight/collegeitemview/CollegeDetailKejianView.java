/*
 * Shows one catalog entry's courseware pages in a ViewPager, titled with a two-digit index and the
 * lesson name. After the constructor inflates the layout, bindData fills the pages, sets the title
 * and its colour, and chooses the arrow, lock, cover and trial-label visibility from price, buy
 * state and trial flag. Unlike the lesson-id-guarded variant, every bind here rebuilds the view.
 */
package com.pelmevo.zgjkj.weight.collegeitemview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.KejianPagerAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.utils.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 课程课件内容项
 */

public class CollegeDetailKejianView extends RelativeLayout {
    private TextView titleView;
    private TextView trialView;
    private ImageView rightIcon;
    private ImageView leftIcon;
    private ImageView lockIcon;
    private View coverView;
    private ViewPager viewPager;
    /**
     * Cleared and refilled on each bind.
     */
    private final ArrayList<String> pages = new ArrayList<>();

    public CollegeDetailKejianView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.item_college_detail_kejian_main, this);

        titleView = (TextView) findViewById(R.id.tv_colelge_titel);
        trialView = (TextView) findViewById(R.id.tv_colelge_shikan);
        rightIcon = (ImageView) findViewById(R.id.iv_kejian_right);
        leftIcon = (ImageView) findViewById(R.id.iv_kejian_left);
        lockIcon = (ImageView) findViewById(R.id.iv_kejian_suo);
        coverView = findViewById(R.id.view_kejian_bg);
        viewPager = (ViewPager) findViewById(R.id.vp_show);

    }

    public void bindData(CollegeCurriculumDetailsBean.DatasBean.CatalogBean bean, int buyState) {
        pages.clear();
        // Page numbers start at 1: 2 pages give the format string the values 1 and 2, and a count
        // of 0 gives no pages.
        for (int i = 0; i < bean.getCoursewarePage(); i++) {
            String url = String.format(bean.getCourseware(), i + 1);
            pages.add(url);
        }
        KejianPagerAdapter mAdapter = new KejianPagerAdapter(getContext(), pages);
        viewPager.setAdapter(mAdapter);

        int indexTag = bean.getIndexTag();
        String indexTagString;
        // Pads one-digit indexes: 7 becomes "07", while 12 stays "12".
        if (indexTag >= 10) {
            indexTagString = indexTag + "";
        } else {
            indexTagString = "0" + indexTag;
        }

        // The title reads, for example, "07 Lesson name", with a space between index and name.
        titleView.setText(MessageFormat.format("{0} {1}", indexTagString, bean.getLessonName()));
        // Paid and unbought with trial allowed shows a blue title, the arrows and the trial label;
        // paid and unbought without trial shows a dark title, the lock and the cover; everything
        // else shows a blue title and the arrows only.
        if (bean.getPrice() > 0 && buyState == 0) {
            if (bean.getCanTry() == 1) {
                titleView.setTextColor(Color.parseColor("#FF0C95FF"));
                rightIcon.setVisibility(VISIBLE);
                leftIcon.setVisibility(VISIBLE);
                lockIcon.setVisibility(GONE);
                coverView.setVisibility(GONE);
                trialView.setVisibility(VISIBLE);
            } else {
                titleView.setTextColor(Color.parseColor("#FF222222"));
                rightIcon.setVisibility(GONE);
                leftIcon.setVisibility(GONE);
                lockIcon.setVisibility(VISIBLE);
                coverView.setVisibility(VISIBLE);
                trialView.setVisibility(GONE);
            }
        } else {
            titleView.setTextColor(Color.parseColor("#FF0C95FF"));
            rightIcon.setVisibility(VISIBLE);
            leftIcon.setVisibility(VISIBLE);
            lockIcon.setVisibility(GONE);
            coverView.setVisibility(GONE);
            trialView.setVisibility(GONE);
        }
        // The cover is shown only in the locked case, so only a locked entry answers a tap with
        // the purchase prompt.
        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("请购买课程");
            }
        });
    }
}
