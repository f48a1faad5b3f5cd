/*
 * Provides the entry points for the footer layout's data binding: each inflate and bind overload
 * resolves to ViewDataBinding with this layout's ID and casts the result to this type. Overloads
 * without a component fill in DataBindingUtil's default component; the deprecated ones take it
 * explicitly. No child views are exposed, so callers use only the root and the base class's
 * behaviour.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public abstract class WidgetTaskFooterLayoutBinding extends ViewDataBinding {
  /**
   * The field count is forwarded unchanged; the subclass passes how many observable fields it
   * watches.
   */
  protected WidgetTaskFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WidgetTaskFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTaskFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the root in the returned binding is not added
    // to any container.
    return ViewDataBinding.<WidgetTaskFooterLayoutBinding>inflateInternal(inflater, R.layout.widget_task_footer_layout, null, false, component);
  }

  @NonNull
  public static WidgetTaskFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTaskFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only attaches the inflated view when attachToRoot is true; otherwise it is used for
    // LayoutParams.
    return ViewDataBinding.<WidgetTaskFooterLayoutBinding>inflateInternal(inflater, R.layout.widget_task_footer_layout, root, attachToRoot, component);
  }

  public static WidgetTaskFooterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTaskFooterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout's ID; the cast assumes the view belongs
    // to this layout.
    return (WidgetTaskFooterLayoutBinding)bind(component, view, R.layout.widget_task_footer_layout);
  }
}
