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
 * Abstract base for the item_recommend_listen_book_type_10005_layout data-binding layout; ItemRecommendListenBookType10005LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemRecommendListenBookType10005LayoutBinding extends ViewDataBinding {
  protected ItemRecommendListenBookType10005LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecommendListenBookType10005LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendListenBookType10005LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendListenBookType10005LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_listen_book_type_10005_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendListenBookType10005LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendListenBookType10005LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendListenBookType10005LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_listen_book_type_10005_layout, null, false, component);
  }

  public static ItemRecommendListenBookType10005LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendListenBookType10005LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendListenBookType10005LayoutBinding)bind(component, view, R.layout.item_recommend_listen_book_type_10005_layout);
  }
}
