package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.zhiku.R;

/**
 * Abstract base for the activity_select_coupon data-binding layout; ActivitySelectCouponBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ActivitySelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listViewCoupon;

  protected ActivitySelectCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listViewCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewCoupon = listViewCoupon;
  }

  @NonNull
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCouponBinding>inflateInternal(inflater, R.layout.activity_select_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCouponBinding>inflateInternal(inflater, R.layout.activity_select_coupon, null, false, component);
  }

  public static ActivitySelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectCouponBinding)bind(component, view, R.layout.activity_select_coupon);
  }
}
