/*
 * An abstract auto-rotating banner that shows one subclass-built item view per page in an
 * endlessly looping vertical pager, with a row of dot indicators, one per item. setImgUrlData
 * rebuilds the dots and the adapter, and turns on swiping and auto-rotation only for more than one
 * item. The adapter maps any page index onto items by modulo and recycles destroyed views.
 * AutoScrollTask reposts itself on a Handler to advance pages. Touching a page pauses rotation and
 * releasing resumes it, while a quick tap without movement fires onItemClick. Subclasses supply
 * createItemView, bindItem and onItemClick.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 类型： 纵向滚动的ViewPager效果，通过继承改变ITEMVIEW
 * 名称：VerticalViewPagerHeaderView
 */
public abstract class VerticalViewPagerHeaderView<ITEMBEAN, ITEMVIEW extends View> extends FrameLayout implements ViewPager.OnPageChangeListener
{


    private Context context = null;

    public LinearLayout indicatorLayout;
    private VerticalViewPager viewPager ;

    /**
     * Shared by the adapter, the touch listeners and the auto-scroll task; setImgUrlData replaces
     * it wholesale, and it may become null there.
     */
    private List<ITEMBEAN> items   = new ArrayList<>();
    /**
     * One dot per item, in item order; onPageSelected indexes it with currentPosition.
     */
    private List<ImageView> indicators = null;


    private ItemPagerAdapter adapter   = null;
    private Handler          handler   = null;
    private AutoScrollTask   autoScrollTask = null;
    /**
     * Index of the dot drawn as selected, kept in 0..size-1, not the raw pager index.
     */
    private int currentPosition = 0;

    public abstract ITEMVIEW createItemView(Context context);

    protected abstract void onItemClick(Context context, ITEMBEAN item);

    /**
     * The adapter always passes 0 as layoutType.
     */
    public abstract void bindItem(ITEMVIEW view, ITEMBEAN item, int layoutType);

    public VerticalViewPagerHeaderView(Context context) {
        this(context, null);
    }

