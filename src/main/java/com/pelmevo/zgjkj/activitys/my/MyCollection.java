/*
 * Shows the user's collections as four swipeable pages with a scrolling tab strip above them.
 * setupViewPager builds one ColumnBean and tab view per entry of tabTitles, then connects a
 * ViewPager and a ScrollIndicatorView through IndicatorViewPager with CollectionPagerAdapter. The
 * adapter maps each page position to a tab view in tabViews and a fragment created in its
 * constructor. When the page changes, the tab text sizes are updated. The UserInfo taken from the
 * launching intent is handed to the last page's fragment, and the title bar's left button closes
 * the screen.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.fragments.my.MyCollectionCourse;
import com.pelmevo.zgjkj.fragments.my.MyCollectionEBook;
import com.pelmevo.zgjkj.fragments.shareku.MyLibraryFragment;
import com.pelmevo.zgjkj.ui.indicator.indicator.IndicatorViewPager;
import com.pelmevo.zgjkj.ui.indicator.indicator.ScrollIndicatorView;
import com.pelmevo.zgjkj.ui.indicator.indicator.slidebar.ColorBar;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.weight.ZixunTabRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollection extends BaseActivity implements View.OnClickListener {
    /**
     * Its length is the page count returned by getCount, and its order must match the order of
     * fragments added in CollectionPagerAdapter.
     */
    private final String[] tabTitles = new String[]{
            " 课程 ", " 电子书 ",  " 文档 ",   " 文章 "
    };
    /**
     * May be null when the launching intent carries no extra under UserInfo's class name; it is
     * passed on unchecked.
     */
    private UserInfo userInfo;
    /**
     * Indexed by page position, both for the tab returned in getViewForTab and for resizing in
     * updateTabTextSize.
     */
    private final List<ZixunTabRelativeLayout> tabViews = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("我的收藏页面");
        userInfo = (UserInfo) getIntent().getSerializableExtra(UserInfo.class.getName());
        // Must follow setContentView, because setupViewPager and initTitleBar look up views in
        // that layout.
        setupViewPager();
    }

    private void setupViewPager() {
        initTitleBar();
        final List<ColumnBean> allItems = new ArrayList<>();
        for (String tabTitle : tabTitles) {
            ColumnBean columnBean = new ColumnBean();
            columnBean.setName(tabTitle);
            allItems.add(columnBean);
            tabViews.add(createTabView(columnBean));
        }
        // Appends a second tab view per column after the first loop, so the list is longer than
        // tabTitles; only positions below getCount are handed out as tabs.
        for (int i = 0; i < allItems.size(); i++) {
            tabViews.add(createTabView(allItems.get(i)));
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.tabmain_viewPager);
        // A limit of 6 is above the three neighbours a four-page pager has, so every page's
        // fragment stays attached while swiping.
        viewPager.setOffscreenPageLimit(6);
        ScrollIndicatorView indicatorView = (ScrollIndicatorView) findViewById(R.id.tabmain_indicator);
        final IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        // The adapter reads userInfo in its constructor, so this has to run after onCreate has
        // read the intent extra.
        indicatorViewPager.setAdapter(new CollectionPagerAdapter(getSupportFragmentManager()));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int i, int i1) {
                // The second argument is used as the index of the tab to enlarge.
                updateTabTextSize(tabViews, i1);
            }
        });

        // Builds the sliding underline: a fixed colour, 3 dp high and 20 dp wide, with no padding.
        ColorBar slideBar = new ColorBar(getApplicationContext(), Color.parseColor("#3b83e1"), DeviceInfo.dpToPx(getApplicationContext(), 3.0F));
        slideBar.setWidth(DeviceInfo.dpToPx(getApplicationContext(), 20.0F));
        slideBar.setPadding(0, 0, 0, 0);
        indicatorView.setScrollBar(slideBar);
        viewPager.setScrollContainer(true);

    }

    /**
     * Resets every tab in the list to 15 sp and then sets tab i to 16 sp, so exactly one tab
     * stands out; i must be a valid index into viewList.
     */
    private void updateTabTextSize(List<ZixunTabRelativeLayout> viewList, int i) {
        for (int j = 0; j < viewList.size(); j++) {
            viewList.get(j).getMainTextView().setTextSize(15);
        }
        viewList.get(i).getMainTextView().setTextSize(16);
    }




    /**
     * Holds its fragments in a list filled in the constructor, so each position keeps the same
     * fragment instance for the adapter's lifetime.
     */
    private class CollectionPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        public CollectionPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragments.add(new MyCollectionCourse());
            fragments.add(new MyCollectionEBook());
            fragments.add(new MyLibraryFragment());
            // newInstance stores the UserInfo in a static field of MyCollectionFragment rather
            // than in fragment arguments.
            fragments.add(MyCollectionFragment.newInstance(userInfo));
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            return tabViews.get(position);
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }
    }
    private ZixunTabRelativeLayout createTabView(ColumnBean columnBean) {
        // Inflated without a parent; the indicator attaches the view when getViewForTab returns
        // it.
        ZixunTabRelativeLayout inflate = (ZixunTabRelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_tab_column, null);
        inflate.bindPlainColumn(this, columnBean);
        inflate.setImBgVisibility(View.GONE);
        return inflate;
    }

    private void initTitleBar() {
        findViewById(R.id.tvLeft).setOnClickListener(this);
        findViewById(R.id.view).setVisibility(View.GONE);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("收藏");
    }

    @Override
    public void onClick(View v) {
        // Only the left title-bar button is registered here, and it closes the activity.
        switch (v.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }
}
