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
 * Abstract base for the viewholder_type_1107 data-binding layout; ViewholderType1107BindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderType1107Binding extends ViewDataBinding {
  protected ViewholderType1107Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderType1107Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1107Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType1107Binding>inflateInternal(inflater, R.layout.viewholder_type_1107, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType1107Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1107Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType1107Binding>inflateInternal(inflater, R.layout.viewholder_type_1107, null, false, component);
  }

  public static ViewholderType1107Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType1107Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderType1107Binding)bind(component, view, R.layout.viewholder_type_1107);
  }
}
