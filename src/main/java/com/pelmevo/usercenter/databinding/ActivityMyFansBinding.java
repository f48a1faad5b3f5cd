/*
 * Holds the fragment container frame and the top bar of the activity_my_fans layout as final
 * fields, set once by the protected constructor. Every static factory ends in the ViewDataBinding
 * base method bind or inflateInternal with R.layout.activity_my_fans. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

/**
 * Abstract, so the factory casts assume the base class returns a binding for this layout.
 */
public abstract class ActivityMyFansBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TopNavigationWidgets topBar;

  /**
   * Each argument is stored into the same-named field, fragmentContainer before topBar.
   */
  protected ActivityMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, TopNavigationWidgets topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.topBar = topBar;
  }

  /**
   * The view should be the root of an inflated activity_my_fans tree.
   */
  public static ActivityMyFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bindingComponent is passed through as given, null included.
   */
  @Deprecated
  public static ActivityMyFansBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityMyFansBinding)bind(bindingComponent, view, R.layout.activity_my_fans);
  }

  @Deprecated
  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMyFansBinding)inflateInternal(inflater, R.layout.activity_my_fans, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMyFansBinding)inflateInternal(inflater, R.layout.activity_my_fans, null, false, bindingComponent);
  }
}
