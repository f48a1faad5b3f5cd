/*
 * Holds typed references to the thirteen views of the activity_login_fast layout and offers static
 * factories that either inflate that layout or bind to a view tree that already exists. Every
 * factory ends in the ViewDataBinding base method bind or inflateInternal with
 * R.layout.activity_login_fast. The overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent() and pass it on. The fields are final and set once by the
 * protected constructor, which a subclass calls with views already located in the inflated tree.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.textview.DrawableCenterTextView;
import com.pelmevo.usercenter.R;

/**
 * Abstract, so callers get an instance only through the static factories, whose casts assume the
 * base class returns a binding of this type and throw ClassCastException otherwise.
 */
public abstract class ActivityLoginFastBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null, so a holder can keep the reference for the
   * binding's whole lifetime.
   */
  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final ConstraintLayout clOtherLogin;

  @NonNull
  public final ImageView imageAppSlices;

  @NonNull
  public final ImageView imagePhoneLogin;

  @NonNull
  public final ImageView imageQqLogin;

  @NonNull
  public final ImageView imageSinaLogin;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCancelLogin;

  @NonNull
  public final DrawableCenterTextView tvFastLogin;

  @NonNull
  public final TextView tvLoginAction;

  @NonNull
  public final TextView tvOtherLoginEnter;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and each view
   * argument is stored into the same-named field, so callers must keep this parameter order.
   */
  protected ActivityLoginFastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLogin, ConstraintLayout clOtherLogin, ImageView imageAppSlices,
      ImageView imagePhoneLogin, ImageView imageQqLogin, ImageView imageSinaLogin,
      LinearLayout llPolicy, FrameLayout loadingView, TopNavigationWidgets topBar,
      TextView tvCancelLogin, DrawableCenterTextView tvFastLogin, TextView tvLoginAction,
      TextView tvOtherLoginEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLogin = cbLogin;
    this.clOtherLogin = clOtherLogin;
    this.imageAppSlices = imageAppSlices;
    this.imagePhoneLogin = imagePhoneLogin;
    this.imageQqLogin = imageQqLogin;
    this.imageSinaLogin = imageSinaLogin;
    this.llPolicy = llPolicy;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvCancelLogin = tvCancelLogin;
    this.tvFastLogin = tvFastLogin;
    this.tvLoginAction = tvLoginAction;
    this.tvOtherLoginEnter = tvOtherLoginEnter;
  }

  /**
   * The view should be the root of an inflated activity_login_fast tree for the base bind call to
   * yield this type.
   */
  public static ActivityLoginFastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bindingComponent is passed on unchanged, so a null here is not replaced by the default
   * component.
   */
  @Deprecated
  public static ActivityLoginFastBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityLoginFastBinding)bind(bindingComponent, view, R.layout.activity_login_fast);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityLoginFastBinding)inflateInternal(inflater, R.layout.activity_login_fast, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no container layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit null root and false attach; this is the path the one-argument inflate takes.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityLoginFastBinding)inflateInternal(inflater, R.layout.activity_login_fast, null, false, bindingComponent);
  }
}
