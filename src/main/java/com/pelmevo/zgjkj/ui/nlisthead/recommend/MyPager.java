/*
 * Shows recommended articles as a looping image carousel with a caption area in a list header.
 * setRecommendNews copies the articles, creates four reusable page views and a nearly endless
 * adapter, and starts the pager at a large multiple of the article count. Page selection turns the
 * pager index into an article index with modulo, moves the hollow indicator dot and refreshes the
 * caption through one of two info methods chosen by type. While auto scroll is on, a Handler moves
 * the pager forward every four seconds, and the touch listener pauses it during horizontal drags.
 * The pager's private scroller is swapped by reflection so its page animations run for a fixed
 * time.
 */
package com.pelmevo.zgjkj.ui.nlisthead.recommend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.data2.ColumnDao;
import com.pelmevo.zgjkj.ui.nlisthead.NListHeader;
import com.pelmevo.zgjkj.ui.views.ImageViewPage;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyPager extends NListHeader {
    private Context context;
    private View rootView;
    private RelativeLayout imgsView;
    private MyViewPager viewPager;
    private ViewPager pvp;
    /**
     * Index of the shown article in news; it is also the child index of the hollow dot inside
     * llimgs, so both must change together.
     */
    private int position = 0;
    private TextView tvCur, tvTotle;
    private LinearLayout llimgs;
    private ImageView imgCur;
    public ImageLoader mImageLoader;
    private List<ImageView> viewList;
    /**
     * The four page views the adapter reuses; pager position p uses slot p % 4.
     */
    private List<ImageViewPage> imageViewList;
    private TextView title, tvTime, tvRead, tvPl, tvcolumnType;
    private ImageView ztFlag;
    private List<ImageView> imgCurs;
    private List<ArticleBean> news;
    private ColumnDao dao;
    private View rl, column;
    /**
     * Absolute pager position, not an article index; the auto-loop tick increases it and page
     * selection overwrites it.
     */
    private int pagerIndex;

    /**
     * Set by the touch listener: -1 when the finger moves right, 1 when it moves left, 0 when it
     * does not move horizontally.
     */
    private int direction = 0;//viewpager滑动方向
    private static final long LOOP_TIME = 4000;
    private static final int AUTO_LOOP = 1; // 轮询
    private int type = 0;//== 0 为默认显示，否则为相似文章显示

    /**
     * Horizontal and vertical travel summed since ACTION_DOWN; together they decide whether the
     * gesture is horizontal.
     */
    private float xDistance;
    private float yDistance;
    private float mLastMotionX;
    private float mLastMotionY;

    private boolean mIsBeingDragged = true;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case AUTO_LOOP:
                    mHandler.removeMessages(AUTO_LOOP);
                    pagerIndex++;
                    // Looks up the pager here in case a tick arrives before setRecommendNews has
                    // assigned it.
                    if (viewPager == null)
                        viewPager = (MyViewPager) rootView.findViewById(R.id.myimage_vp);
                    viewPager.setCurrentItem(pagerIndex);
                    mHandler.sendEmptyMessageDelayed(AUTO_LOOP, LOOP_TIME);
                    break;
                default:
                    break;
            }
        }
    };

    public MyPager(Context c) {
        super(c);
        context = c;
        // The context is cast to Activity, so this view must be created with an Activity context
        // or a ClassCastException is thrown.
        ApplicationData app = (ApplicationData) ((Activity) context).getApplication();
        mImageLoader = ImageLoader.create(3, ImageLoader.QueueOrder.LIFO);
        dao = new ColumnDao(c);
        // The layout is inflated into this view itself, and every child below is looked up from
        // it.
        rootView = LayoutInflater.from(c).inflate(R.layout.layout_recommend, this, true);
        imgsView = (RelativeLayout) rootView.findViewById(R.id.layout_recommend_imgs);
        rl = rootView.findViewById(R.id.myimage_position);
        llimgs = (LinearLayout) rootView.findViewById(R.id.myimage_iCur);
        title = (TextView) rootView.findViewById(R.id.myimage_title);
        column = rootView.findViewById(R.id.myimage_column);
        tvcolumnType = (TextView) rootView.findViewById(R.id.myimage_column_tv);
        tvTime = (TextView) rootView.findViewById(R.id.myimage_time);
        tvRead = (TextView) rootView.findViewById(R.id.myimage_readtimes);
        tvPl = (TextView) rootView.findViewById(R.id.myimage_pinglun);
        ztFlag = (ImageView) rootView.findViewById(R.id.zt_flag);
        tvCur = (TextView) rootView.findViewById(R.id.myimage_tvcur);
        tvTotle = (TextView) rootView.findViewById(R.id.myimage_totle);
    }

    public ViewPager getViewPager() {
        return pvp;
    }

    public void setViewPager(ViewPager vp) {
        pvp = vp;
    }


    /**
     * Builds one indicator dot; setMargins takes pixels, giving 5 px on the left and 15 px on the
     * right.
     */
    private ImageView createImg(int res) {
        ImageView img = new ImageView(context);
        img.setImageResource(res);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramss.setMargins(5, 0, 15, 0);
        img.setLayoutParams(paramss);
        return img;
    }

    @Override
    public void setAutoScroll(boolean isAutoScrol) {
        // true schedules the first tick 4000 ms later; false cancels any pending tick.
        if (isAutoScrol) {
            mHandler.sendEmptyMessageDelayed(AUTO_LOOP, LOOP_TIME);
        } else {
            mHandler.removeMessages(AUTO_LOOP);
        }
    }

    /**
     * The text setters below do nothing here; the caption comes from the article list instead.
     */
    @Override
    public void setLogo(String url) {
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setInfo(String info) {
    }

    @Override
    public void setSummary(String summary) {
    }

    public void setType(int Type) {
        type = Type;
    }

    @Override
    public void setRecommendNews(List<ArticleBean> newsm) {

        // A null or empty list returns early and leaves the earlier articles and pages as they
        // were.
        if (newsm == null || newsm.size() == 0)
            return;
        news = new ArrayList<>();
        news.addAll(newsm);

        viewList = new ArrayList<ImageView>();
        imageViewList = new ArrayList<>();
        llimgs.removeAllViews();

        // With the pager's default of one page kept on each side, positions p-1, p and p+1 fall
        // into three different slots out of four, so a visible view is not taken for another page.
        for (int x = 0; x < 4; x++) {
            imageViewList.add(new ImageViewPage(context));
        }

        for (int x = 0; x < 4; x++) {
            viewList.add(addView(x));
        }
        // Keeps a 750:380 aspect ratio using integer division, so a 1080 px wide screen gives
        // 410400 / 750 = 547 px.
        int imgHeight = Math.round(DeviceInfo.getInstance(context).getScreenWidth() * 380 / 750);

        viewPager = (MyViewPager) rootView.findViewById(R.id.myimage_vp);
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                imgHeight);
        imgsView.setLayoutParams(parm);
        viewPager.setAdapter(new MyViewPagerAdapter(imageViewList));
        tvTotle.setText(newsm.size() + "");

        setViewPagerScrollSpeed();

        // Adds n-1 filled dots, then inserts the hollow dot at index 0, giving n dots. The start
        // index n*200 is divisible by n, so the first article shows with hundreds of pages to
        // scroll back through; for 3 articles it is 600. The page listener is attached later, so
        // this jump does not call onPageSelected.
        if (newsm.size() > 1) {
            rl.setVisibility(VISIBLE);
            for (int x = 0; x < newsm.size() - 1; x++) {
                ImageView img = createImg(R.drawable.point_selected);
                llimgs.addView(img);
            }
            imgCur = createImg(R.drawable.icon_hollow_circular_2);
            pagerIndex = news.size() * 200;
            position = 0;
            llimgs.addView(imgCur, position);
            viewPager.setCurrentItem(pagerIndex);

        } else {
            // With one article the indicator is hidden; the page and touch listeners below return
            // early.
            rl.setVisibility(GONE);
            position = 0;
        }

        // Shown 1-based; position 0 appears as "1".
        tvCur.setText((position + 1) + "");
        if (type == 0)
            initNewsInfo0();
        else
            initNewsInfo();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            // Takes the hollow dot out at the old index and puts it back at the new one, so the
            // filled dots keep their order. With 3 articles, index 601 gives position 1.
            @Override
            public void onPageSelected(int index) {
                if (news.size() < 2) return;
                pagerIndex = index;
                llimgs.removeViewAt(position);
                position = index % news.size();
                llimgs.addView(imgCur, position);
                tvCur.setText((position + 1) + "");
                if (type == 0)
                    initNewsInfo0();
                else
                    initNewsInfo();
            }
        });

        viewPager.setOnTouchListener(new OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The event goes to the pager's gesture detector before anything else, including
                // when there are fewer than two articles.
                viewPager.getGestureDetector().onTouchEvent(event);
                float curX = event.getRawX();
                float curY = event.getRawY();
                // With fewer than two articles the event is consumed, so the lone page cannot be
                // swiped.
                if (news.size() < 2) return true;
                // 获取当前的action
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        xDistance = yDistance = 0f;
                        mLastMotionX = curX;
                        mLastMotionY = curY;
                        // 没有 break：继续按 MOVE 处理
                    case MotionEvent.ACTION_MOVE:
                        // On ACTION_DOWN, which falls through to here, both differences are zero.
                        // Equal sums count as horizontal, so a touch-down already pauses auto
                        // scroll and claims the gesture from the parent.
                        final float xDiff = Math.abs(curX - mLastMotionX);
                        final float yDiff = Math.abs(curY - mLastMotionY);

                        xDistance += xDiff;
                        yDistance += yDiff;
                        if (curX - mLastMotionX > 0)
                            direction = -1;
                        else if (curX - mLastMotionX < 0)
                            direction = 1;
                        else
                            direction = 0;
                        // The last position moves forward only on horizontal moves. During a
                        // vertical drag, each MOVE therefore adds the whole offset from that older
                        // point.
                        if (xDistance > yDistance ||
                                (Math.abs(xDistance - yDistance) < 0.00001f)) {
                            mIsBeingDragged = true;
                            mLastMotionX = curX;
                            mLastMotionY = curY;
                            setAutoScroll(false);
                            // Keeps the enclosing scrolling parent from taking over a horizontal
                            // swipe; the else branch hands vertical moves back to it.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            mIsBeingDragged = false;
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        setAutoScroll(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        setAutoScroll(true);
                        // On cancel the parent's intercept is released only if a horizontal drag
                        // had claimed it.
                        if (mIsBeingDragged) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;

                }
                // Returning false lets the pager still do its own touch handling.
                return false;
            }
        });

    }

    /**
     * Caption for type 0. The column label shows only when the column id is non-empty and the dao
     * finds a record. Any exception from the lookup hides the label instead of failing.
     */
    protected void initNewsInfo0() {
        ArticleBean news2 = news.get(position);
        title.setText(news2.getTitle());
        column.setVisibility(GONE);
        try {
            if (news2.getColumn() != null && !"".equals(news2.getColumn())) {
                if (dao.findById(news2.getColumn()) != null) {
                    String typeStr = dao.findById(news2.getColumn()).getName();
                    column.setVisibility(VISIBLE);
                    tvcolumnType.setText(typeStr);
                } else {
                    column.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            column.setVisibility(View.GONE);
        }
        tvRead.setText(news2.getReadTimes() + "");
        tvPl.setText(news2.getPostnum() + "");
        tvTime.setText(DateUtils.formatRelativeTime(news2.getPublishedTime()));
        ztFlag.setVisibility(GONE);
    }

    /**
     * Caption for any other type: the same fields without the column label.
     */
    protected void initNewsInfo() {
        ArticleBean ainfo = news.get(position);
        title.setText(ainfo.getTitle());
        column.setVisibility(GONE);
        tvRead.setText(ainfo.getReadTimes() + "");
        tvPl.setText(ainfo.getPostnum() + "");
        tvTime.setText(DateUtils.formatRelativeTime(ainfo.getPublishedTime()));
        ztFlag.setVisibility(GONE);
    }

    /**
     * Builds a grey placeholder image tagged with its index; these go into viewList, not into the
     * adapter.
     */
    private ImageView addView(int index) {
        ImageView img = new ImageView(context);
        img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        img.setTag(index);
        int pId = R.drawable.default_bg;

        img.setImageResource(pId);
        img.setBackgroundColor(Color.parseColor("#e0e0e0"));
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return img;
    }

    /**
     * Puts FixedSpeedScroller in place of ViewPager's private mScroller. If the field is missing
     * or cannot be set, the exception is swallowed and the default scroller stays.
     */
    private void setViewPagerScrollSpeed() {
        try {
            Class<?> viewpager = ViewPager.class;
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            FixedSpeedScroller fs = new FixedSpeedScroller(viewPager.getContext());
            // mScroller 是私有属性，所以通过反射替换
            scroller.set(viewPager, fs);
        } catch (NoSuchFieldException e) {

        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {

        }
    }

    /**
     * Both startScroll overloads pass mDuration, so every page animation started through this
     * scroller takes 1000 ms, whether it comes from an auto tick or from settling after a drag.
     */
    public class FixedSpeedScroller extends Scroller {

        //定义mScroller滚动的持续时间，单位是毫秒  
        private int mDuration = 1000;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @SuppressLint("NewApi")
        public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /* 
         * @para startX       表示X轴滚动的位置，
         * @para startY       表示Y轴滚动的位置，
         * @para dx           表示从起点开始滚动到指定位置的，X轴距离
         * @para dy         表示从起点开始滚动到指定位置的，Y轴距离
         * 滚动时间总是使用 mDuration，忽略传入的时间
         */

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }


    class MyViewPagerAdapter extends PagerAdapter {

        private List<ImageViewPage> mImageViews;
        private List<ImageView> mListViews;

        public MyViewPagerAdapter(List<ImageViewPage> imgList) {
            this.mImageViews = imgList;
        }

        /**
         * Integer.MAX_VALUE makes the pager nearly endless; starting at n*200 and moving one page
         * per tick, it practically never reaches the end.
         */
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Left empty because instantiateItem removes a slot's view from the container before
         * adding it again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * Detaches the slot's view, fills it with the article for this position and adds it back.
         * With 3 articles, position 601 uses slot 1 and article 1.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ((ViewPager) container).removeView(mImageViews.get(position % 4));
            final ImageViewPage view = mImageViews.get(position % 4);
            final ArticleBean articleBean = news.get(position % news.size());

            view.setData(articleBean, type);
            container.addView(view, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // A tap opens the article's URL for the bound article, captured when the page
                    // was built.
                    DeviceInfo.handleUrl(context, articleBean.getUrl(), 1);
                }
            });
            return view;
        }
    }
}
