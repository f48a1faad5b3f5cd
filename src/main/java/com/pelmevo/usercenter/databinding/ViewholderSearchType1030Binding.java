/*
 * Declares the binding type for the viewholder_search_type_1030 layout: eight public, non-null
 * view fields and static factories. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads hand off to ViewDataBinding's
 * bind or inflateInternal with this layout's id, and ViewholderSearchType1030BindingImpl's
 * constructor fills the fields.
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

public abstract class ViewholderSearchType1030Binding extends ViewDataBinding {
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
   * Only subclasses construct this. _localFieldCount is the number of observable fields the
   * subclass tracks, and each view argument is stored as given in its matching final field.
   */
  protected ViewholderSearchType1030Binding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageCourseCover, ImageView imageLiving,
      LottieAnimationView lavLiving, LinearLayout llLiveStatus, TextView tvCourseTitle,
      TextView tvLiveStatus, TextView tvParticipateNumber, TextView tvReserveStatus) {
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
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ViewholderSearchType1030Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderSearchType1030Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters for the inflated view, and attachToRoot
    // decides whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSearchType1030Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding the library builds, and that binding is cast
    // to this type.
    return (ViewholderSearchType1030Binding)bind(component, view, R.layout.viewholder_search_type_1030);
  }

  @Deprecated
  @NonNull
  public static ViewholderSearchType1030Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, typed by the
    // explicit type argument.
    return ViewDataBinding.<ViewholderSearchType1030Binding>inflateInternal(inflater, R.layout.viewholder_search_type_1030, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSearchType1030Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderSearchType1030Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument inflate with root null and attachToRoot false.
    return ViewDataBinding.<ViewholderSearchType1030Binding>inflateInternal(inflater, R.layout.viewholder_search_type_1030, null, false, component);
  }
}
