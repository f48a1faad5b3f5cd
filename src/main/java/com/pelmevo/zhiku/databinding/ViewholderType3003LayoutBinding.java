package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

/**
 * Abstract base for the viewholder_type_3003_layout data-binding layout; ViewholderType3003LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderType3003LayoutBinding extends ViewDataBinding {
  protected ViewholderType3003LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderType3003LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType3003LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType3003LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_3003_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType3003LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType3003LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType3003LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_3003_layout, null, false, component);
  }

  public static ViewholderType3003LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType3003LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderType3003LayoutBinding)bind(component, view, R.layout.viewholder_type_3003_layout);
  }
}
