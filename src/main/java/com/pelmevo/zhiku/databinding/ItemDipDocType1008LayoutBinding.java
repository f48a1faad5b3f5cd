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
 * Abstract base for the item_dip_doc_type_1008_layout data-binding layout; ItemDipDocType1008LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemDipDocType1008LayoutBinding extends ViewDataBinding {
  protected ItemDipDocType1008LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDipDocType1008LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDipDocType1008LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDipDocType1008LayoutBinding>inflateInternal(inflater, R.layout.item_dip_doc_type_1008_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDipDocType1008LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDipDocType1008LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDipDocType1008LayoutBinding>inflateInternal(inflater, R.layout.item_dip_doc_type_1008_layout, null, false, component);
  }

  public static ItemDipDocType1008LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDipDocType1008LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDipDocType1008LayoutBinding)bind(component, view, R.layout.item_dip_doc_type_1008_layout);
  }
}
