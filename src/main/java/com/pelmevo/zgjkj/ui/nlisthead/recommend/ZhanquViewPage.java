/*
 * Shows the given list items as an endlessly looping image carousel with a row of position dots, a
 * "current / total" counter and timed auto-advance. setListData copies the list, builds four
 * reusable page views, sizes the pager from the screen width, starts it at a large index and
 * installs the page-change and touch listeners. The adapter claims Integer.MAX_VALUE pages and
 * maps each page index onto one of the four views (index modulo 4) and one item (index modulo list
 * size). A Handler message chain advances pagerIndex every LOOP_TIME milliseconds. Touches pause
 * that chain, and release or cancel restarts it. pagerIndex, position and news are shared by the
 * handler, the listeners and the adapter.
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
import com.pelmevo.zgjkj.beans.ZhuanquBean;
import com.pelmevo.zgjkj.data2.ColumnDao;
import com.pelmevo.zgjkj.ui.nlisthead.NListHeader;
import com.pelmevo.zgjkj.ui.views.ImageViewPage;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Clicks on the header itself and single taps reported by the pager both end in onClick.
 */
public class ZhanquViewPage extends NListHeader implements View.OnClickListener, MyViewPager.onSimpleClickListener {
    private Context context;
    private TextView title;
    public ImageLoader mImageLoader;
    private ColumnDao dao;
    private ImageView ztFlag;
    private TextView tvcolumnType;
    private TextView tvTime;
    private TextView tvRead;
    private TextView tvPl;
    private static final int AUTO_LOOP = 1;
    private View column;
    
    private View v;
    private Timer timer;
    /**
     * Slot of the hollow dot inside llimgs, always pagerIndex modulo news.size() after a page
     * change, so it stays in 0..size-1.
     */
    private int position = 0;
    /**
     * Set by the touch listener: -1 when the finger moved right, 1 when it moved left, 0 when it
     * did not move horizontally.
     */
    private int direction = 0;
    private boolean isAutoScroll = true;   
    private int type = 0; 

    private static final long LOOP_TIME = 4000; //轮播停留时间
    private  LinearLayout llimgs;
    private ImageView imgCur;
    private MyViewPager viewPager;
    private int pagerIndex; //当前页数
    private RelativeLayout imgsView;
    private List<ZhuanquBean> news;
    private TextView tvCur;
    private TextView tvTotle;
    private View rl;
    
    private ViewPager pvp;
    private List<ImageView> viewList;
    private List<ImageView> imgCurs;
    private List<ImageViewPage> imageViewList;

    private float mLastMotionX;
    private float mLastMotionY;
    private float xDistance;
    private float yDistance;
    private boolean mIsBeingDragged=true;
    
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() { 
    	@Override
    	public void dispatchMessage(Message msg) {
    		switch (msg.what) {
    		case AUTO_LOOP:
    			// Drops any other queued AUTO_LOOP so that repeated setAutoScroll(true) calls
    			// collapse into a single chain instead of several chains each advancing pages.
    			mHandler.removeMessages(AUTO_LOOP);
    			pagerIndex++;
    			if(viewPager == null)
    				viewPager = (MyViewPager) v.findViewById(R.id.myimage_vp);
    			// pagerIndex is still incremented when there are fewer than two items, but the
    			// pager is moved only when there are at least two.
    			if(news!=null && news.size()>=2)
    				viewPager.setCurrentItem(pagerIndex);
    			mHandler.sendEmptyMessageDelayed(AUTO_LOOP, LOOP_TIME);
    			break;
    		default:
    			break;
    		}
    	}
    }; 
    
    public ViewPager getViewPager() {
        return pvp;
    }

    public void setViewPager(ViewPager pvp) {
        this.pvp = pvp;
    }
    
    private ImageView createImg(int res){
    	ImageView img1 = new ImageView(context);
		img1.setImageResource(res);
		img1.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels (5 left, 15 right), so dot spacing varies with screen density.
        params.setMargins(5, 0, 15,0);
        img1.setLayoutParams(params);
        return img1;
    }


    
    public ZhanquViewPage(Context context) {
        super(context);
    	this.context =  context;
    	ApplicationData app = (ApplicationData) ((Activity) context).getApplication();
    	mImageLoader = ImageLoader.getInstance(3, ImageLoader.QueueOrder.LIFO);
    	dao = new ColumnDao(context);
        // Because attachToRoot is true, inflate returns this header itself, so v is the root that
        // holds every child looked up below.
        v = LayoutInflater.from(context).inflate(R.layout.layout_zhanqu_page, this, true);
        imgsView = (RelativeLayout) v.findViewById(R.id.layout_recommend_imgs);
        rl = v.findViewById(R.id.myimage_position);
        llimgs = (LinearLayout) v.findViewById(R.id.myimage_iCur);
        
        title = (TextView) v.findViewById(R.id.myimage_title); 
        column = v.findViewById(R.id.myimage_column);
        tvcolumnType = (TextView) v.findViewById(R.id.myimage_column_tv); 
        tvTime = (TextView) v.findViewById(R.id.myimage_time);
        tvRead = (TextView) v.findViewById(R.id.myimage_readtimes);
        tvPl = (TextView) v.findViewById(R.id.myimage_pinglun);
        ztFlag = (ImageView) v.findViewById(R.id.zt_flag);
        
        tvCur = (TextView) v.findViewById(R.id.myimage_tvcur);
        tvTotle = (TextView) v.findViewById(R.id.myimage_totle);
        setOnClickListener(this);
    }
    
