/*
 * Shows an image carousel whose images are loaded by URL and whose pages seem endless, with a row
 * of dots marking the current image. setImages builds four reusable ImageViews and an adapter with
 * a huge page count; each page maps to an image by position modulo the list size. One Handler
 * drives two things: the automatic advance every LOOP_TIME ms, and message 10, which closes a
 * WelcomeActivity host (optionally opening Main) once an image load fails or takes longer than two
 * seconds. The touch listener pauses auto-scroll while the user drags and tells the parent not to
 * intercept mostly-horizontal gestures. A reflected Scroller slows every page change to a fixed
 * 1500 ms.
 */
package com.pelmevo.zgjkj.ui.nlisthead.recommend;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.WelcomeActivity;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyBanner extends RelativeLayout {
	private View rootView;
	private RelativeLayout parent;
	private FrameLayout pagerContent;
	private LinearLayout indicator;
	private MyViewPager viewPager;
	private List<ImageView> viewList;
	private List<String> imgs;
	private List<ImageView> iCurs;
	/**
	 * The single selected dot, which is moved to a new index in the indicator whenever the page
	 * changes.
	 */
	private ImageView iCur;
	/**
	 * Index into imgs of the image on screen, and also the index of iCur inside indicator.
	 */
	private int position = 0; // 当前图片位置
	/**
	 * Set by the touch listener: -1 when the finger moved right, 1 when it moved left, 0 when it
	 * did not move horizontally.
	 */
	private int direction = 0;// 上一次图片滑动的方向:向右，向左
	private boolean isAutoScroll = true;// 默认是自动滚动
	private int defImgResId = -1;// 默认图片
	private static final int AUTO_LOOP = 1;// 自动滚动
	/**
	 * Adapter position of the current page; it starts at imgs.size() * 200 and only grows as
	 * auto-scroll advances.
	 */
	private int pagerIndex;
	private Context context;
	private boolean canJumpMain = true;
	private Activity activity;
	private static final long LOOP_TIME = 4000;
	private ImageLoader mImageLoader;//图片加载

	public void setCanJumpMain(boolean canJumpMain) {
		this.canJumpMain = canJumpMain;
	}

	public MyBanner(Context context) {
		super(context);
		this.context = context;
		if (context instanceof Activity){
			activity = (Activity) context;
		}

		// With attachToRoot true, inflate returns this banner itself, so the lookups below search
		// the inflated children.
		rootView = LayoutInflater.from(context).inflate(
				R.layout.view_loopviewpager, this, true);
		mImageLoader = ImageLoader.getInstance();
		parent = (RelativeLayout) rootView
				.findViewById(R.id.view_loopviewpager);
		pagerContent = (FrameLayout) rootView.
				findViewById(R.id.view_loopviewpager_pager_contenter);

		indicator = (LinearLayout) rootView
				.findViewById(R.id.view_loopviewpager_circle_indicator);
		// 自定义viewpager
		viewPager = new MyViewPager(context);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		viewPager.setLayoutParams(lp);
		pagerContent.addView(viewPager);
	}

	/**
	 * 设置指示器显示或者隐藏
	 */
	public void setIndicatorVisibility(int visibility) {
		indicator.setVisibility(visibility);
	}

	private int imgStyle = 1;

	public void setImageStyle(int style) {
		imgStyle = style;
	}

	/***
	 * 生成指示器小点
	 * 
	 * @param id
	 *            图片样式
	 * @return 返回指示器小点
	 */
	private ImageView createImg(int id) {
		ImageView img = new ImageView(context);
		img.setImageResource(id);
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 图片间距
		lp.setMargins(5, 0, 5, 0);
		img.setLayoutParams(lp);
		return img;
	}

	/**
	 * viewpager切换监听
	 */
	private BannerChangedListener listener;

	public void setBannerChangeListener(BannerChangedListener listener) {
		this.listener = listener;
	}

	public void setSimpleClickListener(
			MyViewPager.onSimpleClickListener callback) {
		// A null callback is ignored, so this cannot clear a listener that is already set.
		if (callback != null) {
			viewPager.setOnSimpleClickListener(callback);
		}
	}

	/**
	 * This is read only in addView, so it must be set before setImages to take effect.
	 */
	public void setDefaultImg(int resId) {
		this.defImgResId = resId;
	}

	@SuppressWarnings("WeakerAccess")
	public void setAutoScroll(boolean isAuto) {
		if (isAuto) {
			mHandler.sendEmptyMessageDelayed(AUTO_LOOP, LOOP_TIME);
		}else{
			mHandler.removeMessages(AUTO_LOOP);
		}
	}

	/**
	 * Records that a loop was pending at detach, so it can restart once the view is attached
	 * again.
	 */
	private boolean loopOnAttach = false;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (loopOnAttach) {
			loopOnAttach = false;
			mHandler.sendEmptyMessageDelayed(AUTO_LOOP, LOOP_TIME);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The OR keeps the flag set if the view is detached twice without being attached in
		// between.
		loopOnAttach = loopOnAttach || mHandler.hasMessages(AUTO_LOOP);
		mHandler.removeMessages(AUTO_LOOP);
		super.onDetachedFromWindow();
	}

	/**
	 * Handles two messages. AUTO_LOOP moves the pager one page forward and posts itself again.
	 * Message 10 ends a WelcomeActivity host.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(android.os.Message msg) {
			//自动跳转下一张
			if(msg.what == AUTO_LOOP){
				// Drops duplicate advances queued by setAutoScroll, leaving a single loop chain.
				mHandler.removeMessages(AUTO_LOOP);
				pagerIndex++;
				viewPager.setCurrentItem(pagerIndex);
				mHandler.sendEmptyMessageDelayed(AUTO_LOOP, LOOP_TIME);
			}else if (msg.what == 10){
				if(context instanceof WelcomeActivity){
					if (canJumpMain){
						Intent intent = new Intent(context,Main.class);
						context.startActivity(intent);
					}
					((WelcomeActivity)context).finish();
				}
			}

		}
	};

	private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

	/**
	 * Like setDefaultImg, this only affects views created by a later setImages call.
	 */
	public void setScaleType(ImageView.ScaleType scaleType) {
		this.scaleType = scaleType;
	}

	private ImageView addView(int index) {
		ImageView img = new ImageView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		img.setLayoutParams(lp);
		//设置viewpager中每个item数据
		img.setTag(index);
		if (defImgResId != -1) {
			img.setImageResource(defImgResId);
		}
		img.setScaleType(scaleType);
		return img;
	}

	@SuppressWarnings("AccessStaticViaInstance")
	public void setImages(List<String> list) {
		// A null or empty list returns early and leaves any earlier images, adapter and dots in
		// place.
		if (list == null || list.size() == 0)
			return;
		// The copy means that later changes to the caller's list do not alter which URLs are
		// shown.
		this.imgs = new ArrayList<>();
		this.imgs.addAll(list);
		indicator.removeAllViews();
		viewList = new ArrayList<>();
		// The adapter always recycles exactly four views, whatever the number of images.
		for (int i = 0; i < 4 ; i++) {
			viewList.add(addView(i));
		}

		MyViewPagerAdapter adapter = new MyViewPagerAdapter(viewList);
		viewPager.setAdapter(adapter);
		// Runs after setAdapter and replaces the pager's scroller with the fixed-duration one.
		setViewPagerScrollSpeed();
		// With one image no dots are added and the pager stays at item 0.
		if (list.size() > 1) {
			for (int i = 0; i < list.size() - 1; i++) {
				ImageView bindImg = createImg(R.drawable.point_normal);
				indicator.addView(bindImg);
			}

			iCur = createImg(R.drawable.point_selected);
			// Starting far from 0 lets the user swipe backward. With 3 images, pagerIndex is 600,
			// and 600 % 3 = 0 selects the first image.
			pagerIndex = list.size() * 200;
			position = 0;
			// The size - 1 normal dots go in first, so inserting the selected dot at index 0 gives
			// size dots in total.
			indicator.addView(iCur, position);
			viewPager.setCurrentItem(pagerIndex);
		}
		
		//页面切换监听
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int i) {
			}

			@Override
			public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
			}

			@Override
			public void onPageSelected(int pos) {
				// 记录当前pager移动到的位置
				if (imgs.size() < 2)
					return;
				pagerIndex = pos;
				// Moves the selected dot. With 3 images and pos 601, the dot leaves index 0 and is
				// inserted at 601 % 3 = 1.
				indicator.removeViewAt(position);
				position = pagerIndex % imgs.size();
				indicator.addView(iCur, position);

				if (listener != null) {
					listener.bannerChanged(position);
				}
			}
		});

		viewPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The gesture detector is fed before the size check, so taps still reach it when
				// there is only one image.
				viewPager.getGestureDetector().onTouchEvent(event);
				float x_ = event.getRawX();
				float y_ = event.getRawY();
				if (imgs.size() < 2)
					return true;
				switch (event.getAction()) {
				// DOWN falls through to MOVE with zero movement. Equal distances of 0 count as a
				// drag, so the parent is blocked from the start.
				case MotionEvent.ACTION_DOWN:
					xDistance = yDistance = 0.0f;
					mLastMotionX = x_;
					mLastMotionY = y_;
					// 继续执行移动处理
				case MotionEvent.ACTION_MOVE:
					final float xDiff = Math.abs(x_ - mLastMotionX);
					final float yDiff = Math.abs(y_ - mLastMotionY);
					xDistance += xDiff;
					yDistance += yDiff;
					if (x_ - mLastMotionX > 0) {
						direction = -1;
					} else if (x_ - mLastMotionX < 0) {
						direction = 1;
					} else {
						direction = 0;
					}
					// Summed horizontal and vertical movement decide the drag. If vertical
					// movement wins, the parent may intercept, for example to scroll a list.
					if (xDistance > yDistance
							|| Math.abs(xDistance - yDistance) < 0.00001f) {
						mIsBeingDragged = true;
						mLastMotionX = x_;
						mLastMotionY = y_;
						// 让父容器不要拦截事件
						v.getParent().requestDisallowInterceptTouchEvent(true);
						// Auto-scroll stops during a drag and is restarted on UP or CANCEL.
						setAutoScroll(false);
					} else {
						mIsBeingDragged = false;
						v.getParent()
								.requestDisallowInterceptTouchEvent(false);
					}
					break;
				case MotionEvent.ACTION_UP:
					setAutoScroll(true);
					break;
				case MotionEvent.ACTION_CANCEL:
					setAutoScroll(true);
					if (mIsBeingDragged) {
						v.getParent().requestDisallowInterceptTouchEvent(false);
					}
					break;
				default:
					break;
				}
				// Returning false lets the ViewPager handle the event and scroll.
				return false;
			}
		});
	}

	class MyViewPagerAdapter extends PagerAdapter {
		private List<ImageView> mListViews;

		public MyViewPagerAdapter(List<ImageView> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public int getCount() {
			// An effectively unbounded count makes the modulo mapping look like an endless loop.
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ViewPager mviewPager = (ViewPager)container;
			// Positions that differ by 4 share one ImageView, which may still be attached at its
			// old position. It must be removed because a view with a parent cannot be added again.
			mviewPager.removeView(mListViews.get(position % 4));
			ImageView img = mListViews.get(position % 4);
			img.setImageBitmap(null);

			// Two-second timeout: if neither load callback cancels it first, message 10 ends the
			// welcome screen.
			mHandler.sendEmptyMessageDelayed(10,2000);


			// Activity.isDestroyed needs API 17, hence the TargetApi annotation. A destroyed
			// activity falls back to loading with the plain context.
			if (activity != null && !activity.isDestroyed()){

				Glide.with(activity).load(imgs.get(position % imgs.size())).fitCenter().listener(new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
									@Override
									public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
										// A failed load ends the welcome screen at once instead of
										// waiting for the timeout.
										mHandler.removeMessages(10);
										mHandler.sendEmptyMessage(10);
										return false;
									}

									@Override
									public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable bGlideDrawable, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
										mHandler.removeMessages(10);
										return false;
									}
								}
						).into(img);
			}else {
				Glide.with(context).load(imgs.get(position % imgs.size())).fitCenter().listener(new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
									@Override
									public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
										mHandler.removeMessages(10);
										mHandler.sendEmptyMessage(10);
										return false;
									}

									@Override
									public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable bGlideDrawable, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
										mHandler.removeMessages(10);
										return false;
									}
								}
						).into(img);
			}


			//添加view
			mviewPager.addView(img, 0);
			return img;
		}

	}

	public interface BannerChangedListener {
		void bannerChanged(int pos);
	}

	/**
	 * Read on CANCEL to decide whether the parent's intercept block must be lifted.
	 */
	private boolean mIsBeingDragged = true;
	private float xDistance, yDistance, mLastMotionX, mLastMotionY;

	/**
	 * 实现ViewPager的匀速滑动
	 */
	@SuppressWarnings("unchecked")
	private void setViewPagerScrollSpeed() {
		Field f = null;

		try {
			f = ViewPager.class.getDeclaredField("mScroller");//NoSuchFieldException
			f.setAccessible(true);//IllegalAccessException
			FixedSpeedScroller scroller = new FixedSpeedScroller(
					viewPager.getContext());
			f.set(viewPager, scroller);//IllegalArgumentException
		} catch (NoSuchFieldException | IllegalArgumentException
				| IllegalAccessException e) {
		}
	}

	/**
	 * Every scroll takes mDuration ms, whatever distance or duration the pager requests.
	 */
	public class FixedSpeedScroller extends Scroller {

		/**
		 * In milliseconds; this applies both to swipes that settle and to auto-scroll moves.
		 */
		private int mDuration = 1500;

		public FixedSpeedScroller(Context context) {
			super(context);
		}

		public FixedSpeedScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		@SuppressLint("NewApi")
		public FixedSpeedScroller(Context context, Interpolator interpolator,
								  boolean flywheel) {
			super(context, interpolator, flywheel);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy,
								int duration) {
			// Ignore received duration, use fixed one instead
			super.startScroll(startX, startY, dx, dy, mDuration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			// Ignore received duration, use fixed one instead
			super.startScroll(startX, startY, dx, dy, mDuration);
		}
	}

}
