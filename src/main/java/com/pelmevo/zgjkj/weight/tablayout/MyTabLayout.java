package com.pelmevo.zgjkj.weight.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs with a line under the selected one, which can follow a ViewPager. The views
 * are laid out as the screens expect them: child 0 is the strip (a LinearLayout), each tab in it is
 * a LinearLayout holding an icon (child 0, unused) and the title TextView (child 1). The selected
 * title can have its own text size; the line can have a fixed width, the title's width (-2) or the
 * tab's width (the default), and a two-colour gradient.
 */
public class MyTabLayout extends HorizontalScrollView {

    /** Tabs as wide as their titles; the row scrolls when they do not fit. */
    public static final int MODE_SCROLLABLE = 0;
    /** Tabs share the width equally. */
    public static final int MODE_FIXED = 1;

    public interface TabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its position, title and views. */
    public static class Tab {
        private final MyTabLayout parent;
        private final LinearLayout view;
        private final TextView textView;
        private int position = -1;
        private CharSequence text;

        Tab(MyTabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            int padding = parent.dp(12);
            view.setPadding(padding, 0, padding, 0);
            ImageView icon = new ImageView(context);
            icon.setVisibility(View.GONE);
            view.addView(icon);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            view.addView(textView);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            textView.setText(text);
            return this;
        }

        public TextView getTextView() {
            return textView;
        }

        public boolean isSelected() {
            return parent.selectedTab == this;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<TabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private Tab selectedTab;

    private float textSize;
    private float selectedTextSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF333333;
    private int indicatorStartColor = 0xFF0C95FF;
    private int indicatorEndColor = 0xFF0C95FF;
    /** Width of the line in px; -1 the tab's width, -2 the title's width. */
    private float indicatorWidth = -1;
    private final float indicatorHeight;

    private int tabMode = MODE_FIXED;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TabSelectedListener pagerTabListener;
    private DataSetObserver adapterObserver;

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        selectedTextSize = textSize;
        indicatorHeight = dp(3);
    }

    int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // --- tabs ---
    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, tabLayoutParams());
        styleTab(tab);
        if (setSelected) {
            selectTab(tab);
        }
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return tabMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public int getTabMode() {
        return tabMode;
    }

    /** MODE_FIXED or MODE_SCROLLABLE. */
    public void setTabMode(int mode) {
        tabMode = mode;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabLayoutParams());
        }
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        selectedTab = null;
        invalidate();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : selectedTab.position;
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    /** Selects tab (null clears the selection) and tells the listeners. */
    public void selectTab(Tab tab, boolean updateIndicator) {
        Tab previous = selectedTab;
        if (previous == tab) {
            if (previous != null) {
                for (TabSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onTabReselected(tab);
                }
            }
            return;
        }
        selectedTab = tab;
        if (previous != null) {
            styleTab(previous);
            for (TabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            styleTab(tab);
            scrollToTab(tab);
            for (TabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabSelected(tab);
            }
        }
        if (updateIndicator) {
            invalidate();
        }
    }

    private void scrollToTab(final Tab tab) {
        post(new Runnable() {
            @Override
            public void run() {
                int center = tab.view.getLeft() + tab.view.getWidth() / 2;
                smoothScrollTo(Math.max(0, center - getWidth() / 2), 0);
            }
        });
    }

    // --- listeners ---
    public void addOnTabSelectedListener(TabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addTabSelectedListener(TabSelectedListener listener) {
        addOnTabSelectedListener(listener);
    }

    public void removeOnTabSelectedListener(TabSelectedListener listener) {
        listeners.remove(listener);
    }

    public void clearOnTabSelectedListeners() {
        listeners.clear();
    }

    // --- pager ---
    /** One tab per page titled with the page title; tabs and pages follow each other. */
    public void setupWithViewPager(final ViewPager pager) {
        if (viewPager != null) {
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            if (pagerAdapter != null && adapterObserver != null) {
                pagerAdapter.unregisterDataSetObserver(adapterObserver);
            }
        }
        if (pagerTabListener != null) {
            removeOnTabSelectedListener(pagerTabListener);
            pagerTabListener = null;
        }
        viewPager = pager;
        pagerAdapter = null;
        if (pager == null) {
            return;
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selectedTab) {
                    selectTab(tab);
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        pagerTabListener = new TabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (pager.getCurrentItem() != tab.getPosition()) {
                    pager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(pagerTabListener);
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            adapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromPager();
                }
            };
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        if (viewPager == null || pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        selectTab(getTabAt(viewPager.getCurrentItem()));
    }

    // --- look ---
    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    public void setIndicatorWidth(float width) {
        indicatorWidth = width;
        invalidate();
    }

    /** Title size of the tabs that are not selected, in px. */
    public void setmTabTextSize(float sizePx) {
        textSize = sizePx;
        refreshTabs();
    }

    /** Title size of the selected tab, in px. */
    public void setTabTextSelectedSize(float sizePx) {
        selectedTextSize = sizePx;
        refreshTabs();
    }

    /** The line under the selected tab runs from startColor to endColor. */
    public void setIndicatorColors(int startColor, int endColor) {
        indicatorStartColor = startColor;
        indicatorEndColor = endColor;
        invalidate();
    }

    public void setTabColors(int startColor, int endColor) {
        setIndicatorColors(startColor, endColor);
    }

    public void setGradientColors(int startColor, int endColor) {
        setIndicatorColors(startColor, endColor);
    }

    /** Applies the sizes and colours to every tab again. */
    public void refreshTabs() {
        for (Tab tab : tabs) {
            styleTab(tab);
        }
        invalidate();
    }

    private void styleTab(Tab tab) {
        boolean selected = tab == selectedTab;
        tab.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : textSize);
        tab.textView.setTextColor(selected ? selectedTextColor : textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedTab == null || selectedTab.view.getParent() != strip) {
            return;
        }
        View tabView = selectedTab.view;
        float center = tabView.getLeft() + tabView.getWidth() / 2f;
        float width;
        if (indicatorWidth == -2) {
            width = selectedTab.textView.getWidth();
        } else if (indicatorWidth > 0) {
            width = indicatorWidth;
        } else {
            width = tabView.getWidth();
        }
        float left = center - width / 2f;
        float right = center + width / 2f;
        float bottom = getHeight() - getPaddingBottom();
        indicatorRect.set(left, bottom - indicatorHeight, right, bottom);
        indicatorPaint.setShader(new LinearGradient(left, 0, right, 0, indicatorStartColor, indicatorEndColor,
                Shader.TileMode.CLAMP));
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint);
    }
}
