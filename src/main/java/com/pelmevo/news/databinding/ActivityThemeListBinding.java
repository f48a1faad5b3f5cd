package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract base for the activity_theme_list data-binding layout; ActivityThemeListBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ActivityThemeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listViewTheme;

  @NonNull
  public final RecyclerView listViewThemeClass;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmptyList;

  protected ActivityThemeListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listViewTheme, RecyclerView listViewThemeClass, FrameLayout loadingView, SmartRefreshLayout refreshLayout, TextView tvEmptyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewTheme = listViewTheme;
    this.listViewThemeClass = listViewThemeClass;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.tvEmptyList = tvEmptyList;
  }

  @NonNull
  public static ActivityThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeListBinding>inflateInternal(inflater, R.layout.activity_theme_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeListBinding>inflateInternal(inflater, R.layout.activity_theme_list, null, false, component);
  }

  public static ActivityThemeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThemeListBinding)bind(component, view, R.layout.activity_theme_list);
  }
}
