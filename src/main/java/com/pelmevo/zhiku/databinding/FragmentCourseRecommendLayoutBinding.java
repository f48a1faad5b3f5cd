/*
 * Declares the abstract data-binding class for fragment_course_recommend_layout, exposing its
 * RecyclerView and FrameLayout as final fields set through the protected constructor. The static
 * methods that take no component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads give the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which create the concrete binding.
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

public abstract class FragmentCourseRecommendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseRecommendListView;

  @NonNull
  public final FrameLayout loadingView;

  protected FragmentCourseRecommendLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView courseRecommendListView, FrameLayout loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseRecommendListView = courseRecommendListView;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentCourseRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This call resolves to the two-argument overload, which inflates with a null parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCourseRecommendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentCourseRecommendLayoutBinding>inflateInternal(inflater, R.layout.fragment_course_recommend_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCourseRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseRecommendLayoutBinding>inflateInternal(inflater, R.layout.fragment_course_recommend_layout, null, false, component);
  }

  @Deprecated
  public static FragmentCourseRecommendLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this class.
    return (FragmentCourseRecommendLayoutBinding)bind(component, view, R.layout.fragment_course_recommend_layout);
  }
}
