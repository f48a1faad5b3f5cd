/*
 * Declares the data-binding base for item_auth_tag_layout with an icon and a label view. Its
 * static inflate and bind methods delegate to ViewDataBinding and DataBindingUtil, which construct
 * the concrete ItemAuthTagLayoutBindingImpl.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public abstract class ItemAuthTagLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconAuthTag;

  @NonNull
  public final TextView tvAuthTag;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and it is passed
   * straight to ViewDataBinding.
   */
  protected ItemAuthTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconAuthTag, TextView tvAuthTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconAuthTag = iconAuthTag;
    this.tvAuthTag = tvAuthTag;
  }

  @NonNull
  public static ItemAuthTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attach=false, so the root gets no parent-derived layout params.
    return ViewDataBinding.<ItemAuthTagLayoutBinding>inflateInternal(inflater, R.layout.item_auth_tag_layout, null, false, component);
  }

  @NonNull
  public static ItemAuthTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null so that the inflated view can be added to it.
    return ViewDataBinding.<ItemAuthTagLayoutBinding>inflateInternal(inflater, R.layout.item_auth_tag_layout, root, attachToRoot, component);
  }

  public static ItemAuthTagLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthTagLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data-binding machinery pick the matching implementation class for
    // this view.
    return (ItemAuthTagLayoutBinding)bind(component, view, R.layout.item_auth_tag_layout);
  }
}
