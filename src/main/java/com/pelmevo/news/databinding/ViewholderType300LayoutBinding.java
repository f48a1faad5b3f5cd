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
 * Abstract base for the viewholder_type_300_layout data-binding layout; ViewholderType300LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderType300LayoutBinding extends ViewDataBinding {
  protected ViewholderType300LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderType300LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType300LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType300LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_300_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType300LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType300LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType300LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_300_layout, null, false, component);
  }

  public static ViewholderType300LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType300LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderType300LayoutBinding)bind(component, view, R.layout.viewholder_type_300_layout);
  }
}
