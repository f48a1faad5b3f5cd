/*
 * Abstract data binding type for item_hot_recommend_layout that exposes ten child views as final
 * fields, which subclasses fill through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind, so this class does not name the concrete subclass itself. The one-argument
 * and three-argument inflate forms and the one-argument bind form supply DataBindingUtil's default
 * component. The deprecated overloads take an explicit component object.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.news.R;

public abstract class ItemHotRecommendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageCover;

  @NonNull
  public final ImageView imageRecommendType;

  @NonNull
  public final ImageView imageVideoFlag;

  @NonNull
  public final ImageView ivBottomVip;

  @NonNull
  public final ImageView ivBottomYc;

  @NonNull
  public final TextView textNewsSolution;

  @NonNull
  public final TextView tvBottomReadFollow;

  @NonNull
  public final TextView tvCheckMoreDetail;

  @NonNull
  public final TextView tvRecommendNewsDes;

  @NonNull
  public final TextView tvRecommendType;

  /**
   * Subclasses must pass the views in this parameter order, because the assignments below copy
   * each argument unchanged into the field of the same name. _localFieldCount tells the superclass
   * how many observable fields to track.
   */
  protected ItemHotRecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageCover, ImageView imageRecommendType, ImageView imageVideoFlag,
      ImageView ivBottomVip, ImageView ivBottomYc, TextView textNewsSolution,
      TextView tvBottomReadFollow, TextView tvCheckMoreDetail, TextView tvRecommendNewsDes,
      TextView tvRecommendType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.imageRecommendType = imageRecommendType;
    this.imageVideoFlag = imageVideoFlag;
    this.ivBottomVip = ivBottomVip;
    this.ivBottomYc = ivBottomYc;
    this.textNewsSolution = textNewsSolution;
    this.tvBottomReadFollow = tvBottomReadFollow;
    this.tvCheckMoreDetail = tvCheckMoreDetail;
    this.tvRecommendNewsDes = tvRecommendNewsDes;
    this.tvRecommendType = tvRecommendType;
  }

  @NonNull
  public static ItemHotRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and no attach, so the layout params
    // of the returned root are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater use its layout params. attachToRoot decides whether the new
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotRecommendLayoutBinding>inflateInternal(inflater, R.layout.item_hot_recommend_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHotRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotRecommendLayoutBinding>inflateInternal(inflater, R.layout.item_hot_recommend_layout, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from item_hot_recommend_layout, rather than
   * inflating a new one.
   */
  public static ItemHotRecommendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotRecommendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHotRecommendLayoutBinding)bind(component, view, R.layout.item_hot_recommend_layout);
  }
}
