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
 * Abstract base for the fragment_integral_task data-binding layout; FragmentIntegralTaskBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class FragmentIntegralTaskBinding extends ViewDataBinding {
  protected FragmentIntegralTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegralTaskBinding>inflateInternal(inflater, R.layout.fragment_integral_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntegralTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegralTaskBinding>inflateInternal(inflater, R.layout.fragment_integral_task, null, false, component);
  }

  public static FragmentIntegralTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIntegralTaskBinding)bind(component, view, R.layout.fragment_integral_task);
  }
}
