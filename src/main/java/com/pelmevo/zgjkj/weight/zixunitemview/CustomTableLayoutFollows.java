/*
 * Turns each tab of a TabLayout into a custom layout holding a text view and an indicator view,
 * and keeps their selected state in step with tab selection. Set TabViewListener before setupTabs
 * so bindTabView runs for each tab; setupTabs expects a tab to exist for every adapter index.
 * Selecting a tab marks both views selected and reports its index to the listener; unselecting
 * clears them.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter;
import com.pelmevo.zgjkj.utils.DeviceInfo;

public class CustomTableLayoutFollows extends TabLayout {

    /**
     * Kept from the constructor; styleIndicator uses it for the indicator height.
     */
    private Context context;
    private TabViewListener tabListener;

    public void setCustomTablelayout(TabViewListener listener) {
        this.tabListener = listener;
    }

    public CustomTableLayoutFollows(Context context) {
        super(context);
        this.context = context;
    }

    public CustomTableLayoutFollows(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomTableLayoutFollows(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    /**
     * Each call adds another selection listener, so calling it twice reports every selection
     * twice.
     */
    public void setupTabs(FragmentTabAdapter mAdapter, boolean isHotspot) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            Tab tab = this.getTabAt(i);
            tab.setCustomView(R.layout.custom_zhongshuohaomore_tab);
            // Only the first tab's views start marked selected, and only when isHotspot is true;
            // this does not select the tab in the TabLayout itself.
            if (i == 0) {
                if (isHotspot) {
                    tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                    tab.getCustomView().findViewById(R.id.view_buttom).setSelected(true);
                }
            }
            TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
            // Text size is 18 in every state, so selection shows only through the views' selected
            // state.
            tabTextView.setTextSize(18);
            View tabIndicator = tab.getCustomView().findViewById(R.id.view_buttom);
            if (tabListener != null) {
                tabListener.bindTabView(tabTextView, tabIndicator, i);
            }
        }
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.view_buttom).setSelected(true);
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                    textView.setSelected(true);
                    textView.setTextSize(18);
                    // Only selection is reported to the listener; unselect and reselect are not.
                    if (tabListener != null) {
                        tabListener.onTabIndexSelected(tab.getPosition());
                    }
                }

            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.view_buttom).setSelected(false);
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                    textView.setSelected(false);
                    textView.setTextSize(18);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });

    }

    /**
     * Fixes the indicator at 20dp wide and 3dp tall.
     */
    public void styleIndicator(TextView textView, View tabIndicator) {
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);
        ViewGroup.LayoutParams params = tabIndicator.getLayoutParams();
        params.width = DeviceInfo.dpToPx(getContext(), 20);
        params.height = DeviceInfo.dpToPx(context, 3);
        tabIndicator.setLayoutParams(params);
    }

    /**
     * bindTabView lets the caller style each tab once during setupTabs; onTabIndexSelected
     * receives the position of each newly selected tab.
     */
    public interface TabViewListener {
        void bindTabView(TextView tabTextView, View tabIndicator, int index);

        void onTabIndexSelected(int index);
    }
}
