/*
 * Declares the data-binding type for activity_fm_main: seven public view fields plus static
 * inflate and bind factories. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_fm_main. The concrete object comes back from those calls and is cast to this
 * abstract type. The overloads without a component use DataBindingUtil's default component.
 */
package com.pelmevo.news.databinding;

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
import com.pelmevo.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFmMainBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator fmIndicator;

  @NonNull
  public final ImageView imageFmSlogan;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewpagerFm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields; the subclass
   * passes 0.
   */
  protected ActivityFmMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator fmIndicator, ImageView imageFmSlogan, FrameLayout loadingView,
      TopNavigationWidgets topBar, TextView tvCurrentDate, View viewLine, ViewPager2 viewpagerFm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmIndicator = fmIndicator;
    this.imageFmSlogan = imageFmSlogan;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvCurrentDate = tvCurrentDate;
    this.viewLine = viewLine;
    this.viewpagerFm = viewpagerFm;
  }

  @NonNull
  public static ActivityFmMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component installed through DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActivityFmMainBinding>inflateInternal(inflater, R.layout.activity_fm_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFmMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attaching.
    return ViewDataBinding.<ActivityFmMainBinding>inflateInternal(inflater, R.layout.activity_fm_main, null, false, component);
  }

  public static ActivityFmMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFmMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_fm_main layout; the cast relies on the binding produced
    // for that layout id being a subclass of this type.
    return (ActivityFmMainBinding)bind(component, view, R.layout.activity_fm_main);
  }
}
