/*
 * Builds a list row that shows a fixed icon and heading above a sideways-scrolling strip of
 * recommended courses. The constructor inflates the layout and sets up the strip once. bindData
 * then installs a new adapter over the bean's news list and registers this view as its click
 * listener. A tap needs a logged-in user, reports the tapped index as an event, and opens the
 * course screen for the course at that index.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.adapters.NewsRecommendCourseAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;

import java.util.HashMap;
import java.util.List;

public class CourseRecommendItemView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener{

    private ImageView iconView;
    private TextView titleView;
    private RecyclerView courseRecycler;
    private NewsRecommendCourseAdapter courseAdapter;
    /**
     * Set by bindData from the same bean the adapter is built from. onItemClick indexes it with
     * the adapter's position, so it must hold the list the adapter shows.
     */
    private List<NewTopBean4001.DatasBean> courses;
    private int position;

    public CourseRecommendItemView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        View.inflate(getContext(), R.layout.item_news__health_number,this);
        iconView = (ImageView) findViewById(R.id.item_news_health_number_icon);
        iconView.setImageResource(R.drawable.icon_zx_kctj);
        titleView = (TextView) findViewById(R.id.item_news_health_number_title);
        titleView.setText("课程推荐");
        courseRecycler = (RecyclerView) findViewById(R.id.item_news_health_number_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // With a horizontal layout manager the course cards scroll sideways inside the vertical
        // news list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseRecycler.setLayoutManager(layoutManager);
        courseRecycler.setFocusableInTouchMode(false);
        courseRecycler.requestFocus();

    }

    public void bindData(NewTopBean4001.DatasBean datasBean,int position) {
        this.position = position;
        courses = datasBean.getNews();
        // A new adapter on every bind means a recycled row never keeps the previous item's
        // courses.
        courseAdapter = new NewsRecommendCourseAdapter(datasBean.getNews(),getContext());
        courseRecycler.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When checkLogin is false this returns before reporting or navigating.
        if (!LoginUtils.checkLogin()) {
            return;
        }
        HashMap<String, String> paramsHashMap = new HashMap<>();
        // The tapped index is sent as text, so tapping the third card sends "2".
        paramsHashMap.put("news_click", position + "");
        EventReporter.reportEvent(getContext(), EventReporter.EventNames.recommendCourse, paramsHashMap);
        NewTopBean4001.DatasBean datasBean = courses.get(position);
        Intent intent = new Intent(getContext(), CollegeCurriculumActivity.class);
        // The course screen gets the element's getNewsid value under the "courseId" extra.
        intent.putExtra("courseId", datasBean.getNewsid());
        CollegeCurriculumActivity.launchActivity(getContext(), intent);
    }
}
