package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

/**
 * Abstract base for the item_my_coupon_layout data-binding layout; ItemMyCouponLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemMyCouponLayoutBinding extends ViewDataBinding {
  protected ItemMyCouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMyCouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCouponLayoutBinding>inflateInternal(inflater, R.layout.item_my_coupon_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCouponLayoutBinding>inflateInternal(inflater, R.layout.item_my_coupon_layout, null, false, component);
  }

  public static ItemMyCouponLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCouponLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyCouponLayoutBinding)bind(component, view, R.layout.item_my_coupon_layout);
  }
}