    @Override
    public void setAutoScroll(boolean enable) {
    	// Only posts the first message; the handler keeps the loop going from there.
    	if(enable)
    		mHandler.sendEmptyMessageDelayed(AUTO_LOOP, LOOP_TIME);
    	else
    		mHandler.removeMessages(AUTO_LOOP);
    }
    
    public void setType(int type) {
		this.type =  type;
	}
	
	@Override
    public void setTitle(String textView) {
	}
	@Override
    public void setLogo(String urlStr) {
        
    }
    
	@Override
      public void setInfo(String time) {
          
      }
	
	@Override
      public void setRecommendNews(List<ArticleBean> beanList) {
          
      }
	
	@Override
      public void setSummary(String s) {
          
      }

    @Override
    public void setListData(List<ZhuanquBean> list) {
    	// A null or empty list returns at once and leaves the previous data, views and listeners
    	// in place.
    	if(list !=null && list.size() != 0){
    		news =new ArrayList<ZhuanquBean>();
    		news.addAll(list);
			viewList = new ArrayList<ImageView>();
			imageViewList = new ArrayList<ImageViewPage>();
			llimgs.removeAllViews();
    		// Always four page views, whatever the list size, because the adapter recycles them by
    		// page index modulo 4.
    		for (int i = 0; i < 4; i++) {
    			ImageViewPage imageView = new ImageViewPage(context);
    			imageViewList.add(imageView);
    		}

    		for (int i=0; i<4; i++) {
    			viewList.add(addView(i));
    		}
    		int screen = (DeviceInfo.getInstance(context).getScreenWidth());
    		// Keeps a 750:380 aspect ratio using integer division, e.g. a 1080 px screen gives
    		// 1080*380/750 = 547 px.
    		int height = Math.round(screen*380/750);
    		
    		viewPager = (MyViewPager) v.findViewById(R.id.myimage_vp);
    		imgsView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height));
    		viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
    		viewPager.setAdapter(new MyViewPagerAdapter(imageViewList));
    		
    		tvTotle.setText(list.size()+"");
    		setViewPagerScrollSpeed();
    		if (list.size()>1) {
    		    rl.setVisibility(View.VISIBLE);
    			// Adds size-1 filled dots, then inserts the hollow dot at slot 0; for 3 items that
    			// gives hollow, filled, filled.
    			for (int i = 0; i < list.size()-1; i++) {
    				final ImageView img = createImg(R.drawable.point_selected);
    				llimgs.addView(img);
    			}
    			imgCur = createImg(R.drawable.icon_hollow_circular_2);
    			// Starting far from index 0 lets the user swipe backwards for a long way. size*200
    			// is a multiple of the size, so it maps to item 0: for 3 items, 600 % 3 = 0.
    			pagerIndex = news.size()*200;
    			position = 0;
    			llimgs.addView(imgCur, position);
    			viewPager.setCurrentItem(pagerIndex);
    		}
    		tvCur.setText(position+1+"");
    		
    		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
    			@Override
    			public void onPageSelected(int position) {
    				if(news.size()<2)
    					return ;
    				// Syncing pagerIndex means the auto loop continues from a page the user swiped
    				// to, not from where it last was.
    				pagerIndex = position;
    				// Moves the hollow dot by removing it from its old slot and inserting it at
    				// the new one. The other dots shift, so the row still has size-1 filled dots.
    				// Example: 3 items, page 601 gives slot 601 % 3 = 1.
    				llimgs.removeViewAt(ZhanquViewPage.this.position);
    				ZhanquViewPage.this.position = position%news.size();
    				llimgs.addView(imgCur, ZhanquViewPage.this.position);
    				tvCur.setText(ZhanquViewPage.this.position+1+"");
    			}

    			@Override
    			public void onPageScrolled(int arg0, float arg1, int arg2) {

    			}

