/*
 * Declares typed fields for seven child views of R.layout.widget_view_bottom_state, together with
 * static factories that send inflation and binding through the data binding runtime. The runtime
 * chooses the concrete subclass registered for the layout, and that subclass fills these fields.
 * The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the overloads that take a component are deprecated
 * and do the actual work.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.BottomStateButton;

public abstract class WidgetViewBottomStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomCustomerService;

  @NonNull
  public final LinearLayout bottomGuideToVip;

  @NonNull
  public final TextView bottomHint;

  @NonNull
  public final ConstraintLayout bottomIcon;

  /**
   * A project-specific button type; this class only stores the reference it is handed.
   */
  @NonNull
  public final BottomStateButton bottomStateButton;

  @NonNull
  public final LinearLayout bottomUserCenter;

  /**
   * A Fresco image view; loading an image into it is left to the caller.
   */
  @NonNull
  public final SimpleDraweeView bottomUserHeader;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields the subclass
   * tracks. This constructor only forwards it along with the component and root.
   */
  protected WidgetViewBottomStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomCustomerService, LinearLayout bottomGuideToVip, TextView bottomHint,
      ConstraintLayout bottomIcon, BottomStateButton bottomStateButton,
      LinearLayout bottomUserCenter, SimpleDraweeView bottomUserHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCustomerService = bottomCustomerService;
    this.bottomGuideToVip = bottomGuideToVip;
    this.bottomHint = bottomHint;
    this.bottomIcon = bottomIcon;
    this.bottomStateButton = bottomStateButton;
    this.bottomUserCenter = bottomUserCenter;
    this.bottomUserHeader = bottomUserHeader;
  }

  @NonNull
  public static WidgetViewBottomStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetViewBottomStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetViewBottomStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, honors attachToParent itself, and returns the binding
    // the runtime creates for the layout.
    return ViewDataBinding.<WidgetViewBottomStateBinding>inflateInternal(inflater, R.layout.widget_view_bottom_state, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WidgetViewBottomStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with no parent and no attaching, so the root's
    // layout params are not resolved against a parent.
    return ViewDataBinding.<WidgetViewBottomStateBinding>inflateInternal(inflater, R.layout.widget_view_bottom_state, null, false, component);
  }

  public static WidgetViewBottomStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetViewBottomStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper maps the layout id to its binding class and binds the existing view.
    // The cast assumes the view was inflated from widget_view_bottom_state.
    return (WidgetViewBottomStateBinding)bind(component, view, R.layout.widget_view_bottom_state);
  }
}
