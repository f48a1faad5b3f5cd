/*
 * Declares typed view fields for the common-features item layout, two TextViews and an ImageView,
 * on top of the data-binding base class. The static inflate and bind methods use the component
 * they are given or fall back to DataBindingUtil's default. They then delegate to ViewDataBinding,
 * which creates the concrete binding for this layout id and supplies the views, and the fields are
 * filled through the protected constructor.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zgjkj.R;

public abstract class ItemCommonFeaturesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFeatureTitle;

  @NonNull
  public final TextView tvMsgNum;

  /**
   * Holds an ImageView, so only image-related calls apply to it.
   */
  @NonNull
  public final ImageView tvMsgTips;

  protected ItemCommonFeaturesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvFeatureTitle, TextView tvMsgNum, ImageView tvMsgTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFeatureTitle = tvFeatureTitle;
    this.tvMsgNum = tvMsgNum;
    this.tvMsgTips = tvMsgTips;
  }

  @NonNull
  public static ItemCommonFeaturesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonFeaturesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container, and attach is
    // forced to false.
    return ViewDataBinding.<ItemCommonFeaturesLayoutBinding>inflateInternal(inflater, R.layout.item_common_features_layout, null, false, component);
  }

  @NonNull
  public static ItemCommonFeaturesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonFeaturesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonFeaturesLayoutBinding>inflateInternal(inflater, R.layout.item_common_features_layout, root, attachToRoot, component);
  }

  public static ItemCommonFeaturesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonFeaturesLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns the binding for this layout id, and the cast narrows it back to
    // this type.
    return (ItemCommonFeaturesLayoutBinding)bind(component, view, R.layout.item_common_features_layout);
  }
}
