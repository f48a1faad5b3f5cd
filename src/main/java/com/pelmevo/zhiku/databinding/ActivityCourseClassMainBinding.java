/*
 * Declares the typed data-binding base for the course class main layout and exposes six of its
 * child views as final fields. All bind and inflate overloads funnel into ViewDataBinding.bind or
 * inflateInternal with R.layout.activity_course_class_main. Those library calls return the binding
 * the data-binding mapper registers for that layout, and the overloads cast the result to this
 * abstract type.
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

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zhiku.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCourseClassMainBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicatorContainer;

  @NonNull
  public final RecyclerView listViewCourse;

  @NonNull
  public final RecyclerView listViewCourseIndicator;

  @NonNull
  public final RecyclerView listViewLeft;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets mTopBar;

  /**
   * _localFieldCount is passed to the superclass, which sizes its array of observable-field
   * listeners from it.
   */
  protected ActivityCourseClassMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicatorContainer, RecyclerView listViewCourse,
      RecyclerView listViewCourseIndicator, RecyclerView listViewLeft, FrameLayout loadingView,
      TopNavigationWidgets mTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorContainer = indicatorContainer;
    this.listViewCourse = listViewCourse;
    this.listViewCourseIndicator = listViewCourseIndicator;
    this.listViewLeft = listViewLeft;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
  }

  /**
   * Uses the default component registered through DataBindingUtil, which is null when none has
   * been set.
   */
  public static ActivityCourseClassMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseClassMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the mapper resolves this layout id to a subclass of this type.
    return (ActivityCourseClassMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_course_class_main);
  }

  @NonNull
  public static ActivityCourseClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so the library call decides whether the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseClassMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCourseClassMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_class_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCourseClassMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no parent generates LayoutParams and nothing is attached.
    return (ActivityCourseClassMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_class_main, null, false, component);
  }
}
