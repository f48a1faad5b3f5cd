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
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.news.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract base for the activity_topic data-binding layout; ActivityTopicBindingImpl fills the view fields from the
 * inflated tree.
 */
public abstract class ActivityTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageShareNews;

  @NonNull
  public final MagicIndicator indicatorTopic;

  @NonNull
  public final RecyclerView listViewTopic;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final View topicTopBar;

  @NonNull
  public final TextView tvTopicTitle;

  protected ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageShareNews, MagicIndicator indicatorTopic, RecyclerView listViewTopic, FrameLayout loadingView, View topicTopBar, TextView tvTopicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageShareNews = imageShareNews;
    this.indicatorTopic = indicatorTopic;
    this.listViewTopic = listViewTopic;
    this.loadingView = loadingView;
    this.topicTopBar = topicTopBar;
    this.tvTopicTitle = tvTopicTitle;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, null, false, component);
  }

  public static ActivityTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopicBinding)bind(component, view, R.layout.activity_topic);
  }
}
