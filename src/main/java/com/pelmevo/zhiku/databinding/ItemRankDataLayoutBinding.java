/*
 * Declares the data-binding type for the rank data item layout and exposes its one title TextView.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. Those in turn go through ViewDataBinding's inflateInternal
 * or bind with this layout's ID, and those calls create and return the concrete binding instance.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

public abstract class ItemRankDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRankDataTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the generated subclass passes 0
   * because it observes no fields.
   */
  protected ItemRankDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRankDataTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRankDataTitle = tvRankDataTitle;
  }

  @NonNull
  public static ItemRankDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding object created for that layout ID.
    return ViewDataBinding.<ItemRankDataLayoutBinding>inflateInternal(inflater, R.layout.item_rank_data_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemRankDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching, so the caller adds the
    // root view itself.
    return ViewDataBinding.<ItemRankDataLayoutBinding>inflateInternal(inflater, R.layout.item_rank_data_layout, null, false, component);
  }

  public static ItemRankDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind links the view to the binding for this layout ID; the cast holds only
    // if the view was inflated from item_rank_data_layout.
    return (ItemRankDataLayoutBinding)bind(component, view, R.layout.item_rank_data_layout);
  }
}
