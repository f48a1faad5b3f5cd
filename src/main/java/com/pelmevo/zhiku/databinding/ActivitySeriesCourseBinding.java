package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

/**
 * Abstract base for the activity_series_course data-binding layout; ActivitySeriesCourseBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ActivitySeriesCourseBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageCourseCover;

  @NonNull
  public final ImageView imageShareSeries;

  @NonNull
  public final RecyclerView listViewSeriesCourse;

  @NonNull
  public final LinearLayout llBottomBuyAction;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets mTopBar;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseOriginalPrice;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  protected ActivitySeriesCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView imageCourseCover, ImageView imageShareSeries, RecyclerView listViewSeriesCourse, LinearLayout llBottomBuyAction, FrameLayout loadingView, TopNavigationWidgets mTopBar, TextView tvCourseDesc, TextView tvCourseOriginalPrice, TextView tvCoursePrice, TextView tvCourseTime, TextView tvCourseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCourseCover = imageCourseCover;
    this.imageShareSeries = imageShareSeries;
    this.listViewSeriesCourse = listViewSeriesCourse;
    this.llBottomBuyAction = llBottomBuyAction;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseOriginalPrice = tvCourseOriginalPrice;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
  }

  @NonNull
  public static ActivitySeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeriesCourseBinding>inflateInternal(inflater, R.layout.activity_series_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeriesCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeriesCourseBinding>inflateInternal(inflater, R.layout.activity_series_course, null, false, component);
  }

  public static ActivitySeriesCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeriesCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySeriesCourseBinding)bind(component, view, R.layout.activity_series_course);
  }
}
