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
 * Abstract base for the item_recommend_ebook_type_10004_layout data-binding layout; ItemRecommendEbookType10004LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemRecommendEbookType10004LayoutBinding extends ViewDataBinding {
  protected ItemRecommendEbookType10004LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecommendEbookType10004LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendEbookType10004LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendEbookType10004LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_ebook_type_10004_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendEbookType10004LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendEbookType10004LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendEbookType10004LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_ebook_type_10004_layout, null, false, component);
  }

  public static ItemRecommendEbookType10004LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendEbookType10004LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendEbookType10004LayoutBinding)bind(component, view, R.layout.item_recommend_ebook_type_10004_layout);
  }
}
