/*
 * Declares the data-binding view holder for the theme details layout, with fourteen non-null final
 * fields exposing that layout's views. Its static factories either inflate the layout or bind an
 * already inflated view. Both inflate paths pass R.layout.activity_theme_details to
 * ViewDataBinding.inflateInternal, and both bind paths go through ViewDataBinding.bind. The class
 * is abstract, so the object returned is a subclass found by the library for that layout.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent and forward
 * to the deprecated overloads that take one.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.zhiku.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityThemeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageShareTheme;

  @NonNull
  public final ImageView imageShareThemeEx;

  @NonNull
  public final SimpleDraweeView imageTopBg;

  @NonNull
  public final MagicIndicator indicatorContainer;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TopNavigationWidgets topBarEx;

  @NonNull
  public final FollowTextview tvFollowTheme;

  @NonNull
  public final TextView tvThemeDesc;

  @NonNull
  public final TextView tvThemeReadCount;

  @NonNull
  public final TextView tvThemeTitle;

  @NonNull
  public final ViewPager2 viewPagerTheme;

  /**
   * Receives views already found and cast by a subclass, in alphabetical field order;
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityThemeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView imageShareTheme, ImageView imageShareThemeEx,
      SimpleDraweeView imageTopBg, MagicIndicator indicatorContainer,
      FrameLayout loadingView, Toolbar mToolBar, TopNavigationWidgets topBar,
      TopNavigationWidgets topBarEx, FollowTextview tvFollowTheme, TextView tvThemeDesc,
      TextView tvThemeReadCount, TextView tvThemeTitle, ViewPager2 viewPagerTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imageShareTheme = imageShareTheme;
    this.imageShareThemeEx = imageShareThemeEx;
    this.imageTopBg = imageTopBg;
    this.indicatorContainer = indicatorContainer;
    this.loadingView = loadingView;
    this.mToolBar = mToolBar;
    this.topBar = topBar;
    this.topBarEx = topBarEx;
    this.tvFollowTheme = tvFollowTheme;
    this.tvThemeDesc = tvThemeDesc;
    this.tvThemeReadCount = tvThemeReadCount;
    this.tvThemeTitle = tvThemeTitle;
    this.viewPagerTheme = viewPagerTheme;
  }

  @NonNull
  public static ActivityThemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned root is not added anywhere and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityThemeDetailsBinding>inflateInternal(inflater, R.layout.activity_theme_details, null, false, component);
  }

  @NonNull
  public static ActivityThemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attaching is left to the library call,
    // which receives root and attachToRoot as given.
    return ViewDataBinding.<ActivityThemeDetailsBinding>inflateInternal(inflater, R.layout.activity_theme_details, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from activity_theme_details; the lookup is made by that layout id.
   */
  public static ActivityThemeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library resolves this layout id to a subclass of this class.
    return (ActivityThemeDetailsBinding)bind(component, view, R.layout.activity_theme_details);
  }
}
