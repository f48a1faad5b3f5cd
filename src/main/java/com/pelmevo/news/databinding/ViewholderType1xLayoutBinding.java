package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

/**
 * Abstract base for the viewholder_type_1x_layout data-binding layout; ViewholderType1xLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderType1xLayoutBinding extends ViewDataBinding {
  protected ViewholderType1xLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderType1xLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1xLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType1xLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_1x_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType1xLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1xLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType1xLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_1x_layout, null, false, component);
  }

  public static ViewholderType1xLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType1xLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderType1xLayoutBinding)bind(component, view, R.layout.viewholder_type_1x_layout);
  }
}
