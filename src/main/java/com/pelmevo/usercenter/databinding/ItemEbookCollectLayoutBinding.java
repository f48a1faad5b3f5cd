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
 * Abstract base for the item_ebook_collect_layout data-binding layout; ItemEbookCollectLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemEbookCollectLayoutBinding extends ViewDataBinding {
  protected ItemEbookCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEbookCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEbookCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEbookCollectLayoutBinding>inflateInternal(inflater, R.layout.item_ebook_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEbookCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEbookCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEbookCollectLayoutBinding>inflateInternal(inflater, R.layout.item_ebook_collect_layout, null, false, component);
  }

  public static ItemEbookCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEbookCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEbookCollectLayoutBinding)bind(component, view, R.layout.item_ebook_collect_layout);
  }
}
