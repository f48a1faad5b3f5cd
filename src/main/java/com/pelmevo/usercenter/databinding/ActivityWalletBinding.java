/*
 * Data binding base for the activity_wallet layout, holding one final reference for each of its
 * seventeen ID-bearing views: three background images, three ItemView rows, the top bar, a loading
 * frame and nine text views. Factory overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which pass
 * R.layout.activity_wallet to the ViewDataBinding helpers. A subclass constructor supplies the
 * views through the protected constructor.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.ItemView;
import com.pelmevo.usercenter.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageExchangeBg;

  @NonNull
  public final ImageView imageKangBaoBg;

  @NonNull
  public final ImageView imageWithdrawBg;

  @NonNull
  public final ItemView incomes;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ItemView serviceFees;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final ItemView transactions;

  @NonNull
  public final TextView tvAboutMoney;

  @NonNull
  public final TextView tvBalanceMoney;

  @NonNull
  public final TextView tvBalanceView;

  @NonNull
  public final TextView tvIntegralExchangeNow;

  @NonNull
  public final TextView tvIntegralMoney;

  @NonNull
  public final TextView tvIntegralView;

  @NonNull
  public final TextView tvKangBaoMoney;

  @NonNull
  public final TextView tvKangBaoView;

  @NonNull
  public final TextView tvWithdrawNow;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must match
   * positions exactly. Swapping two adjacent TextView or ItemView arguments would still compile
   * but would bind the wrong view.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageExchangeBg, ImageView imageKangBaoBg, ImageView imageWithdrawBg,
      ItemView incomes, FrameLayout loadingView, ItemView serviceFees,
      TopNavigationWidgets topBar, ItemView transactions, TextView tvAboutMoney,
      TextView tvBalanceMoney, TextView tvBalanceView, TextView tvIntegralExchangeNow,
      TextView tvIntegralMoney, TextView tvIntegralView, TextView tvKangBaoMoney,
      TextView tvKangBaoView, TextView tvWithdrawNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageExchangeBg = imageExchangeBg;
    this.imageKangBaoBg = imageKangBaoBg;
    this.imageWithdrawBg = imageWithdrawBg;
    this.incomes = incomes;
    this.loadingView = loadingView;
    this.serviceFees = serviceFees;
    this.topBar = topBar;
    this.transactions = transactions;
    this.tvAboutMoney = tvAboutMoney;
    this.tvBalanceMoney = tvBalanceMoney;
    this.tvBalanceView = tvBalanceView;
    this.tvIntegralExchangeNow = tvIntegralExchangeNow;
    this.tvIntegralMoney = tvIntegralMoney;
    this.tvIntegralView = tvIntegralView;
    this.tvKangBaoMoney = tvKangBaoMoney;
    this.tvKangBaoView = tvKangBaoView;
    this.tvWithdrawNow = tvWithdrawNow;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root, when given, supplies layout params for the inflated tree, and attachToRoot decides
    // whether the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot() to show it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_wallet instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which binding the runtime builds, and the cast assumes it is this
    // type.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
