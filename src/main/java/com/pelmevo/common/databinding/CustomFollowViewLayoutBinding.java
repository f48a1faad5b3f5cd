/*
 * Declares the data-binding type for the follow layout, exposing its ConstraintLayout root and the
 * tvFollow TextView. Every static factory funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The object these factories return is produced by the data
 * binding library and cast to this type.
 */
package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.common.R;

public abstract class CustomFollowViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFollow;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks for this binding.
   */
  protected CustomFollowViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, TextView tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvFollow = tvFollow;
  }

  @NonNull
  public static CustomFollowViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFollowViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomFollowViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout under root, attaching it only if attachToRoot is true, and
    // returns the binding registered for the layout.
    return ViewDataBinding.<CustomFollowViewLayoutBinding>inflateInternal(inflater, R.layout.custom_follow_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomFollowViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params from a container are not
    // applied.
    return ViewDataBinding.<CustomFollowViewLayoutBinding>inflateInternal(inflater, R.layout.custom_follow_view_layout, null, false, component);
  }

  public static CustomFollowViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFollowViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree to this layout id; the view must come from
    // custom_follow_view_layout for the cast to hold.
    return (CustomFollowViewLayoutBinding)bind(component, view, R.layout.custom_follow_view_layout);
  }
}
