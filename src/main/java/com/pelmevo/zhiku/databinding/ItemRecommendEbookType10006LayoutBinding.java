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
 * Abstract base for the item_recommend_ebook_type_10006_layout data-binding layout; ItemRecommendEbookType10006LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemRecommendEbookType10006LayoutBinding extends ViewDataBinding {
  protected ItemRecommendEbookType10006LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecommendEbookType10006LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendEbookType10006LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendEbookType10006LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_ebook_type_10006_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendEbookType10006LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendEbookType10006LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendEbookType10006LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_ebook_type_10006_layout, null, false, component);
  }

  public static ItemRecommendEbookType10006LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendEbookType10006LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendEbookType10006LayoutBinding)bind(component, view, R.layout.item_recommend_ebook_type_10006_layout);
  }
}
