/*
 * Abstract auto-playing banner carousel: subclasses say how an item view is created, how it is
 * filled from a bean and what a tap does, and this class runs a ViewPager over those views with
 * one indicator dot per item. setImgUrlData loads the items: it rebuilds the dots, installs a
 * fresh adapter with an effectively endless count, starts far from page zero so both directions
 * can be swiped, and starts auto-play when there are two or more items. A task posted on a Handler
 * advances one page every 3000 ms. Touches on a page pause and resume it, and each page selection
 * moves the highlight to dot position % item count.
 */
package com.pelmevo.zgjkj.weight.myfragmentbanner;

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
import com.pelmevo.zgjkj.weight.FixedDurationScroller;
import com.pelmevo.zgjkj.weight.NoScrollViewpager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class MyFragmentHeaderView<ITEMBEAN, ITEMVIEW extends View> extends FrameLayout implements ViewPager.OnPageChangeListener {
    private List<ImageView> dotViews = null;
    private NoScrollViewpager viewPager;
    private LinearLayout dotContainer;
    private RecyclingPagerAdapter adapter = null;
    private List<ITEMBEAN> items;
    private Handler handler = null;
    private AutoScrollTask autoScrollTask = null;
    /**
     * Index in dotViews of the highlighted dot; setImgUrlData resets it to 0 and onPageSelected
     * keeps it within the dot count.
     */
    private int currentIndex = 0;
    public LinearLayout container;
    private Context context;

    public MyFragmentHeaderView(Context context) {
        this(context, null);
    }

    public MyFragmentHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFragmentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initState();
        bindPageListener();
    }

    private void initViews() {
        View.inflate(context, R.layout.myfragment_view_header, this);
        container = (LinearLayout) findViewById(R.id.ll_layout);
        viewPager = (NoScrollViewpager) findViewById(R.id.vp);
        dotContainer = (LinearLayout) findViewById(R.id.ll_dot);
        // Replaces ViewPager's private mScroller with a FixedDurationScroller through reflection,
        // so page changes animate with that scroller; if the field is absent or cannot be set, the
        // exceptions are caught and the default scroller stays.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        // The pager takes 30% of the screen height, e.g. a 2000 px tall screen gives 600 px;
        // setViewpagerHeight can change it later.
        setViewpagerHeight((int) (DeviceInfo.getInstance(context).getScreenHeight() * 0.3));
    }

    public void setViewpagerHeight(int height) {
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = height;
        viewPager.setLayoutParams(layoutParams);
    }

    private void initState() {
        dotViews = new ArrayList<>();
        autoScrollTask = new AutoScrollTask();
        handler = new Handler();
        adapter = new RecyclingPagerAdapter();
    }

    private void bindPageListener() {
        viewPager.addOnPageChangeListener(this);
    }

    public void setImgUrlData(List<ITEMBEAN> items) {
        // 停止轮播
        stopAutoPlay();
        currentIndex = 0;
        // 保存图片数据
        this.items = items;
        if (items != null && !items.isEmpty()) {
            // 初始化显示小圆点
            dotViews.clear();
            dotContainer.removeAllViews();
            // One LayoutParams object is shared by every dot, which spaces each dot with an 8 dp
            // right margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < items.size(); i++) {
                ImageView dotView = new ImageView(context);
                if (i == 0) {
                    dotView.setBackgroundResource(R.drawable.my_fragment_banner_xuanzhong);
                } else {
                    dotView.setBackgroundResource(R.drawable.my_fragment_banner_weixuanzhong);
                }
                params.setMargins(0, 0, DeviceInfo.dpToPx(context, 8.0F), 0);
                dotView.setLayoutParams(params);
                // With a single item the dot is still added, so onPageSelected can index it, but
                // INVISIBLE hides it while keeping its space.
                if (items.size() <= 1) {
                    dotView.setVisibility(INVISIBLE);
                } else {
                    dotView.setVisibility(VISIBLE);
                }
                dotContainer.addView(dotView);
                dotViews.add(dotView);
            }
        }
        // 初始化当前页，避免滑动到下一页或者上一页，看到第一页的图片
        adapter = new RecyclingPagerAdapter();
        viewPager.setAdapter(adapter);
        if (this.items != null && !this.items.isEmpty()) {
            // Starts at items.size() * 10000 so the first item shows with many cycles to swipe
            // back through: with 3 items the pager opens at 30000, and 30000 % 3 = 0.
            viewPager.setCurrentItem(items.size() * 10000);
        }
        if (this.items != null && this.items.size() > 1) {
            viewPager.setScroll(true);
        } else {
            viewPager.setScroll(false);
        }
        // 开始轮播
        if (this.items != null && this.items.size() > 1) {
            startAutoPlay();
        }
    }

    private class RecyclingPagerAdapter extends PagerAdapter {
        private List<ITEMVIEW> recycledViews = new ArrayList<>();

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE makes the pager act as an endless loop; positions are mapped back
            // to items with position % items.size().
            return items == null || items.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = null;
            // Reuses a view released by destroyItem when one is available, and otherwise asks the
            // subclass to create one.
            if (recycledViews.size() > 0) {
                view = recycledViews.remove(0);
            } else {
                view = createItemView(MyFragmentHeaderView.this.context);
            }
            // A new listener is set on each instantiation so that it captures this page's position
            // for the tap lookup.
            view.setOnTouchListener(new View.OnTouchListener() {
                // ACTION_DOWN的x坐标
                private int downX = 0;
                // ACTION_DOWN的时间
                private long downTime = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 按下的时候停止滑动
                            autoScrollTask.stop();
                            // getX is the page view's own horizontal position in the pager, not
                            // the finger's, so a tap is recognised when the page did not move
                            // between down and up.
                            downX = (int) v.getX();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            // 取消滑动的时候开始滑动
                            autoScrollTask.start();
                            break;
                        case MotionEvent.ACTION_UP:
                            // 松开的恢复滑动
                            autoScrollTask.start();
                            // 判断是否触发点击事件
                            int upX = (int) v.getX();
                            long upTime = System.currentTimeMillis();
                            // A tap needs an unmoved page and a press under 500 ms: down at 1000
                            // ms and up at 1400 ms passes, while a drag that shifted the page does
                            // not.
                            if (downX == upX && (upTime - downTime) < 500) {
                                onBindItem(context, items.get(position % items.size()));
                            }
                            break;
                    }
                    // Returning true consumes every event on the page, so only this listener
                    // decides what counts as a tap.
                    return true;
                }
            });
            Object object = items.get(position % items.size());
            // The index passed to bindItemView is 0 here, not the item's position.
            bindItemView((ITEMVIEW)view, (ITEMBEAN)object, 0);
            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                View view = (View) object;
                ((ViewPager) container).removeView(view);
                // Removed views go to the recycle list and are reused by the next instantiateItem.
                recycledViews.add((ITEMVIEW) view);
            }
        }
    }

    public abstract ITEMVIEW createItemView(Context context);

    protected abstract void onBindItem(Context context, ITEMBEAN item);

    public abstract void bindItemView(ITEMVIEW itemView, ITEMBEAN item, int index);

    public void startAutoPlay() {
        if (items != null && items.size() > 1) {
            // 每次开始滑动都重新开始
            autoScrollTask.running = false;
            autoScrollTask.start();
        }
    }

    public void stopAutoPlay() {
        autoScrollTask.stop();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Unhighlights the old dot and highlights dot position % dotViews.size(); e.g. page 30004
        // with 3 items selects dot 1.
        dotViews.get(currentIndex).setBackgroundResource(R.drawable.my_fragment_banner_weixuanzhong);
        dotViews.get(position % dotViews.size()).setBackgroundResource(R.drawable.my_fragment_banner_xuanzhong);
        currentIndex = position % dotViews.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 自动滑动任务
     */
    private class AutoScrollTask implements Runnable {
        /**
         * Guards start and stop so the task is posted at most once and removed only while it is
         * active.
         */
        boolean running = false;

        public void start() {
            if (!running) {
                running = true;
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, 3000);
            }
        }

        public void stop() {
            if (running) {
                handler.removeCallbacks(autoScrollTask);
                running = false;
            }
        }

        @Override
        public void run() {
            if (running && items != null && items.size() > 1) {
                // The next step is scheduled before the pager advances, so the loop repeats every
                // 3000 ms until stop() clears running and removes the post.
                handler.postDelayed(autoScrollTask, 3000);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    }
}
