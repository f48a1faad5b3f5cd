/*
 * Declares the data-binding type for widget_user_state_layout, exposing its seven views that have
 * IDs as public final fields. The class is abstract, so the static inflate and bind factories
 * return an instance of a generated subclass that ViewDataBinding picks for this layout ID. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated
 * component-taking ones, which hand the layout ID to ViewDataBinding's shared inflate and bind
 * logic.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public abstract class WidgetUserStateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMyself;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final TextView tvAuthState;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvPrivateLetter;

  /**
   * Is declared as an ImageView despite its tv prefix, so the view with this ID must be an image.
   */
  @NonNull
  public final ImageView tvRelationRecommend;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and is passed through
   * to ViewDataBinding. The view arguments are assigned in the order shown, so subclasses must
   * pass them in this order.
   */
  protected WidgetUserStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMyself, ConstraintLayout clOther, TextView tvAuthState, TextView tvEditInfo,
      TextView tvFollowState, TextView tvPrivateLetter, ImageView tvRelationRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyself = clMyself;
    this.clOther = clOther;
    this.tvAuthState = tvAuthState;
    this.tvEditInfo = tvEditInfo;
    this.tvFollowState = tvFollowState;
    this.tvPrivateLetter = tvPrivateLetter;
    this.tvRelationRecommend = tvRelationRecommend;
  }

  @NonNull
  public static WidgetUserStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the next one differ only in whether a parent and an attach flag are given.
    // Without them, the layout is inflated detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetUserStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WidgetUserStateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetUserStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is passed here so ViewDataBinding can find the matching concrete binding
    // class.
    return ViewDataBinding.<WidgetUserStateLayoutBinding>inflateInternal(inflater, R.layout.widget_user_state_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetUserStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetUserStateLayoutBinding>inflateInternal(inflater, R.layout.widget_user_state_layout, null, false, component);
  }

  @Deprecated
  public static WidgetUserStateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetUserStateLayoutBinding)bind(component, view, R.layout.widget_user_state_layout);
  }
}
