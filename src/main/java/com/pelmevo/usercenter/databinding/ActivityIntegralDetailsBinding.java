/*
 * Declares the data-binding holder for the activity_integral_details layout, with final fields for
 * a header image, a MagicIndicator, the loading FrameLayout, the top bar, four TextViews and a
 * ViewPager2. The protected constructor stores the views after ViewDataBinding's own setup, and
 * instances come from the static inflate and bind methods. The short overloads take
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to ViewDataBinding so it can create and bind the concrete class.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityIntegralDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final MagicIndicator indicatorIntegralDetails;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvIntegralAvailableNumber;

  @NonNull
  public final TextView tvIntegralAvailableView;

  @NonNull
  public final TextView tvIntegralExpiredWill;

  @NonNull
  public final TextView tvIntegralRule;

  @NonNull
  public final ViewPager2 viewpagerIntegralDetails;

  /**
   * Arguments follow the order of the field declarations, not the order of ids in the layout. Four
   * of them are TextViews, so swapping two of those would still compile.
   */
  protected ActivityIntegralDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageTopBg, MagicIndicator indicatorIntegralDetails,
      FrameLayout loadingView, TopNavigationWidgets topBar, TextView tvIntegralAvailableNumber,
      TextView tvIntegralAvailableView, TextView tvIntegralExpiredWill, TextView tvIntegralRule,
      ViewPager2 viewpagerIntegralDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTopBg = imageTopBg;
    this.indicatorIntegralDetails = indicatorIntegralDetails;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvIntegralAvailableNumber = tvIntegralAvailableNumber;
    this.tvIntegralAvailableView = tvIntegralAvailableView;
    this.tvIntegralExpiredWill = tvIntegralExpiredWill;
    this.tvIntegralRule = tvIntegralRule;
    this.viewpagerIntegralDetails = viewpagerIntegralDetails;
  }

  @NonNull
  public static ActivityIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root as it is inflated, but the binding still
    // refers to the layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIntegralDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralDetailsBinding>inflateInternal(inflater, R.layout.activity_integral_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralDetailsBinding>inflateInternal(inflater, R.layout.activity_integral_details, null, false, component);
  }

  @Deprecated
  public static ActivityIntegralDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, and the cast
    // expects that class to be this type.
    return (ActivityIntegralDetailsBinding)bind(component, view, R.layout.activity_integral_details);
  }
}
