/*
 * Hosts a two-tab pager that pairs a table-of-contents tab (BFrag) with a bookmark tab (CFrag).
 * initViews sets the layout and gives the pager a TitlePagerAdapter built from the titles array.
 * It then links the tab strip to that pager, so tab labels and count come from the adapter. The
 * back key closes the screen with a zoom transition.
 */
package org.fenriro.catalog_bookmark;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.pelmevo.zgjkj.R;

import org.fenriro.catalog_bookmark.widget.PagerSlidingTabStrip;

public class Ctatalog_Bookmark extends FragmentActivity {

	DisplayMetrics dm;
	ViewPager vPager;
	PagerSlidingTabStrip tabs;
	/**
	 * Tab titles in page order. Their count is getCount(), and indexes 0 and 1 map to the TOC and
	 * bookmark fragments in getItem().
	 */
	String[] titles = new String[] { "目录", "书签" };
	BFrag tocFragment;

	CFrag bookmarkFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.ctatalog_bookmark);
		dm = getResources().getDisplayMetrics();
		vPager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		vPager.setAdapter(new TitlePagerAdapter(getSupportFragmentManager(),
				titles));
		tabs.setViewPager(vPager);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back the activity finishes and applies the zoomin/zoomout pair, and the key still
		// goes on to the superclass handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
		return super.onKeyDown(keyCode, event);
	}

	public class TitlePagerAdapter extends FragmentPagerAdapter {
		String[] titles;

		public TitlePagerAdapter(FragmentManager fm, String[] titles2) {
			super(fm);
			this.titles = titles2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {

			// Each position creates its fragment once and keeps it in an activity field, so later
			// calls return the same instance. Any other position returns null, but getCount() of 2
			// never asks for one.
			switch (position) {
			case 0:
				if (tocFragment == null) {
					tocFragment = new BFrag();
				}

				return tocFragment;
			case 1:
				if (bookmarkFragment == null) {
					bookmarkFragment = new CFrag();
				}

				return bookmarkFragment;
			}
			return null;

		}

	}

}
