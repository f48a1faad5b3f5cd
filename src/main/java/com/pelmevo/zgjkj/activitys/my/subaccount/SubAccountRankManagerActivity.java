/*
 * Shows a class's rankings in three tabs (weekly, main course and overall), each page a
 * SubAccountRankFragment. start passes classId and className as extras, and onCreate reads them.
 * initViews sets the title, then setupTabs builds one tab bean and one fragment per tab and links
 * the tab layout to the pager. Tab selection colours the label by reaching into the tab layout's
 * own view tree.
 */
package com.pelmevo.zgjkj.activitys.my.subaccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter2;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.fragments.my.SubAccountRankFragment;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜管理
 */
public class SubAccountRankManagerActivity extends BaseActivity implements View.OnClickListener {
    private MyTabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<AudioTabsBean> tabBeans = new ArrayList<>();
    private int classId;
    private TextView titleText;
    private String className;
    private LinearLayout backButton;

    public static void start(Context context,int classId , String className) {
        Intent intent = new Intent(context, SubAccountRankManagerActivity.class);
        intent.putExtra("classId",classId);
        intent.putExtra("className",className);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subaccount_rankmanager);

        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white) , true);
        setPageName("机构会员学员学员数据");
        // Falls back to -1 when the extra is missing. The value is passed unchanged to every
        // fragment as "banjiId".
        classId = getIntent().getIntExtra("classId", -1);
        className = getIntent().getStringExtra("className");
        initViews();
        setupTabs();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        backButton = findViewById(R.id.ll_back);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.rl_pager);
        backButton.setOnClickListener(this);
        tabLayout.setIndicatorWidth(ScreenUtils.dpToPx(this,20.0F));
        titleText = findViewById(R.id.titleText);
        // With an empty or missing name, the title keeps the layout's default text.
        if (StringUtils.isNotEmpty(className)){
            titleText.setText(className+"排行榜");
        }
    }

    /**
     * 设置tabs
     */
    private void setupTabs() {
        AudioTabsBean weekTab = new AudioTabsBean();
        weekTab.setColumnTitle("周榜");
        weekTab.setColumnType("week");
        tabBeans.add(weekTab);

        AudioTabsBean mainCourseTab = new AudioTabsBean();
        mainCourseTab.setColumnTitle("主课榜");
        mainCourseTab.setColumnType("mainCourse");
        tabBeans.add(mainCourseTab);

        AudioTabsBean totalTab = new AudioTabsBean();
        totalTab.setColumnTitle("总榜");
        totalTab.setColumnType("total");
        tabBeans.add(totalTab);

        // fragments and tabBeans are parallel lists: index i in one matches index i in the other,
        // and the adapter receives both.
        for (int i = 0; i < tabBeans.size(); i++) {
            Fragment fragment = new SubAccountRankFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its own tab bean under "DATA" and the shared class id under
            // "banjiId".
            bundle.putSerializable("DATA", tabBeans.get(i));
            bundle.putInt("banjiId", classId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // 配置Adapter
        FragmentTabAdapter2 tabAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, tabBeans);
        viewPager.setAdapter(tabAdapter);
        // Existing listeners are cleared first, so only the one added below reacts to selection.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new MyTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(MyTabLayout.Tab tab) {
                // This assumes the first child of the tab layout is a strip of LinearLayout tab
                // views, each with its label as child 1. A different tab layout would throw
                // ClassCastException here.
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabTextView = (TextView) tabView.getChildAt(1);
                tabTextView.setTextColor(Color.parseColor("#ff0c95ff"));
                // Selecting a tab also moves the pager to the same position.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(MyTabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabTextView = (TextView) tabView.getChildAt(1);
                tabTextView.setTextColor(Color.parseColor("#ff4a4a4a"));
            }

            @Override
            public void onTabReselected(MyTabLayout.Tab tab) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);//此方法就是让tablayout和ViewPager联动
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back){
            finish();
        }
    }
}
