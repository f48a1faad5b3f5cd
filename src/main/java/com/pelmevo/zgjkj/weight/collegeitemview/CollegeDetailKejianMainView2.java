/*
 * Shows one lesson's courseware as a swipeable set of page images, with a title and controls that
 * depend on whether the lesson is paid for. The constructors inflate the layout and look up the
 * child views. bindData then builds one page URL per courseware page and hands the list to a new
 * KejianPagerAdapter on the ViewPager. It also picks one of three visibility states for the
 * arrows, lock, cover and trial label. The lessonId field is a guard: bindData does nothing when
 * the bean's lesson id equals it, and only setLesssonId changes it.
 */
package com.pelmevo.zgjkj.weight.collegeitemview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.KejianPagerAdapter;
import com.pelmevo.zgjkj.beans.college.LessonAttachmentBean;
import com.pelmevo.zgjkj.utils.ToastUtils;

import java.util.ArrayList;

public class CollegeDetailKejianMainView2 extends RelativeLayout {

    private TextView titleView;
    private TextView trialView;
    private ImageView rightIcon;
    private ImageView leftIcon;
    private ImageView lockIcon;
    private View coverView;
    private ViewPager viewPager;
    /**
     * Reused for every bind and cleared at the start of each one, so pages from an earlier lesson
     * never carry over.
     */
    private final ArrayList<String> pages = new ArrayList<>();

    /**
     * Starts at 0, so a bean whose lesson id is 0 is skipped by bindData until setLesssonId stores
     * some other value.
     */
    private int lessonId;

    public int getLesssonId() {
        return lessonId;
    }

    public void setLesssonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public CollegeDetailKejianMainView2(Context context) {
        super(context);
        initViews();
    }

    public CollegeDetailKejianMainView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollegeDetailKejianMainView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called by all three constructors, so every view field is looked up before any bind method
     * can run.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.item_college_detail_kejian_main2, this);

        titleView = (TextView) findViewById(R.id.tv_colelge_titel);
        trialView = (TextView) findViewById(R.id.tv_colelge_shikan);
        rightIcon = (ImageView) findViewById(R.id.iv_kejian_right);
        leftIcon = (ImageView) findViewById(R.id.iv_kejian_left);
        lockIcon = (ImageView) findViewById(R.id.iv_kejian_suo);
        coverView = findViewById(R.id.view_kejian_bg);
        viewPager = (ViewPager) findViewById(R.id.vp_show);

    }

    /**
     * Passes the value straight to setVisibility, so VISIBLE, INVISIBLE and GONE behave as for any
     * View.
     */
    public void applyVisibility(int visibility) {
        setVisibility(visibility);
    }

    public void bindData(LessonAttachmentBean bean, int buyState) {
        // A matching id returns before anything changes, leaving the earlier pages, title and
        // visibility in place.
        if (bean.getLessonId() == lessonId){
            return;
        }
        pages.clear();
        // Page numbers are 1-based: with 3 pages and a format such as "…/%d.jpg" the URLs end in
        // 1, 2 and 3; a count of 0 or less leaves the list empty.
        for (int i = 0; i < bean.getCoursewarePage(); i++) {
            String url = String.format(bean.getCourseware(), i + 1);
            pages.add(url);
        }
        KejianPagerAdapter mAdapter = new KejianPagerAdapter(getContext(), pages);
        viewPager.setAdapter(mAdapter);

        // The empty-string prefix makes a null lesson name show as the text "null" instead of
        // failing.
        titleView.setText("" + bean.getLessonName());
        // A paid lesson that is not bought shows the arrows and the trial label when trial is
        // allowed, or else the lock and the blocking cover; free or bought lessons show the arrows
        // only.
        if (bean.getPrice() > 0 && buyState == 0) {
            if (bean.getCanTry() == 1) {
                rightIcon.setVisibility(VISIBLE);
                leftIcon.setVisibility(VISIBLE);
                lockIcon.setVisibility(GONE);
                coverView.setVisibility(GONE);
                trialView.setVisibility(VISIBLE);
            } else {
                rightIcon.setVisibility(GONE);
                leftIcon.setVisibility(GONE);
                lockIcon.setVisibility(VISIBLE);
                coverView.setVisibility(VISIBLE);
                trialView.setVisibility(GONE);
            }
        } else {
            rightIcon.setVisibility(VISIBLE);
            leftIcon.setVisibility(VISIBLE);
            lockIcon.setVisibility(GONE);
            coverView.setVisibility(GONE);
            trialView.setVisibility(GONE);
        }
        // The cover is visible only in the locked state, so this purchase prompt fires only when
        // the lesson can't be viewed; the listener is set again on every bind.
        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("请购买课程");
            }
        });
    }
}
