/*
 * Declares the abstract data-binding class for a live course item, with eight child views as
 * public final fields and static factories that inflate or bind the layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the library
 * returns the concrete subclass it maps to that layout, ViewholderType67BindingImpl. The overloads
 * without a component parameter fill in DataBindingUtil's default component.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.news.R;

public abstract class ViewholderType67Binding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageCourseCover;

  @NonNull
  public final ImageView imageLiving;

  @NonNull
  public final LottieAnimationView lavLiving;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvParticipateNumber;

  @NonNull
  public final TextView tvReserveStatus;

  /**
   * Only subclasses call this, passing views already found by id; _localFieldCount is the number
   * of observable fields the binding tracks, which the implementation sets to 0.
   */
  protected ViewholderType67Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageCourseCover, ImageView imageLiving, LottieAnimationView lavLiving,
      LinearLayout llLiveStatus, TextView tvCourseTitle, TextView tvLiveStatus,
      TextView tvParticipateNumber, TextView tvReserveStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCourseCover = imageCourseCover;
    this.imageLiving = imageLiving;
    this.lavLiving = lavLiving;
    this.llLiveStatus = llLiveStatus;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLiveStatus = tvLiveStatus;
    this.tvParticipateNumber = tvParticipateNumber;
    this.tvReserveStatus = tvReserveStatus;
  }

  @NonNull
  public static ViewholderType67Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType67Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is left to the library, which attaches the new view to root when attachToRoot is
    // true and a root is given.
    return ViewDataBinding.<ViewholderType67Binding>inflateInternal(inflater, R.layout.viewholder_type_67, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderType67Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderType67Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached view without parent layout params.
    return ViewDataBinding.<ViewholderType67Binding>inflateInternal(inflater, R.layout.viewholder_type_67, null, false, component);
  }

  public static ViewholderType67Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderType67Binding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the layout id, and the cast holds because
    // this layout maps to a subclass of this class.
    return (ViewholderType67Binding)bind(component, view, R.layout.viewholder_type_67);
  }
}
