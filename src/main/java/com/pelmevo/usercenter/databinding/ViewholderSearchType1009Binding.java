/*
 * Gives typed access to the viewholder_search_type_1009 hierarchy: a ConstraintLayout root with a
 * SimpleDraweeView, an ImageView and eight TextViews named for a course's name, description,
 * prices, lesson count, live time and related labels. Inflation through either inflate overload
 * ends in bind, and bind may also be called on a root inflated elsewhere. bind fetches the ten
 * required children in a fixed order and stops at the first absent id with a NullPointerException
 * that names it.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public final class ViewholderSearchType1009Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageCourseCover;

  @NonNull
  public final ImageView imageDocType;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseOriginalPrice;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvDelimiterView;

  @NonNull
  public final TextView tvLessonClassNumber;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvSnapUp;

  private ViewholderSearchType1009Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageCourseCover, @NonNull ImageView imageDocType,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseOriginalPrice, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvDelimiterView, @NonNull TextView tvLessonClassNumber,
      @NonNull TextView tvLiveTime, @NonNull TextView tvSnapUp) {
    this.rootView = rootView;
    this.imageCourseCover = imageCourseCover;
    this.imageDocType = imageDocType;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvCourseOriginalPrice = tvCourseOriginalPrice;
    this.tvCoursePrice = tvCoursePrice;
    this.tvDelimiterView = tvDelimiterView;
    this.tvLessonClassNumber = tvLessonClassNumber;
    this.tvLiveTime = tvLiveTime;
    this.tvSnapUp = tvSnapUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1009Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without layout params; the caller
    // attaches the root wherever it is used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1009Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, and a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_type_1009, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1009Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the view that was not
      // found.
      id = R.id.image_course_cover;
      SimpleDraweeView imageCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCourseCover == null) {
        break missingId;
      }

      id = R.id.image_doc_type;
      // The cover above must be a SimpleDraweeView, while this view only needs to be an ImageView
      // or a subclass of it.
      ImageView imageDocType = ViewBindings.findChildViewById(rootView, id);
      if (imageDocType == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_original_price;
      TextView tvCourseOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      // Though named as a view, this child is cast to TextView, so the layout must give it a
      // TextView or a subclass.
      id = R.id.tv_delimiter_view;
      TextView tvDelimiterView = ViewBindings.findChildViewById(rootView, id);
      if (tvDelimiterView == null) {
        break missingId;
      }

      id = R.id.tv_lesson_class_number;
      TextView tvLessonClassNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonClassNumber == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      // Last of the ten checks; passing it means every field of the new instance is non-null.
      id = R.id.tv_snap_up;
      TextView tvSnapUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapUp == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so a root that is not a ConstraintLayout
      // throws ClassCastException here after all children were found.
      return new ViewholderSearchType1009Binding((ConstraintLayout) rootView, imageCourseCover,
          imageDocType, tvCourseDesc, tvCourseName, tvCourseOriginalPrice, tvCoursePrice,
          tvDelimiterView, tvLessonClassNumber, tvLiveTime, tvSnapUp);
    }
    // Resources.getResourceName gives the package:type/name form of the failing id, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
