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
 * Abstract base for the item_doc_type_1003_layout data-binding layout; ItemDocType1003LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemDocType1003LayoutBinding extends ViewDataBinding {
  protected ItemDocType1003LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDocType1003LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDocType1003LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDocType1003LayoutBinding>inflateInternal(inflater, R.layout.item_doc_type_1003_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDocType1003LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDocType1003LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDocType1003LayoutBinding>inflateInternal(inflater, R.layout.item_doc_type_1003_layout, null, false, component);
  }

  public static ItemDocType1003LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocType1003LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDocType1003LayoutBinding)bind(component, view, R.layout.item_doc_type_1003_layout);
  }
}
