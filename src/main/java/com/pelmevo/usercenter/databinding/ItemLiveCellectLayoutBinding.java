/*
 * Holds direct references to the eight views of item_live_cellect_layout so callers reach them as
 * typed fields, each set once by the constructor and never changed. Every static entry point ends
 * in either ViewDataBinding.bind or inflateInternal with R.layout.item_live_cellect_layout. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * ItemLiveCellectLayoutBindingImpl is the subclass that maps the views by index and passes them to
 * this constructor.
 */
package com.pelmevo.usercenter.databinding;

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
import com.pelmevo.usercenter.R;

public abstract class ItemLiveCellectLayoutBinding extends ViewDataBinding {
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
   * _localFieldCount is forwarded to ViewDataBinding unchanged, and
   * ItemLiveCellectLayoutBindingImpl passes 0. Each view argument is stored exactly as given, so a
   * caller must hand them in this declared order.
   */
  protected ItemLiveCellectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Binds an already inflated view, which must be the root of item_live_cellect_layout because the
   * overload this delegates to fixes that layout id.
   */
  public static ItemLiveCellectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveCellectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout attributes yield no LayoutParams and the view comes
   * back unattached; use the three-argument overload when the parent matters.
   */
  @NonNull
  public static ItemLiveCellectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveCellectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; component may be
    // null.
    return (ItemLiveCellectLayoutBinding)bind(component, view, R.layout.item_live_cellect_layout);
  }

  @Deprecated
  @NonNull
  public static ItemLiveCellectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLiveCellectLayoutBinding)inflateInternal(inflater, R.layout.item_live_cellect_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLiveCellectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return (ItemLiveCellectLayoutBinding)inflateInternal(inflater, R.layout.item_live_cellect_layout, null, false, component);
  }
}
