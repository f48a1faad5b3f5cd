package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract base for the activity_browse_history data-binding layout; ActivityBrowseHistoryBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ActivityBrowseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listViewHistory;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ActivityBrowseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listViewHistory, FrameLayout loadingView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewHistory = listViewHistory;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowseHistoryBinding>inflateInternal(inflater, R.layout.activity_browse_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowseHistoryBinding>inflateInternal(inflater, R.layout.activity_browse_history, null, false, component);
  }

  public static ActivityBrowseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBrowseHistoryBinding)bind(component, view, R.layout.activity_browse_history);
  }
}
