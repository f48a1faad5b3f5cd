/*
 * A TabLayout whose tabs get a custom view with a text label and a small bottom indicator.
 * setupTabs must run after the tabs exist, for example after the layout is tied to a pager. It
 * styles tabs from index 0 up to count, then adds a listener that enlarges and selects the chosen
 * tab's label and indicator and resets the tab left behind. A TabCustomizer set beforehand
 * receives each tab's views for further styling.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter;
import com.pelmevo.zgjkj.utils.DeviceInfo;

public class CustomTableLayout extends TabLayout {
    private Context context;
    private TabCustomizer tabCustomizer;

    public void setCustomTablelayout(TabCustomizer val) {
        tabCustomizer = val;
    }

    public CustomTableLayout(Context context) {
        super(context);
        this.context = context;
    }

    public CustomTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Only the adapter's count is used, and a null adapter skips the whole setup, listener
     * included.
     */
    public void setupWithAdapter(FragmentTabAdapter adapter, boolean isSelectFirst) {
        if (adapter != null) {
            setupTabs(adapter.getCount(), isSelectFirst);
        }
    }

    public void setupWithFragmentAdapter(FragmentPagerAdapter adapter, boolean isSelectFirst) {
        if (adapter != null) {
            setupTabs(adapter.getCount(), isSelectFirst);
        }
    }

    /**
     * Stops at the first index with no tab, so a count larger than the number of tabs is harmless.
     * Each call adds another selection listener, and each one repeats the same update.
     */
    public void setupTabs(int count, boolean isSelectFirst) {
        for (int i = 0; i < count; i++) {
            Tab tab = this.getTabAt(i);
            if (tab == null) break;

            tab.setCustomView(R.layout.custom_zhongshuohaomore_tab);
            View tabView = tab.getCustomView();
            assert tabView != null;
            TextView tabTextView = tabView.findViewById(R.id.tab_text);
            View viewButtom = tabView.findViewById(R.id.view_buttom);
            // Only the first tab is highlighted here, at size 16 with both views selected. The
            // rest keep the layout's defaults until a selection event.
            if (i == 0 && isSelectFirst) {
                tabTextView.setSelected(true);
                tabTextView.setTextSize(16);
                viewButtom.setSelected(true);
            }
            ViewGroup.LayoutParams params = viewButtom.getLayoutParams();
            // The indicator is fixed at 20 by 3 dp before the customizer runs, so the customizer
            // can override that size.
            params.width = DeviceInfo.dpToPx(getContext(), 20);
            params.height = DeviceInfo.dpToPx(getContext(), 3);
            viewButtom.setLayoutParams(params);

            if (tabCustomizer != null) {
                tabCustomizer.customizeTab(tabTextView, viewButtom, i);
            }
        }

        // Add a single tab selection listener to the TabLayout
        this.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateTabSelection(tab, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                updateTabSelection(tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {
                // No change needed for reselection
            }
        });
    }

    /**
     * Selected labels use size 16 and unselected ones 15, in sp, since the one-argument
     * setTextSize takes scaled pixels. Tabs reaching here are expected to carry the custom view
     * set by setupTabs.
     */
    private void updateTabSelection(Tab tab, boolean isSelected) {
        if (tab == null) return;

        View tabView = tab.getCustomView();
        assert tabView != null;
        tabView.findViewById(R.id.view_buttom).setSelected(isSelected);

        TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
        tabTextView.setSelected(isSelected);
        tabTextView.setTextSize(isSelected ? 16 : 15);
    }

    /**
     * Measures the label with unspecified specs so it reports its natural size, then sets the
     * indicator to the same 20 by 3 dp used in setupTabs.
     */
    public void adjustIndicator(TextView tabTextView, View viewButtom) {
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = widthSpec;
        tabTextView.measure(widthSpec, heightSpec);

        // Adjust layout parameters for indicator
        ViewGroup.LayoutParams params = viewButtom.getLayoutParams();
        params.width = DeviceInfo.dpToPx(getContext(), 20);
        params.height = DeviceInfo.dpToPx(context, 3);
        viewButtom.setLayoutParams(params);
    }

    public interface TabCustomizer {
        void customizeTab(TextView tabText, View indicator, int position);
    }

}
