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
 * Abstract base for the fragment_list_layout data-binding layout; FragmentListLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class FragmentListLayoutBinding extends ViewDataBinding {
  protected FragmentListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListLayoutBinding>inflateInternal(inflater, R.layout.fragment_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentListLayoutBinding>inflateInternal(inflater, R.layout.fragment_list_layout, null, false, component);
  }

  public static FragmentListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListLayoutBinding)bind(component, view, R.layout.fragment_list_layout);
  }
}
