/*
 * Declares the data-binding type for the item_tag_layout layout, exposing its one named view,
 * tvTagName. Concrete instances come from ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind, which receive the layout id. The overloads without a component argument
 * forward to those that take DataBindingUtil.getDefaultComponent(), so both routes end in the same
 * inflate or bind call.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public abstract class ItemTagLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTagName;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks; the concrete class passes 0.
   */
  protected ItemTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagName = tvTagName;
  }

  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so unlike the view bindings the library itself
    // attaches when it is true.
    return ViewDataBinding.<ItemTagLayoutBinding>inflateInternal(inflater, R.layout.item_tag_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagLayoutBinding>inflateInternal(inflater, R.layout.item_tag_layout, null, false, component);
  }

  public static ItemTagLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast assumes the view was inflated from
    // item_tag_layout and resolves to this type.
    return (ItemTagLayoutBinding)bind(component, view, R.layout.item_tag_layout);
  }
}
