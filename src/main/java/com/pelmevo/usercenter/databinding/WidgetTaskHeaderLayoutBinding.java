/*
 * Declares the header layout's data binding, exposing its one TextView as a final field supplied
 * by the concrete subclass. The inflate and bind overloads call ViewDataBinding with this layout's
 * ID and cast the result. Overloads without a component fill in DataBindingUtil's default
 * component; the deprecated variants accept one explicitly.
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

public abstract class WidgetTaskHeaderLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the views the subclass mapped by ID.
   */
  @NonNull
  public final TextView tvIntegralReceived;

  protected WidgetTaskHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvIntegralReceived) {
    // The super call must come first; only afterwards can the final field be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIntegralReceived = tvIntegralReceived;
  }

  @NonNull
  public static WidgetTaskHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTaskHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false, so the returned binding's root stands alone until added
    // somewhere.
    return ViewDataBinding.<WidgetTaskHeaderLayoutBinding>inflateInternal(inflater, R.layout.widget_task_header_layout, null, false, component);
  }

  @NonNull
  public static WidgetTaskHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTaskHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parameter gives LayoutParams and is the attach target only when attachToRoot is
    // true.
    return ViewDataBinding.<WidgetTaskHeaderLayoutBinding>inflateInternal(inflater, R.layout.widget_task_header_layout, root, attachToRoot, component);
  }

  public static WidgetTaskHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTaskHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the header layout whose ID is passed here.
    return (WidgetTaskHeaderLayoutBinding)bind(component, view, R.layout.widget_task_header_layout);
  }
}
