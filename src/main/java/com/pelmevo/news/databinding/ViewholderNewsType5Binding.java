/*
 * Holds the binding for a layout whose only named child is a LinearLayout, and offers static ways
 * to obtain it. Each inflate overload ends in inflateInternal with the viewholder_news_type_5
 * layout, and each bind overload wraps an existing view under that same layout id. The overloads
 * without a component argument pass the default component from DataBindingUtil.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public abstract class ViewholderNewsType5Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoComment;

  /**
   * _localFieldCount is the number of observed fields the subclass watches; the Impl subclass
   * passes 0.
   */
  protected ViewholderNewsType5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoComment = llNoComment;
  }

  @NonNull
  public static ViewholderNewsType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNewsType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderNewsType5Binding>inflateInternal(inflater, R.layout.viewholder_news_type_5, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderNewsType5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNewsType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and attachToRoot is false.
    return ViewDataBinding.<ViewholderNewsType5Binding>inflateInternal(inflater, R.layout.viewholder_news_type_5, null, false, component);
  }

  public static ViewholderNewsType5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderNewsType5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of viewholder_news_type_5.
    return (ViewholderNewsType5Binding)bind(component, view, R.layout.viewholder_news_type_5);
  }
}
