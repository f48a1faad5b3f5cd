/*
 * Declares the data-binding holder for the activity_health_number layout: eight view fields (a
 * search icon, three RecyclerViews, a loading FrameLayout, the top bar, a SmartRefreshLayout and a
 * divider view), each set once by the constructor. The static inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, which builds and binds the concrete subclass.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHealthNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSearchUser;

  @NonNull
  public final RecyclerView listViewHealthNumber;

  @NonNull
  public final RecyclerView listViewHealthNumberIndicator;

  @NonNull
  public final RecyclerView listViewLeft;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets mTopBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields; the subclass for this layout passes 0.
   */
  protected ActivityHealthNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSearchUser, RecyclerView listViewHealthNumber,
      RecyclerView listViewHealthNumberIndicator, RecyclerView listViewLeft,
      FrameLayout loadingView, TopNavigationWidgets mTopBar, SmartRefreshLayout refreshLayout,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSearchUser = imageSearchUser;
    this.listViewHealthNumber = listViewHealthNumber;
    this.listViewHealthNumberIndicator = listViewHealthNumberIndicator;
    this.listViewLeft = listViewLeft;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
    this.refreshLayout = refreshLayout;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityHealthNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set through DataBindingUtil applies to
    // every binding created this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHealthNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_health_number and binds it in one step. Here
    // attachToRoot is passed through, whereas the view-binding classes always inflate detached and
    // add the root afterwards.
    return ViewDataBinding.<ActivityHealthNumberBinding>inflateInternal(inflater, R.layout.activity_health_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHealthNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthNumberBinding>inflateInternal(inflater, R.layout.activity_health_number, null, false, component);
  }

  @Deprecated
  public static ActivityHealthNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) is ViewDataBinding's lookup by layout id; its result is cast
    // to this type, so the view is expected to have been inflated from activity_health_number.
    return (ActivityHealthNumberBinding)bind(component, view, R.layout.activity_health_number);
  }
}