    			@Override
    			public void onPageScrollStateChanged(int arg0) {

    			}
    		});
    		
    		viewPager.setOnSimpleClickListener(this);
    		viewPager.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// The gesture detector is fed before the item-count check, so single taps are
					// detected even with one item.
					viewPager.getGestureDetector().onTouchEvent(event);
		            final float x = event.getRawX();
		            final float y = event.getRawY();
		            
		            if(news.size()<2)
		            	return true;
		            switch (event.getAction()) {
		            case MotionEvent.ACTION_DOWN:
		                xDistance = yDistance = 0f;
		                mLastMotionX = x;
		                mLastMotionY = y;
		                // falls through: a touch down also stops the auto scroll
		            case MotionEvent.ACTION_MOVE:
		                final float xDiff = Math.abs(x - mLastMotionX);
		                final float yDiff = Math.abs(y - mLastMotionY);
		                xDistance += xDiff;
		                yDistance += yDiff;
		                
		                if((x - mLastMotionX)>0.0f){  
		                	direction  = -1;  
		                }  
		                else if((x - mLastMotionX)<0.0f){  
		                	direction  = 1;   
		                }  
		                else{  
		                	direction  = 0;  
		                }
		                // When horizontal travel dominates or equals vertical travel, the carousel
		                // claims the gesture: the auto loop pauses and the parent is told not to
		                // intercept. On ACTION_DOWN both distances are 0, so this branch always
		                // runs first. The last-motion point advances only in this branch, so later
		                // deltas are measured from the last horizontal point.
		                if (xDistance > yDistance || Math.abs(xDistance - yDistance) < 0.00001f) {
		                	mIsBeingDragged = true;
			                mLastMotionX = x;
			                mLastMotionY = y;
		                    setAutoScroll(false);
		                    v.getParent().requestDisallowInterceptTouchEvent(true);
		                } else {
		                	mIsBeingDragged = false;
		                	// Vertical-dominant movement hands the gesture back to the parent, so
		                	// an enclosing list can scroll.
		                	v.getParent().requestDisallowInterceptTouchEvent(false);
		                }
		                break;
		            case MotionEvent.ACTION_UP:
		            	setAutoScroll(true);
		                break;
		            case MotionEvent.ACTION_CANCEL:
		                setAutoScroll(true);
                        if(mIsBeingDragged)
                            v.getParent().requestDisallowInterceptTouchEvent(false);
		                break;
		            }
					// Returning false lets the pager still run its own touch handling after this
					// listener.
					return false;
				}
			});
    	}
    }

    /**
     * Builds a grey placeholder image tagged with its index.
     */
    private ImageView addView(final int position) {
        ImageView v = new ImageView(context) ; 

        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)); 
        v.setTag(position);
        v.setImageResource(R.drawable.default_bg);
        v.setBackgroundColor(Color.parseColor("#e0e0e0"));
        v.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return v;
    }

    @Override
    public void onClick(View v) {
		// Clicks act only when there are more than one item.
		if(news==null || news.size()<=1)
			return ;
		// position is already in range, so the modulo here never changes it.
		ZhuanquBean item = news.get(position%news.size());
		if(item != null){
			DeviceInfo.handleUrl(mContext, item.getUrl(), 1);
		}
    }
    
    @Override
    public void setOnSimpleClickListenr(int position) {
    	// A simple tap on the pager is treated exactly like a click on the header.
    	onClick(this);
    }
    
    // Replaces the ViewPager's private scroller so page changes use a fixed duration
    private void setViewPagerScrollSpeed() {
        // If the private field is missing or inaccessible, the exception is swallowed and the
        // pager keeps its default scroll speed.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext());
            field.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }
    
    public class FixedSpeedScroller extends Scroller {

        /**
         * Every programmatic or settling page scroll lasts 1000 ms, including the auto-loop
         * advances.
         */
        private int mDuration = 1000;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        @SuppressLint("NewApi")
        public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }

    class MyViewPagerAdapter extends PagerAdapter {
        private List<ImageViewPage> mImageViews;
    	private List<ImageView> mListViews;
        public MyViewPagerAdapter(List<ImageViewPage> list){
            this.mImageViews = list;
        }

        @Override
        public int getCount() {
            // A huge count makes the carousel look endless; real content repeats through the
            // modulo mapping in instantiateItem.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0==arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {  //这个方法用来实例化页卡
        	// The reused view must be detached first, since ViewGroup.addView throws if the child
        	// already has a parent.
        	container.removeView(mImageViews.get(position % 4));
        	final ImageViewPage item = mImageViews.get(position % 4);
        	// Data and view are chosen independently, e.g. with 3 items page 601 shows item 601 %
        	// 3 = 1 in view 601 % 4 = 1.
        	final ZhuanquBean middle = news.get(position % news.size());
        	item.setData(middle, type, 1);
            
            container.addView(item, 0);
            // Each instantiation replaces the view's click listener, so a tap opens the item that
            // the view currently shows.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeviceInfo.handleUrl(context, middle.getUrl(), 1);
                }
            });
            return item;
        }
    }
}