    public VerticalViewPagerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalViewPagerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initViews must run first so that viewPager exists before the page listener is bound; the
        // helpers must exist before any setImgUrlData call.
        initViews();
        initHelpers();
        bindPageListener();
    }

    private void initViews() {
        View.inflate(context, R.layout.vertical_view_header, this);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_layout);
        viewPager = (VerticalViewPager) findViewById(R.id.vp);

        try
        {
            Field mScroller = null;

            // Swaps the pager's private mScroller field for a FixedDurationScroller through
            // reflection; if the field is missing or inaccessible, the exceptions are swallowed
            // and the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext());

            mScroller.set(viewPager, scroller);


        } catch (NoSuchFieldException e)
        {
        } catch (IllegalArgumentException | IllegalAccessException e)
        {
        }
        // 高度设为屏幕高度的0.3
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // On a 1920-pixel-tall screen this gives (int)576.0 = 576 pixels.
        layoutParams.height = (int) (DeviceInfo.getInstance(context).getScreenHeight() * 0.3);
        viewPager.setLayoutParams(layoutParams);
    }

    private void initHelpers() {
        this.indicators = new ArrayList<>();
        this.autoScrollTask = new AutoScrollTask();
        this.handler = new Handler();
        this.adapter = new ItemPagerAdapter();

    }

    private void bindPageListener() {

        viewPager.addOnPageChangeListener(this);

    }

    public void setImgUrlData(List<ITEMBEAN> datas) {
        items = datas;
        if (items != null && !items.isEmpty()) {
            currentPosition = 0;
            // Clears dots from any earlier data set before building the new ones.
            indicators.clear();
            indicatorLayout.removeAllViews();
            ImageView indicatorImg;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < items.size(); i++) {
                indicatorImg = new ImageView(context);
                // Dot 0 starts with the drawable that onPageSelected gives the selected page;
                // every other dot gets the drawable it gives deselected ones.
                if (i == 0) {
                    indicatorImg.setBackgroundResource(R.drawable.icon_hollow_circular_2);
                } else {
                    indicatorImg
                            .setBackgroundResource(R.drawable.point_selected);
                }
                // One params object is shared by all dots, each with a 5 dp right margin.
                params.setMargins(0, 0, DeviceInfo.dpToPx(context, 5.0F), 0);
                indicatorImg.setLayoutParams(params);
                indicators.add(indicatorImg);
                indicatorLayout.addView(indicatorImg);

            }
        }

        // A fresh adapter is set even for null or empty data; getCount then returns 0 and the
        // pager shows no page.
        adapter = new ItemPagerAdapter();
        viewPager.setAdapter(adapter);
        // Page 0 maps to item 0 by modulo, matching the reset of currentPosition.
        viewPager.setCurrentItem(0);


        // 轮播手势操作
        if (items != null && items.size() > 1)
        {
            viewPager.setScroll(true);
        } else
        {
            viewPager.setScroll(false);
        }
        // 判断是否开启自动轮播功能
        if (items != null && items.size() > 1)
        {
            startAutoScroll();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {

        // Deselects the previous dot, then selects position % size; with 3 items, page 7 selects
        // dot 1.
        indicators.get(currentPosition).setBackgroundResource(
                R.drawable.point_selected);
        indicators.get(position % indicators.size()).setBackgroundResource(
                R.drawable.icon_hollow_circular_2);
        currentPosition = position % indicators.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 自动轮播条启动，若想换播放时间修改Rnnable中的postDelayed(this, 5 *
     * 1000)的run方法就可以
     */
    public void startAutoScroll() {
        // Checking running keeps a second call from restarting the 3-second first delay.
        if (items != null && items.size() > 1 && !this.autoScrollTask.running) {
            this.autoScrollTask.start();
        }
    }

    /**
     * 关闭自动轮播条
     */
    public void stopAutoScroll() {
        // Does nothing when the task is not running.
        this.autoScrollTask.stop();
    }

    private class ItemPagerAdapter extends PagerAdapter {

        /**
         * Views handed back by destroyItem, which instantiateItem reuses before it builds new
         * ones.
         */
        private List<ITEMVIEW> rmView = new ArrayList<>();

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ITEMVIEW view;
            if (this.rmView.size() > 0) {
                view = this.rmView.remove(0);
            } else {
                view = createItemView(context);
            }
            // Each instantiation sets a fresh listener that captures this page's position, so a
            // tap resolves to items.get(position % size).
            view.setOnTouchListener(new View.OnTouchListener() {

                private int downX = 0;
                private long downTime = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            autoScrollTask.stop();
                            // v.getX() is the page view's own offset within the pager, not the
                            // finger position, so the check compares where the page sat at down
                            // and at up.
                            downX = (int) v.getX();
                            downTime = System.currentTimeMillis();
                            break;

                        case MotionEvent.ACTION_UP:
                            autoScrollTask.start();
                            int nowX = (int) v.getX();
                            long nowTime = System.currentTimeMillis();
                            // A tap counts only if the page has not moved and the press lasted
                            // under 500 ms.
                            if (downX == nowX && nowTime - downTime < 500) {
                                ITEMBEAN item = items.get(position % items.size());
                                onItemClick(context, item);

                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            autoScrollTask.start();
                            break;
                    }
                    // Returning true keeps the rest of the gesture coming to this listener.
                    return true;
                }
            });
            // bindItem runs on every instantiation, including for recycled views.
            ITEMBEAN item = items.get(position % items.size());
            bindItem(view, item, 0);
            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // 数据为空时没有页面，否则返回一个很大的数实现循环轮播
            return items == null || items.isEmpty() ? 0 : Integer.MAX_VALUE / 2;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                View view = (View) object;
                ((ViewPager) container).removeView(view);
                // Queues the removed page for reuse by the next instantiateItem.
                this.rmView.add((ITEMVIEW) view);
            }
        }
    }

    /**
     * 轮播任务类
     */
    private class AutoScrollTask implements Runnable {


        /**
         * Guards start and stop so the handler holds at most one pending post of this task.
         */
        boolean running = false;

        public void start() {
            if (!running) {
                running = true;
                handler.removeCallbacks(this);
                // The first advance comes 3 seconds after start.
                handler.postDelayed(this, 3 * 1000);
            }
        }

        public void stop() {
            if (running) {
                handler.removeCallbacks(this);
                running = false;
            }
        }

        @Override
        public void run() {
            if (running && items != null && items.size() > 1) {
                // Reschedules before advancing, so later pages change every 5 seconds. If items
                // drop to one or none, the task marks itself stopped instead.
                handler.postDelayed(this, 5 * 1000);
                // Moves forward one index; a count of Integer.MAX_VALUE / 2 leaves room for a very
                // long run of advances.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                running = false;
            }

        }
    }

    /**
     * 有多条数据时停止自动轮播
     */
    public void pauseAutoScroll() {
        // With one item or none, rotation never starts, so there is nothing to stop.
        if (items != null && items.size() > 1) {
            stopAutoScroll();
        }
    }
}
