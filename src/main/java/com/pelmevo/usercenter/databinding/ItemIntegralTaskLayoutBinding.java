/*
 * Gives typed access to the four views of item_integral_task_layout through the data binding
 * library. Callers either inflate the layout or wrap an existing view with bind. The overloads
 * without a component supply DataBindingUtil's default component and delegate to the deprecated
 * variants that take one. A concrete subclass resolves the views and hands them to the protected
 * constructor, which stores them in the final public fields. Those fields are then fixed for the
 * life of the binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public abstract class ItemIntegralTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageIntegralTaskIcon;

  @NonNull
  public final TextView tvIntegralTaskAbstract;

  @NonNull
  public final TextView tvIntegralTaskAction;

  @NonNull
  public final TextView tvIntegralTaskTitle;

  /**
   * Parameter order follows the field names alphabetically; the subclass is responsible for
   * matching each view to its parameter.
   */
  protected ItemIntegralTaskLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageIntegralTaskIcon,
      TextView tvIntegralTaskAbstract, TextView tvIntegralTaskAction,
      TextView tvIntegralTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIntegralTaskIcon = imageIntegralTaskIcon;
    this.tvIntegralTaskAbstract = tvIntegralTaskAbstract;
    this.tvIntegralTaskAction = tvIntegralTaskAction;
    this.tvIntegralTaskTitle = tvIntegralTaskTitle;
  }

  @NonNull
  public static ItemIntegralTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true and root is non-null; otherwise it
    // comes back detached.
    return ViewDataBinding.<ItemIntegralTaskLayoutBinding>inflateInternal(inflater, R.layout.item_integral_task_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<ItemIntegralTaskLayoutBinding>inflateInternal(inflater, R.layout.item_integral_task_layout, null, false, component);
  }

  public static ItemIntegralTaskLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding class from the layout id, and the cast assumes it is this
    // type.
    return (ItemIntegralTaskLayoutBinding)bind(component, view, R.layout.item_integral_task_layout);
  }
}
