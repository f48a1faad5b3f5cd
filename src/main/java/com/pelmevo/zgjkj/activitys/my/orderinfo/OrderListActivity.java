/*
 * Shows orders in a swipeable pager with a fixed tab strip, where each page is an
 * OrderListFragment set to a different order type. IndicatorViewPager joins the FixedIndicatorView
 * to the ViewPager through OrderPagerAdapter, which supplies both the tab views and the page
 * fragments by position. The action bar offers a back button and a customer service entry that
 * opens MsgDetailActivity.
 */
package com.pelmevo.zgjkj.activitys.my.orderinfo;

import android.content.Context;
import android.content.Intent;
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
import com.pelmevo.zgjkj.activitys.my.MsgDetailActivity;
import com.pelmevo.zgjkj.fragments.my.OrderListFragment;
import com.pelmevo.zgjkj.ui.indicator.indicator.FixedIndicatorView;
import com.pelmevo.zgjkj.ui.indicator.indicator.IndicatorViewPager;
import com.pelmevo.zgjkj.ui.indicator.indicator.slidebar.ColorBar;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Takes no extras, so a context is all that is needed to open the screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_orderlist);
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("订单列表");
		initViews();
	}

	private void initViews() {
        initActionBar();
		ViewPager viewPager = (ViewPager) findViewById(R.id.tabmain_viewPager);
		// Keeps up to four pages alive on each side, so with three pages none of the order lists
		// is destroyed while switching.
		viewPager.setOffscreenPageLimit(4);
		FixedIndicatorView indicator = (FixedIndicatorView) findViewById(R.id.tabmain_indicator);
		IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
		indicatorViewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));

		// The underline is drawn in #3b83e1, 3 dp thick and 20 dp wide, with both dp values
		// converted to pixels here.
		ColorBar scrollBar = new ColorBar(getApplicationContext(), Color.parseColor("#3b83e1"),
				DeviceInfo.dpToPx(getApplicationContext(), 3.0F));
		scrollBar.setWidth(DeviceInfo.dpToPx(getApplicationContext(), 20.0F));
		scrollBar.setPadding(0, 0, 0, 0);
		indicator.setScrollBar(scrollBar);
		viewPager.setScrollContainer(true);
	}

    private void initActionBar() {
        findViewById(R.id.iv_actionbar_back).setOnClickListener(this);
        // The customer service entry gets a listener but is hidden just below, so its click branch
        // runs only if something makes it visible.
        findViewById(R.id.actionbar_kefu).setOnClickListener(this);
        findViewById(R.id.view).setVisibility(View.GONE);
        findViewById(R.id.actionbar_kefu).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText("订单");
        ((TextView) findViewById(R.id.tv_actionbar_kefu)).setText("联系客服");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_back:
                finish();
                break;
            case R.id.actionbar_kefu:
                Intent intent = new Intent(this, MsgDetailActivity.class);
                intent.putExtra("memcard", "");
                intent.putExtra("msgtype", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

	private class OrderPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
		/**
		 * The three titles set the page count and are padded with spaces; page i shows
		 * fragments.get(i).
		 */
		private String[] tabTitles = new String[] { " 全部 ", " 学院 ", " 智库 " };
		private List<Fragment> fragments = new ArrayList<Fragment>();
		private LayoutInflater inflater;

		/**
		 * Order types follow page order: page 0 gets type 0, page 1 type 1 and page 2 type 2.
		 */
		OrderPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
			inflater = LayoutInflater.from(getApplicationContext());
			//----------------------------生成Fragment-------------
            OrderListFragment fragmentall = new OrderListFragment();
            fragmentall.setOrderType(0);
			fragments.add(fragmentall);
            OrderListFragment fragmentcollege = new OrderListFragment();
            fragmentcollege.setOrderType(1);
            fragments.add(fragmentcollege);
            OrderListFragment fragmentthink = new OrderListFragment();
            fragmentthink.setOrderType(2);
            fragments.add(fragmentthink);
            OrderListFragment fragmentbdbw = new OrderListFragment();
            fragmentbdbw.setOrderType(3);
            fragments.add(fragmentbdbw);
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public View getViewForTab(int position, View convertView, ViewGroup container) {
			// A new tab view is inflated on each call, and the passed convertView is not reused.
			convertView = inflater.inflate(R.layout.layout_tab_zs, container, false);
			TextView txtTab = (TextView)convertView.findViewById(R.id.layout_main_tab_tv);

			txtTab.setText(tabTitles[position]);
			// The value 16 is in setTextSize's default unit, which is sp.
			txtTab.setTextSize(16);

			return convertView;
		}

		@Override
		public Fragment getFragmentForPage(int position) {
			// Returns the prebuilt instance, so each page keeps the same fragment and its order
			// type.
			return fragments.get(position);
		}
	}

}
