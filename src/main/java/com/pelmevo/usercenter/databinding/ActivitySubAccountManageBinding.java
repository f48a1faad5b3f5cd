package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

/**
 * Abstract base for the activity_sub_account_manage data-binding layout; ActivitySubAccountManageBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ActivitySubAccountManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvToCheck;

  @NonNull
  public final TextView tvToManage;

  protected ActivitySubAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvToCheck, TextView tvToManage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvToCheck = tvToCheck;
    this.tvToManage = tvToManage;
  }

  @NonNull
  public static ActivitySubAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubAccountManageBinding>inflateInternal(inflater, R.layout.activity_sub_account_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubAccountManageBinding>inflateInternal(inflater, R.layout.activity_sub_account_manage, null, false, component);
  }

  public static ActivitySubAccountManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubAccountManageBinding)bind(component, view, R.layout.activity_sub_account_manage);
  }
}
