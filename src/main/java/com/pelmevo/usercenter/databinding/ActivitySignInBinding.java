package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

/**
 * Abstract base for the activity_sign_in data-binding layout; ActivitySignInBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavSignIn;

  @NonNull
  public final RecyclerView listSignInDate;

  @NonNull
  public final RecyclerView listViewBenefits;

  @NonNull
  public final RecyclerView listViewSignInTop;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvAvailableIntegral;

  @NonNull
  public final TextView tvSignInDate;

  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lavSignIn, RecyclerView listSignInDate, RecyclerView listViewBenefits, RecyclerView listViewSignInTop, TopNavigationWidgets topBar, TextView tvAvailableIntegral, TextView tvSignInDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavSignIn = lavSignIn;
    this.listSignInDate = listSignInDate;
    this.listViewBenefits = listViewBenefits;
    this.listViewSignInTop = listViewSignInTop;
    this.topBar = topBar;
    this.tvAvailableIntegral = tvAvailableIntegral;
    this.tvSignInDate = tvSignInDate;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
