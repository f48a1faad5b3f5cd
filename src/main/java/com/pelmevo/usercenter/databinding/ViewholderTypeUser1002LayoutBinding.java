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
 * Abstract base for the viewholder_type_user_1002_layout data-binding layout; ViewholderTypeUser1002LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderTypeUser1002LayoutBinding extends ViewDataBinding {
  protected ViewholderTypeUser1002LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderTypeUser1002LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTypeUser1002LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeUser1002LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_user_1002_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderTypeUser1002LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTypeUser1002LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeUser1002LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_user_1002_layout, null, false, component);
  }

  public static ViewholderTypeUser1002LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderTypeUser1002LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderTypeUser1002LayoutBinding)bind(component, view, R.layout.viewholder_type_user_1002_layout);
  }
}
