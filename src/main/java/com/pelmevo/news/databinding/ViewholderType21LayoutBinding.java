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
 * Abstract base for the viewholder_type_21_layout data-binding layout; ViewholderType21LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderType21LayoutBinding extends ViewDataBinding {
  protected ViewholderType21LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderType21LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType21LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType21LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_21_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType21LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType21LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType21LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_21_layout, null, false, component);
  }

  public static ViewholderType21LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType21LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderType21LayoutBinding)bind(component, view, R.layout.viewholder_type_21_layout);
  }
}
