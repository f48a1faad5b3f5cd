/*
 * Declares typed view references for the activity_counter layout as an abstract data-binding base;
 * the concrete subclass fills them in through the protected constructor. Every public entry point
 * forwards to a deprecated overload that takes an explicit binding component, passing
 * DataBindingUtil's default one. Those overloads call ViewDataBinding's internal inflate or bind
 * with R.layout.activity_counter, so the library creates the binding class it has registered for
 * that layout.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zhiku.R;

public abstract class ActivityCounterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ImageView imageCourseCover;

  @NonNull
  public final ImageView imageCourseTag;

  @NonNull
  public final RecyclerView listViewOrderTips;

  @NonNull
  public final RecyclerView listViewPayMethod;

  @NonNull
  public final LinearLayout llTipVip;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponView;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOpenvipTip;

  @NonNull
  public final TextView tvPayAction;

  @NonNull
  public final TextView tvPayMethodView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * The first three arguments go to ViewDataBinding unchanged. _localFieldCount is the number of
   * observable fields the binding tracks; the subclass passes 0.
   */
  protected ActivityCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCoupon, ConstraintLayout clDiscount, ImageView imageCourseCover,
      ImageView imageCourseTag, RecyclerView listViewOrderTips, RecyclerView listViewPayMethod,
      LinearLayout llTipVip, FrameLayout loadingView, TopNavigationWidgets topBar, TextView tvCoupon,
      TextView tvCouponView, TextView tvCoursePrice, TextView tvCourseTitle, TextView tvDiscount,
      TextView tvOpenvipTip, TextView tvPayAction, TextView tvPayMethodView, View viewLine,
      View viewLine1, View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoupon = clCoupon;
    this.clDiscount = clDiscount;
    this.imageCourseCover = imageCourseCover;
    this.imageCourseTag = imageCourseTag;
    this.listViewOrderTips = listViewOrderTips;
    this.listViewPayMethod = listViewPayMethod;
    this.llTipVip = llTipVip;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvCoupon = tvCoupon;
    this.tvCouponView = tvCouponView;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDiscount = tvDiscount;
    this.tvOpenvipTip = tvOpenvipTip;
    this.tvPayAction = tvPayAction;
    this.tvPayMethodView = tvPayMethodView;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @NonNull
  public static ActivityCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The view must come from activity_counter, because the
   * layout id passed below is fixed.
   */
  public static ActivityCounterBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and then binds it, so the object returned is the
    // generated subclass for this layout.
    return ViewDataBinding.<ActivityCounterBinding>inflateInternal(inflater, R.layout.activity_counter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCounterBinding>inflateInternal(inflater, R.layout.activity_counter, null, false, component);
  }

  @Deprecated
  public static ActivityCounterBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being an ActivityCounterBinding.
    return (ActivityCounterBinding)bind(component, root, R.layout.activity_counter);
  }
}
