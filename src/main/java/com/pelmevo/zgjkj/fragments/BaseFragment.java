/*
 * Base for the app's fragments: it records the host activity in onAttach and the application
 * context in onCreate, then fetches shared preferences, ApplicationData and the presenter in
 * onActivityCreated. Subclasses build their layout inside initViews by calling inflateLayout or
 * setContentView, and onCreateView returns whatever view that left behind. Page start and end are
 * reported to MobclickAgent under pageName on resume and pause, and both the handler and the
 * refresh listener route into overridable hooks.
 */
package com.pelmevo.zgjkj.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.mvp.BaseView;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragment<T extends BaseView> extends Fragment {
    protected T presenter;
    protected CompositeDisposable disposables;
    private Context appContext;
    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;
    public SharedPrefs sharedPrefs;
    public ApplicationData appData;
    public Activity activity;
    public boolean isRefreshing;
    public String pageName;
    /**
     * The default gives no presenter, so subclasses that need one override it; it runs from
     * onActivityCreated, after onCreateView, so presenter is still null while initViews runs.
     */
    protected T createPresenter() {
        return null;
    }

    public int getStatusBarHeight() {
        // Looks up the platform's own status_bar_height dimension by name; an identifier of 0
        // means the resource is absent, and the method then returns 0 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Created once per instance, so every view of this fragment shares it. onDestroyView calls
     * disposables.clear() on it.
     */
    public BaseFragment() {
        disposables = new CompositeDisposable();
    }

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message aMsg) {
            // The superclass runs a posted Runnable if there is one; the fragment hook is then
            // called for every message, posted Runnables included.
            super.dispatchMessage(aMsg);
            BaseFragment.this.handleMessage(aMsg);
        }
    };
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onAttach has already run.
        appContext = getActivity().getApplicationContext();
    }

    public void handleMessage(Message message) {

    }

    /** A key the host screen hands on; true when the page used it. */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept only so inflateLayout can inflate against the parent while initViews runs;
        // onDestroyView clears both again.
        this.inflater = inflater;
        this.container = container;
        initViews(savedInstanceState);
        // If initViews set no content view, the superclass result is returned instead.
        return contentView == null ? super.onCreateView(inflater, container, savedInstanceState) : contentView;
    }

    protected void initViews(Bundle savedInstanceState) {

    }

    public void loadData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取存储
        sharedPrefs = SharedPrefs.getInstance(activity, "zgjkj_sharepref", Context.MODE_PRIVATE);
        //获取全局上下文
        appData = ApplicationData.instance;
        //创建presenter
        presenter = createPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs when the view goes, not the fragment; clear() disposes the current subscriptions
        // but leaves the composite usable for a later view.
        disposables.clear();
        contentView = null;
        container = null;
        inflater = null;
    }

    protected void addDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setContentView(int resId) {
        inflateLayout(resId);
    }

    /**
     * Only valid while onCreateView is running, since inflater and container are null before it
     * and after onDestroyView; false leaves attaching to the fragment manager, and the layout root
     * must be a ViewGroup.
     */
    public void inflateLayout(int resId) {
        setContentView((ViewGroup) inflater.inflate(resId, container, false));
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public <T extends View> T findView(int id) {
        // Returns null until a content view exists; the cast is unchecked, so a wrong type shows
        // up as ClassCastException at the caller.
        return contentView != null ? (T) contentView.findViewById(id) : null;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 清空子FragmentManager，避免分离后继续被复用
        try {
            // The field is looked up by its private name on the support Fragment class; if it is
            // missing or inaccessible the error is rethrown unchecked and the detach crashes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageName must be set before resume for the page to be reported by name; onPause closes
        // the same name.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    public void showToast(String title){
        ToastUtils.showToast(getActivity(), title);
    }

    public OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
            // Set before loadData so subclass code can tell a pull-to-refresh from other loads;
            // nothing in this class resets it.
            isRefreshing = true;
            loadData();
        }
    };
}
