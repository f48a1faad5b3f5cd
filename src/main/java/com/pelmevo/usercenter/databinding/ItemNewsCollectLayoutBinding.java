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
 * Abstract base for the item_news_collect_layout data-binding layout; ItemNewsCollectLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemNewsCollectLayoutBinding extends ViewDataBinding {
  protected ItemNewsCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewsCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsCollectLayoutBinding>inflateInternal(inflater, R.layout.item_news_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsCollectLayoutBinding>inflateInternal(inflater, R.layout.item_news_collect_layout, null, false, component);
  }

  public static ItemNewsCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsCollectLayoutBinding)bind(component, view, R.layout.item_news_collect_layout);
  }
}
