/*
 * Declares the typed view fields for the activity_coupon_list layout, including the tvNotAvailable
 * text view, and the static entry points that create its data binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind with the same id. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used, and the library's result is cast to this type.
 */
package com.pelmevo.usercenter.databinding;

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

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCouponListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listViewCoupon;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvNotAvailable;

  /**
   * Only subclasses call this. _localFieldCount goes straight to ViewDataBinding as the number of
   * local fields it tracks, and the five views are stored exactly as given, in this order.
   */
  protected ActivityCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listViewCoupon, FrameLayout loadingView, SmartRefreshLayout refreshLayout,
      TopNavigationWidgets topBar, TextView tvNotAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewCoupon = listViewCoupon;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvNotAvailable = tvNotAvailable;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is allowed. The overloads that are not deprecated always supply the default
    // component here instead.
    return ViewDataBinding.<ActivityCouponListBinding>inflateInternal(inflater, R.layout.activity_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponListBinding>inflateInternal(inflater, R.layout.activity_coupon_list, null, false, component);
  }

  public static ActivityCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here means the view handed in is expected to be the root of
    // activity_coupon_list.
    return (ActivityCouponListBinding)bind(component, view, R.layout.activity_coupon_list);
  }
}
