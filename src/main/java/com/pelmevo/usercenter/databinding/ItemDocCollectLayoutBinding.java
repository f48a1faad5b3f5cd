package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

/**
 * Abstract base for the item_doc_collect_layout data-binding layout; ItemDocCollectLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemDocCollectLayoutBinding extends ViewDataBinding {
  protected ItemDocCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDocCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDocCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDocCollectLayoutBinding>inflateInternal(inflater, R.layout.item_doc_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDocCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDocCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDocCollectLayoutBinding>inflateInternal(inflater, R.layout.item_doc_collect_layout, null, false, component);
  }

  public static ItemDocCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDocCollectLayoutBinding)bind(component, view, R.layout.item_doc_collect_layout);
  }
}
