/*
 * Common base for the app's screens, built on the dim-overlay frame of BActivity. onCreate clears
 * fullscreen flags, works around the Android 8.0 orientation rule for translucent windows, and
 * sets a transparent status bar tint. onResume and onPause report pageName to Umeng analytics and
 * show or dismiss the app-wide floating controller. A static timestamp drops repeated taps across
 * all screens, and onDestroy clears the RxJava subscriptions added through addDisposable.
 * Subclasses attach refreshListener to a refresh layout and override onRefreshData. The nested
 * LoadMoreFooter renders paging states under a SwipeMenuRecyclerView.
 */
package com.pelmevo.zgjkj.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.ui.floating.FloatingController;
import com.pelmevo.zgjkj.utils.StatusBarHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.loading.LoadingView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

public class BaseActivity extends BActivity {

    public StatusBarHelper statusBarHelper;
    public FloatingController floatingController;
    public String pageName;
    /**
     * Collects subscriptions registered through addDisposable. onDestroy clears it so their work
     * is disposed together with the activity.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    protected Activity activity;
    public boolean statusBarEnabled = true;
    private boolean floatingVisible = true;
    /**
     * Set to true by refreshListener just before onRefreshData. Nothing in this class resets it,
     * so a subclass clears it when its refresh completes.
     */
    public boolean refreshing;
    public OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
            refreshing = true;
            onRefreshData();
        }
    };

    // 下拉刷新时调用，由子类实现
    public void onRefreshData() {

    }

    /**
     * 切换软键盘显示状态
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Passing false clears FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS. Any exception is
            // only logged, so activity creation continues.
            applyStatusBarFlags(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Android 8.0 (API 26) rejects a fixed orientation on translucent or floating activities,
        // so only on that version the lock is cleared for such windows.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isWindowTranslucent()) { //判断是否是透明的Activity
                releaseOrientationLock();   //是的话，临时解除强制竖屏或者横屏。
            }
        }

        activity = this;
        statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setStatusBarTintColor(Color.parseColor("#00000000"));
        // Comes from an application-wide instance, so every activity drives the same floating
        // controller.
        floatingController = FloatingController.Companion.getInstance(ApplicationData.app);
    }

    public void releaseOrientationLock() {
        try {
            // Reaches Activity's private mActivityInfo through reflection and sets its orientation
            // to unspecified. If the field cannot be found or read, the exception is logged and
            // the orientation stays as declared.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {

        // In the same API 26 translucent case the request is silently dropped, so the unspecified
        // orientation set by releaseOrientationLock is kept.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isWindowTranslucent()) { //判断是否是透明的Activity
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public boolean isWindowTranslucent() {
        boolean result = false;
        try {
            // Reads the window style through the hidden internal styleable array and passes it to
            // ActivityInfo's isTranslucentOrFloating via reflection. If either hidden member is
            // unreachable, the exception is logged and false is returned, so the window is treated
            // as opaque.
            TypedArray typedArray = obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null));
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", new Class[]{TypedArray.class});
            method.setAccessible(true);
            result = (Boolean) method.invoke(null, new Object[]{typedArray});
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the system has no such dimen, in which case the method
        // returns 0 px.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setStatusBarEnabled(boolean stals) {
        this.statusBarEnabled = stals;
    }

    public void applyStatusBarFlags(boolean state) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        if (state) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    public void setFloatingVisible(boolean floatingVisible) {
        this.floatingVisible = floatingVisible;
    }

    @Override
    public void onResume() {
        super.onResume();

        // pageName is null unless setPageName was called before the first resume. The same value
        // is passed to onPageEnd in onPause so start and end pair up.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        // The current id is reset to -1 on every resume before the visibility choice is made. When
        // floatingVisible is true the -1 entry is shown, except on NewsDetailActivity; when it is
        // false everything is dismissed. setFloatingVisible must therefore be called before
        // onResume to take effect.
        floatingController.setCurrentId(-1);
        if (floatingVisible) {
            if (getClass() != NewsDetailActivity.class) {
                floatingController.showById(-1);
            }
        } else {
            floatingController.dismissAll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    /**
     * Static, so it is shared by every BaseActivity instance. A press on a newly opened screen
     * within 300 ms of the last accepted press on the previous screen is also dropped.
     */
    public static long lastClickTime;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered. Returning true consumes the down event, so no view
        // receives the rest of that gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Subclasses return false here to turn the filter off. Presses are then always accepted and
     * still update lastClickTime.
     */
    public boolean isDoubleClickGuarded() {
        return true;
    }

    // 300毫秒内的重复按下视为快速点击
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A rejected press does not move lastClickTime. For example, with an accepted press at
        // 1000 ms, a press at 1250 ms is dropped (250 ≤ 300), and a press at 1350 ms passes
        // because it is measured from 1000 ms (350 > 300).
        if (timeD <= 300 && isDoubleClickGuarded()) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    @Override
    public void onBackPressed() {
        // Collapses the floating list before the default back handling finishes or pops the
        // activity.
        FloatingController.Companion.getInstance(ApplicationData.app).handleFloatingListView(false);
        super.onBackPressed();
    }

    public void addDisposable(@io.reactivex.annotations.NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    protected void clearDisposables() {
        disposables.clear();
    }

    public void showToast(String msg) {
        ToastUtils.showToastWithDuration(msg, 1);
    }

    /**
     * Footer view for paged lists. It starts hidden (GONE) and switches between loading,
     * waiting-for-tap, end, empty and error states as SwipeMenuRecyclerView calls the LoadMoreView
     * callbacks. A tap on the footer runs the stored listener.
     */
    public static final class LoadMoreFooter extends LinearLayout implements View.OnClickListener, SwipeMenuRecyclerView.LoadMoreView {
        private final LoadingView loadingView;
        private final TextView messageView;
        private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;

        public LoadMoreFooter(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setGravity(Gravity.CENTER);
            setVisibility(View.GONE);
            // Converts 60 dp to pixels with rounding. For example, density 3.0 gives 180 + 0.5 =
            // 180.5, which becomes 180 px.
            setMinimumHeight((int) (getResources().getDisplayMetrics().density * 60 + 0.5));

            inflate(context, R.layout.layout_fotter_loadmore, this);
            loadingView = (LoadingView) findViewById(R.id.loading_view);
            messageView = (TextView) findViewById(R.id.tv_message);
            int color = ContextCompat.getColor(getContext(), R.color.viceo_desc_press_dwon);
            loadingView.setCircleColors(color, color, color);

            setOnClickListener(this);
        }

        @Override
        public void onLoading() {
            setVisibility(VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            messageView.setVisibility(VISIBLE);
            messageView.setText("正在加载");
        }

        @Override
        public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
            // INVISIBLE hides the footer while keeping its height, so the list does not jump
            // between pages. Without more pages the spinner is hidden and the text distinguishes
            // an empty list from one that reached its end.
            if (hasMore) {
                setVisibility(View.INVISIBLE);
            } else {
                setVisibility(View.VISIBLE);

                if (dataEmpty) {
                    loadingView.setVisibility(View.GONE);
                    messageView.setVisibility(VISIBLE);
                    messageView.setText("暂时没有数据");
                } else {
                    loadingView.setVisibility(View.GONE);
                    messageView.setVisibility(VISIBLE);
                    messageView.setText("没有更多数据啦");
                }
            }
        }

        @Override
        public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener callback) {
            // Storing the callback here lets a tap, rather than scrolling, request the next page.
            loadMoreListener = callback;

            setVisibility(View.VISIBLE);
            loadingView.setVisibility(GONE);
            messageView.setVisibility(VISIBLE);
            messageView.setText("点我加载更多");
        }

        @Override
        public void onLoadError(int errorCode, String errorMessage) {
            setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(errorMessage);
        }

        /** What a tap on the footer runs (a retry after a failed page); null for nothing. */
        public void setLoadMoreListener(SwipeMenuRecyclerView.LoadMoreListener listener) {
            loadMoreListener = listener;
        }

        public void setRetryListener(SwipeMenuRecyclerView.LoadMoreListener listener) {
            setLoadMoreListener(listener);
        }

        /**
         * All three of these helpers only put the footer into the same loading state as onLoading.
         */
        public void showLoading() {
            onLoading();
        }

        public void showLoadingView() {
            onLoading();
        }

        public void resetFooter() {
            onLoading();
        }

        @Override
        public void onClick(View v) {
            // Does nothing until a listener has been stored by onWaitToLoadMore or
            // setLoadMoreListener.
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        }
    }
}
