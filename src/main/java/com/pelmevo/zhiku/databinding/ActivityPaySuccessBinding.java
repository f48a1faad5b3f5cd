/*
 * Declares the typed view fields of the activity_pay_success layout on a data-binding base class,
 * plus static inflate and bind entry points that pass this layout's id to the base class. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one explicitly. A concrete subclass supplies the views through
 * the protected constructor, in its parameter order.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.textview.DrawableCenterTextView;
import com.pelmevo.zhiku.R;

/**
 * The class is abstract, so instances come only from the inflate and bind paths, which produce a
 * concrete subclass for this layout.
 */
public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCourseCover;

  @NonNull
  public final ImageView imageCourseTag;

  @NonNull
  public final ImageView imagePaySuccess;

  @NonNull
  public final RecyclerView listViewOrderTips;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final DrawableCenterTextView tvGiveFriend;

  @NonNull
  public final TextView tvGiveTips;

  @NonNull
  public final TextView tvPaySuccess;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount goes straight to the base class, which uses it for its tracking of observable
   * fields. The eleven views follow in alphabetical field order.
   */
  protected ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCourseCover, ImageView imageCourseTag, ImageView imagePaySuccess,
      RecyclerView listViewOrderTips, TopNavigationWidgets topBar, TextView tvCoursePrice,
      TextView tvCourseTitle, DrawableCenterTextView tvGiveFriend, TextView tvGiveTips,
      TextView tvPaySuccess, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCourseCover = imageCourseCover;
    this.imageCourseTag = imageCourseTag;
    this.imagePaySuccess = imagePaySuccess;
    this.listViewOrderTips = listViewOrderTips;
    this.topBar = topBar;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTitle = tvCourseTitle;
    this.tvGiveFriend = tvGiveFriend;
    this.tvGiveTips = tvGiveTips;
    this.tvPaySuccess = tvPaySuccess;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through with this layout's id; bind uses the same id, so both
    // paths resolve the same layout.
    return ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent and no attachment.
    return ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, null, false, component);
  }

  public static ActivityPaySuccessBinding bind(@NonNull View view) {
    // Works on a view that is already inflated and does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type for the given layout id, so the result is
    // cast to this type.
    return (ActivityPaySuccessBinding)bind(component, view, R.layout.activity_pay_success);
  }
}
