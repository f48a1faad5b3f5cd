package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.weight.CtsScrollTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract base for the fragment_home data-binding layout; FragmentHomeBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator homeIndicator;

  @NonNull
  public final ViewPager homePager;

  @NonNull
  public final View homeTopBar;

  @NonNull
  public final ImageView imageAddColumn;

  @NonNull
  public final ImageView imageFmEnter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final LottieAnimationView lottieAnswer;

  @NonNull
  public final CtsScrollTextView stvExample;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator homeIndicator, ViewPager homePager, View homeTopBar, ImageView imageAddColumn, ImageView imageFmEnter, LinearLayout llSearch, FrameLayout loadingView, LottieAnimationView lottieAnswer, CtsScrollTextView stvExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeIndicator = homeIndicator;
    this.homePager = homePager;
    this.homeTopBar = homeTopBar;
    this.imageAddColumn = imageAddColumn;
    this.imageFmEnter = imageFmEnter;
    this.llSearch = llSearch;
    this.loadingView = loadingView;
    this.lottieAnswer = lottieAnswer;
    this.stvExample = stvExample;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
