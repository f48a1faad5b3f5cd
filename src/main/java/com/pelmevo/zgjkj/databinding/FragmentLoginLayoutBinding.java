package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zgjkj.R;

/**
 * Abstract base for the fragment_login_layout data-binding layout; FragmentLoginLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class FragmentLoginLayoutBinding extends ViewDataBinding {
  protected FragmentLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginLayoutBinding>inflateInternal(inflater, R.layout.fragment_login_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginLayoutBinding>inflateInternal(inflater, R.layout.fragment_login_layout, null, false, component);
  }

  public static FragmentLoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginLayoutBinding)bind(component, view, R.layout.fragment_login_layout);
  }
}
