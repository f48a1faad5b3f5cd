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
 * Abstract base for the viewholder_type_news_default data-binding layout; ViewholderTypeNewsDefaultBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderTypeNewsDefaultBinding extends ViewDataBinding {
  protected ViewholderTypeNewsDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderTypeNewsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTypeNewsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeNewsDefaultBinding>inflateInternal(inflater, R.layout.viewholder_type_news_default, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderTypeNewsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTypeNewsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderTypeNewsDefaultBinding>inflateInternal(inflater, R.layout.viewholder_type_news_default, null, false, component);
  }

  public static ViewholderTypeNewsDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderTypeNewsDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderTypeNewsDefaultBinding)bind(component, view, R.layout.viewholder_type_news_default);
  }
}
