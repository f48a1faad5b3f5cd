/*
 * Abstract data binding for a collected-course item, with typed fields for the cover image, the
 * type icon and two text views. The plain inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take a
 * component. Those overloads hand item_course_collect_layout to ViewDataBinding, which inflates or
 * wraps the view and returns the binding for that layout. The fields are final and set once by the
 * constructor, which only a subclass can call, so callers reach the views only through the
 * returned binding.
 */
package com.pelmevo.usercenter.databinding;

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
import com.pelmevo.usercenter.R;

/**
 * 收藏-课程
 *
 */
public abstract class ItemCourseCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageCourseCover;

  @NonNull
  public final ImageView imageCourseType;

  @NonNull
  public final TextView tvCourseStudyRecord;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * A subclass passes in the four views it found in the tree; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemCourseCollectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageCourseCover, ImageView imageCourseType,
      TextView tvCourseStudyRecord, TextView tvCourseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCourseCover = imageCourseCover;
    this.imageCourseType = imageCourseType;
    this.tvCourseStudyRecord = tvCourseStudyRecord;
    this.tvCourseTitle = tvCourseTitle;
  }

  @NonNull
  public static ItemCourseCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the item is returned detached and without a parent's
    // layout params.
    return ViewDataBinding.<ItemCourseCollectLayoutBinding>inflateInternal(inflater, R.layout.item_course_collect_layout, null, false, component);
  }

  @NonNull
  public static ItemCourseCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given root supplies layout params, and attachToRoot true also adds the item to it.
    return ViewDataBinding.<ItemCourseCollectLayoutBinding>inflateInternal(inflater, R.layout.item_course_collect_layout, root, attachToRoot, component);
  }

  public static ItemCourseCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is returned and cast, so the view must have been
    // inflated from item_course_collect_layout.
    return (ItemCourseCollectLayoutBinding)bind(component, view, R.layout.item_course_collect_layout);
  }
}
