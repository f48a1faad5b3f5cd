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
 * Abstract base for the viewholder_type_1106_copy data-binding layout; ViewholderType1106CopyBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ViewholderType1106CopyBinding extends ViewDataBinding {
  protected ViewholderType1106CopyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderType1106CopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1106CopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType1106CopyBinding>inflateInternal(inflater, R.layout.viewholder_type_1106_copy, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType1106CopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType1106CopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderType1106CopyBinding>inflateInternal(inflater, R.layout.viewholder_type_1106_copy, null, false, component);
  }

  public static ViewholderType1106CopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType1106CopyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderType1106CopyBinding)bind(component, view, R.layout.viewholder_type_1106_copy);
  }
}
