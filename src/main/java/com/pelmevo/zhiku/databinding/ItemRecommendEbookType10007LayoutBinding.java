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
 * Abstract base for the item_recommend_ebook_type_10007_layout data-binding layout; ItemRecommendEbookType10007LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemRecommendEbookType10007LayoutBinding extends ViewDataBinding {
  protected ItemRecommendEbookType10007LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecommendEbookType10007LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendEbookType10007LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendEbookType10007LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_ebook_type_10007_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendEbookType10007LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendEbookType10007LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendEbookType10007LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_ebook_type_10007_layout, null, false, component);
  }

  public static ItemRecommendEbookType10007LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendEbookType10007LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendEbookType10007LayoutBinding)bind(component, view, R.layout.item_recommend_ebook_type_10007_layout);
  }
}
