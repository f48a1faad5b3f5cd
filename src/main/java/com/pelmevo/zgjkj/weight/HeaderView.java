/*
 * An abstract banner carousel: subclasses create and bind the item views and handle clicks, while
 * this class runs the pager, a row of indicator dots and a three-second auto-advance.
 * setImgUrlData rebuilds the dots and the adapter, jumps to a page far from zero so the user can
 * swipe both ways, and starts auto-scroll only when there are two or more items. Page positions
 * are mapped back to items and dots by taking them modulo the item count. AutoScrollTask posts
 * itself on a Handler made in the constructor. Touching an item pauses it, and lifting or
 * cancelling the touch resumes it.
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

public abstract class HeaderView<ITEMBEAN,ITEMVIEW extends View> extends FrameLayout implements ViewPager.OnPageChangeListener{
    private Context context;
    private LinearLayout dotsContainer;
    private NoScrollViewpager viewPager;
    private List<ITEMBEAN> items;
    public LinearLayout layoutContainer;
    private List<ImageView> dotViews = null;

    private HeaderPagerAdapter pagerAdapter = null;
    private Handler handler = null;
    private AutoScrollTask autoScrollTask = null;

    /**
     * Index of the highlighted dot, kept in 0..items-1 by the modulo in onPageSelected.
     */
    private int currentPosition = 0;

    public abstract ITEMVIEW createItemView(Context context);
    protected abstract void onItemClick(Context context,ITEMBEAN itembean);
    public abstract void bindItemView(ITEMVIEW itemView, ITEMBEAN itemData, int position);

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
        initFields();
        initListeners();
    }

    public HeaderView(Context context) {
        this(context,null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void initView(){
        inflate(context, R.layout.view_header, this);
        layoutContainer = findViewById(R.id.ll_layout);
        viewPager = findViewById(R.id.vp);
        dotsContainer = findViewById(R.id.ll_dot);

        // Reflection swaps ViewPager's private scroller for FixedDurationScroller so page changes
        // use its animation timing; if the field cannot be set, the pager keeps its default
        // scroller and only a stack trace is printed.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);

            FixedDurationScroller mScroller = new FixedDurationScroller(viewPager.getContext());

            mField.set(viewPager, mScroller);

        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // The default pager height is 30% of the screen height; callers can change it later
        // through setViewpagerHeight.
        setViewpagerHeight((int) (DeviceInfo.getInstance(context).getScreenHeight() * 0.3));
    }

    public void setViewpagerHeight(int height){
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = height;
        viewPager.setLayoutParams(params);
    }

    private void initFields(){
        dotViews = new ArrayList<>();

        autoScrollTask = new AutoScrollTask();
        handler = new Handler();
        pagerAdapter = new HeaderPagerAdapter();
    }

    private void initListeners(){
        viewPager.addOnPageChangeListener(this);
    }

    public void setImgUrlData(List<ITEMBEAN> items){
        stopAutoScroll();
        // Reset to 0 because the new dot row highlights dot 0, and onPageSelected clears the dot
        // at currentPosition first.
        currentPosition = 0;

        this.items = items;

        if(this.items != null && !this.items.isEmpty()){
            dotViews.clear();
            dotsContainer.removeAllViews();
            // One LayoutParams instance is shared by every dot, and each dot gets the same 5dp
            // right margin.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < this.items.size(); i++) {
                ImageView dotView = new ImageView(context);
                // Dot 0 gets the drawable that onPageSelected gives the current page; the other
                // dots get the drawable it gives pages that are not current.
                if (i == 0)
                    dotView.setBackgroundResource(R.drawable.icon_hollow_circular_2);
                else
                    dotView.setBackgroundResource(R.drawable.point_selected);

                params.setMargins(0,0,DeviceInfo.dpToPx(context,5),0);
                dotView.setLayoutParams(params);
                // With a single item the dot still takes up space but is hidden.
                if(this.items.size() <= 1){
                    dotView.setVisibility(View.INVISIBLE);
                }else{
                    dotView.setVisibility(View.VISIBLE);
                }
                dotsContainer.addView(dotView);
                dotViews.add(dotView);
            }
        }

        pagerAdapter = new HeaderPagerAdapter();
        this.viewPager.setAdapter(pagerAdapter);
        // Starting at size × 10000 leaves room to swipe back: with 3 items the pager opens at page
        // 30000, and 30000 % 3 = 0 shows the first item.
        this.viewPager.setCurrentItem(this.items != null ? this.items.size()*10000 : 0);
        // Paging is switched off for a single item, so that item cannot be swiped away.
        this.viewPager.setScroll((this.items!=null && this.items.size()>1) ? true :false);

        if(this.items != null && this.items.size() > 1){
            startAutoScroll();
        }
    }

    public void startAutoScroll() {
        // Clearing the flag makes start() cancel and re-post the task, which restarts the
        // three-second countdown; with fewer than two items start() still posts, but run() does
        // nothing.
        if(this.items != null && this.items.size() > 1){
            autoScrollTask.running = false;
        }
        autoScrollTask.start();
    }

    public void stopAutoScroll() {
        autoScrollTask.stop();
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example with 3 items: moving from page 30000 to 30001 clears dot 0 and highlights dot
        // 30001 % 3 = 1.
        dotViews.get(currentPosition).setBackgroundResource(R.drawable.point_selected);
        dotViews.get(position%dotViews.size()).setBackgroundResource(R.drawable.icon_hollow_circular_2);

        currentPosition = position%dotViews.size();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private class HeaderPagerAdapter extends PagerAdapter {
        private final List<ITEMVIEW> recycledViews = new ArrayList<ITEMVIEW>();//回收view

        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages make the carousel effectively endless in both directions
            // from the starting page.
            return (items == null || items.isEmpty()) ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Views returned by destroyItem are reused before a new one is created.
            View view = recycledViews.size()>0 ? recycledViews.remove(0) : HeaderView.this.createItemView(context);

            // The listener is replaced each time a view is instantiated, so the captured position
            // always belongs to the page the view now shows.
            view.setOnTouchListener(new OnTouchListener() {
                private int downX = 0;
                private long downTime = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            autoScrollTask.stop();
                            downX = (int) v.getX();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_CANCEL:// 触摸取消
                            autoScrollTask.start();
                            break;
                        case MotionEvent.ACTION_UP:
                            autoScrollTask.start();
                            int upX = (int) v.getX();
                            long upTime = System.currentTimeMillis();

                            // A touch counts as a click only when the view's x is the same at down
                            // and up and less than 500 ms has passed.
                            if (downX == upX && (upTime - downTime < 500)) {
                                onItemClick(context,items.get(position%items.size()));
                            }
                            break;
                    }
                    // Returning true consumes every event, so any click handling of the item view
                    // itself never receives the touch.
                    return true;//消费触摸事件
                }
            });

            ITEMBEAN data = items.get(position%items.size());
            // The item is chosen here by position modulo the item count; the position passed to
            // bindItemView is always 0.
            HeaderView.this.bindItemView((ITEMVIEW)view,data,0);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(object == null) return;
            View view = (View) object;
            container.removeView(view);
            // Removed views are kept for instantiateItem to reuse.
            this.recycledViews.add((ITEMVIEW) view);
        }
    }

    /**
     * running keeps start() from posting the task twice; stop() removes any pending post and
     * clears the flag.
     */
    private class AutoScrollTask implements Runnable{
        boolean running = false;
        public void start(){
            if (!running) {
                running = true;
                handler.removeCallbacks(AutoScrollTask.this);
                handler.postDelayed(AutoScrollTask.this, 3000);//开始滚动
            }
        }
        public void stop(){
            if (running) {
                handler.removeCallbacks(AutoScrollTask.this);
                running = false;
            }
        }
        @Override
        public void run() {
            // The task re-posts itself before advancing, so it keeps firing every three seconds
            // until stop() removes it or the item list drops below two.
            if (running && items != null && items.size()>1)
            {
                handler.postDelayed(AutoScrollTask.this, 3000);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    }

    public void pauseAutoScroll(){
        if(this.items != null && this.items.size() > 1){
            stopAutoScroll();
        }
    }

}
