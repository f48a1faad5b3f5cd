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
 * Abstract base for the viewholder_type_top_user_layout data-binding layout; ViewholderTypeTopUserLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderTypeTopUserLayoutBinding extends ViewDataBinding {
  protected ViewholderTypeTopUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderTypeTopUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTypeTopUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeTopUserLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_top_user_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderTypeTopUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTypeTopUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeTopUserLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_top_user_layout, null, false, component);
  }

  public static ViewholderTypeTopUserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderTypeTopUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderTypeTopUserLayoutBinding)bind(component, view, R.layout.viewholder_type_top_user_layout);
  }
}
