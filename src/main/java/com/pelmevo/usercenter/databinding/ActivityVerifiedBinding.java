/*
 * Declares the typed view fields for the identity verification layout on top of the data-binding
 * base class, leaving the binding logic to a subclass. The static inflate and bind entry points
 * all resolve the layout activity_verified and pass through ViewDataBinding, which creates
 * whichever concrete binding the library maps to that layout. The overloads without a component
 * argument fill it in with DataBindingUtil's default component, so the deprecated component
 * overloads carry the real work.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.VerifySuccessWidget;

public abstract class ActivityVerifiedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewImageScan;

  @NonNull
  public final ConstraintLayout clAuthInfo;

  @NonNull
  public final SimpleDraweeView imageScanIdCard;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVerifyAction;

  @NonNull
  public final TextView tvVerifyLimit;

  @NonNull
  public final TextView tvVerifyTitle;

  @NonNull
  public final VerifySuccessWidget widgetVerifySuccess;

  /**
   * Protected so that only a subclass that has already located each view can build the holder.
   * _localFieldCount is forwarded to the base class, which sizes its tracking of observable fields
   * from it.
   */
  protected ActivityVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewImageScan, ConstraintLayout clAuthInfo, SimpleDraweeView imageScanIdCard,
      LinearLayout llUserInfo, FrameLayout loadingView, TopNavigationWidgets topBar,
      TextView tvUserBirthday, TextView tvUserGender, TextView tvUserName, TextView tvVerifyAction,
      TextView tvVerifyLimit, TextView tvVerifyTitle, VerifySuccessWidget widgetVerifySuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewImageScan = cardViewImageScan;
    this.clAuthInfo = clAuthInfo;
    this.imageScanIdCard = imageScanIdCard;
    this.llUserInfo = llUserInfo;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserGender = tvUserGender;
    this.tvUserName = tvUserName;
    this.tvVerifyAction = tvVerifyAction;
    this.tvVerifyLimit = tvVerifyLimit;
    this.tvVerifyTitle = tvVerifyTitle;
    this.widgetVerifySuccess = widgetVerifySuccess;
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload; attachToRoot
    // true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, by way of the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVerifiedBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_verified, filling in the default component as
    // the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_verified through DataBindingUtil and returns the binding
    // for the new view, not the view itself.
    return ViewDataBinding.<ActivityVerifiedBinding>inflateInternal(inflater, R.layout.activity_verified, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifiedBinding>inflateInternal(inflater, R.layout.activity_verified, null, false, component);
  }

  @Deprecated
  public static ActivityVerifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the result is cast to this type,
    // so the view must come from activity_verified.
    return (ActivityVerifiedBinding)bind(component, view, R.layout.activity_verified);
  }
}
