package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.news.R;

/**
 * Abstract base for the widget_topic_header_layout data-binding layout; WidgetTopicHeaderLayoutBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class WidgetTopicHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageTopicCover;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicTime;

  @NonNull
  public final TextView tvTopicTitle;

  protected WidgetTopicHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView imageTopicCover, TextView tvTopicDesc, TextView tvTopicTime, TextView tvTopicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTopicCover = imageTopicCover;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicTime = tvTopicTime;
    this.tvTopicTitle = tvTopicTitle;
  }

  @NonNull
  public static WidgetTopicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTopicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetTopicHeaderLayoutBinding>inflateInternal(inflater, R.layout.widget_topic_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetTopicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTopicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetTopicHeaderLayoutBinding>inflateInternal(inflater, R.layout.widget_topic_header_layout, null, false, component);
  }

  public static WidgetTopicHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTopicHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetTopicHeaderLayoutBinding)bind(component, view, R.layout.widget_topic_header_layout);
  }
}
