/*
 * Declares the data-binding holder for the notice publishing screen, exposing the input field,
 * loading overlay, top bar and two text views as final fields set through the protected
 * constructor. Its static inflate and bind methods do not construct instances themselves. They
 * pass the layout id to ViewDataBinding, which creates the concrete binding for that layout. The
 * non-deprecated overloads only supply DataBindingUtil's default component.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

public abstract class ActivityPublishNoticeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNotice;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvInputOk;

  @NonNull
  public final TextView tvTextNumber;

  protected ActivityPublishNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNotice, FrameLayout loadingView, TopNavigationWidgets topBar,
      TextView tvInputOk, TextView tvTextNumber) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNotice = etNotice;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvInputOk = tvInputOk;
    this.tvTextNumber = tvTextNumber;
  }

  @NonNull
  public static ActivityPublishNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPublishNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id activity_publish_notice selects which binding class is built. root and
    // attachToRoot are forwarded unchanged, so with attachToRoot true the view is added to root.
    return ViewDataBinding.<ActivityPublishNoticeBinding>inflateInternal(inflater, R.layout.activity_publish_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPublishNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishNoticeBinding>inflateInternal(inflater, R.layout.activity_publish_notice, null, false, component);
  }

  @Deprecated
  public static ActivityPublishNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that is already inflated; the cast assumes the view came
    // from activity_publish_notice.
    return (ActivityPublishNoticeBinding)bind(component, view, R.layout.activity_publish_notice);
  }
}
