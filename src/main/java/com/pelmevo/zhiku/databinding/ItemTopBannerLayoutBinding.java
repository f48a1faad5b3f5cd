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
 * Abstract base for the item_top_banner_layout data-binding layout; ItemTopBannerLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemTopBannerLayoutBinding extends ViewDataBinding {
  protected ItemTopBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopBannerLayoutBinding>inflateInternal(inflater, R.layout.item_top_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTopBannerLayoutBinding>inflateInternal(inflater, R.layout.item_top_banner_layout, null, false, component);
  }

  public static ItemTopBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopBannerLayoutBinding)bind(component, view, R.layout.item_top_banner_layout);
  }
}
