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
 * Abstract base for the viewholder_type_top_layout data-binding layout; ViewholderTypeTopLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderTypeTopLayoutBinding extends ViewDataBinding {
  protected ViewholderTypeTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderTypeTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTypeTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeTopLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderTypeTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTypeTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeTopLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_top_layout, null, false, component);
  }

  public static ViewholderTypeTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderTypeTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderTypeTopLayoutBinding)bind(component, view, R.layout.viewholder_type_top_layout);
  }
}
