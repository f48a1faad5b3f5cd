/*
 * Holds typed references to the four views of the activity_message layout: a list, a loading
 * frame, a refresh container and a top bar, set once by the protected constructor. Every static
 * factory ends in the ViewDataBinding base method bind or inflateInternal with
 * R.layout.activity_message. The shorter overloads supply DataBindingUtil.getDefaultComponent()
 * first.
 */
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

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so instances come only from the factories, whose casts assume the base class returns a
 * binding of this type.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listViewMessage;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopNavigationWidgets topBar;

  /**
   * Each view argument is stored into the same-named field, so callers must pass them in this
   * parameter order.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listViewMessage, FrameLayout loadingView, SmartRefreshLayout refreshLayout,
      TopNavigationWidgets topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewMessage = listViewMessage;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  /**
   * The view should be the root of an inflated activity_message tree.
   */
  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated layout to root; false lets root only supply layout
   * parameters.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bindingComponent is passed on unchanged, so a null is not swapped for the default.
   */
  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMessageBinding)bind(bindingComponent, view, R.layout.activity_message);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMessageBinding)inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent and no attach, matching the explicit null and false in the overload below.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMessageBinding)inflateInternal(inflater, R.layout.activity_message, null, false, bindingComponent);
  }
}
