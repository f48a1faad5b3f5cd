package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

/**
 * Abstract base for the item_recommend_series_lesson_type_10003_layout data-binding layout; ItemRecommendSeriesLessonType10003LayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ItemRecommendSeriesLessonType10003LayoutBinding extends ViewDataBinding {
  protected ItemRecommendSeriesLessonType10003LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecommendSeriesLessonType10003LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendSeriesLessonType10003LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendSeriesLessonType10003LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_series_lesson_type_10003_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendSeriesLessonType10003LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendSeriesLessonType10003LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendSeriesLessonType10003LayoutBinding>inflateInternal(inflater, R.layout.item_recommend_series_lesson_type_10003_layout, null, false, component);
  }

  public static ItemRecommendSeriesLessonType10003LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendSeriesLessonType10003LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendSeriesLessonType10003LayoutBinding)bind(component, view, R.layout.item_recommend_series_lesson_type_10003_layout);
  }
}
