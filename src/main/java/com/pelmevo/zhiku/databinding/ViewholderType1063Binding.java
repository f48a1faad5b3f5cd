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
 * Abstract base for the viewholder_type_1063 data-binding layout; ViewholderType1063BindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderType1063Binding extends ViewDataBinding {
  protected ViewholderType1063Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderType1063Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1063Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType1063Binding>inflateInternal(inflater, R.layout.viewholder_type_1063, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType1063Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1063Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType1063Binding>inflateInternal(inflater, R.layout.viewholder_type_1063, null, false, component);
  }

  public static ViewholderType1063Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType1063Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderType1063Binding)bind(component, view, R.layout.viewholder_type_1063);
  }
}
