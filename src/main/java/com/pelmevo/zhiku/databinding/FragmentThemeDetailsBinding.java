/*
 * Declares the data-binding class for fragment_theme_details, exposing a RecyclerView and a
 * FrameLayout as fields and leaving construction to a concrete subclass. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind.
 * Both receive the default component when the caller passes none, and the data-binding library
 * picks the concrete class registered for the layout.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.zhiku.R;

public abstract class FragmentThemeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listViewThemeContent;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks, handed straight
   * to ViewDataBinding.
   */
  protected FragmentThemeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listViewThemeContent, FrameLayout loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewThemeContent = listViewThemeContent;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentThemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used only for attachment and layout params. The object returned is whatever binding
    // class the data-binding mapper registers for fragment_theme_details.
    return ViewDataBinding.<FragmentThemeDetailsBinding>inflateInternal(inflater, R.layout.fragment_theme_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeDetailsBinding>inflateInternal(inflater, R.layout.fragment_theme_details, null, false, component);
  }

  public static FragmentThemeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_theme_details. The layout ID tells the
    // library which binding to create.
    return (FragmentThemeDetailsBinding)bind(component, view, R.layout.fragment_theme_details);
  }
}
