/*
 * Gives typed access to the nine views of the item_teacher_child_course_layout layout: a cover
 * image, an image view and seven text views. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind resolves the nine children in a fixed order, each by its id. A
 * view of the expected class must be present for each. The binding is constructed only when all
 * are found. Otherwise binding stops with a NullPointerException naming the first missing id, so
 * callers never receive a partially filled binding. The root must be a ConstraintLayout.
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

public final class ItemTeacherChildCourseLayoutBinding implements ViewBinding {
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
  public final TextView tvSnapUp;

  /**
   * Private so the only caller is bind, which supplies nine views that have each passed a null
   * check.
   */
  private ItemTeacherChildCourseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageCourseCover, @NonNull ImageView imageDocType,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseOriginalPrice, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvDelimiterView, @NonNull TextView tvLessonClassNumber,
      @NonNull TextView tvSnapUp) {
    this.rootView = rootView;
    this.imageCourseCover = imageCourseCover;
    this.imageDocType = imageDocType;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvCourseOriginalPrice = tvCourseOriginalPrice;
    this.tvCoursePrice = tvCoursePrice;
    this.tvDelimiterView = tvDelimiterView;
    this.tvLessonClassNumber = tvLessonClassNumber;
    this.tvSnapUp = tvSnapUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherChildCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherChildCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and attaching
    // happens by hand below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_teacher_child_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherChildCourseLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The return sits inside the labelled block, so the throw below is reached only by a break.
    // Because lookups run in declaration order, several missing views still yield one report: if
    // tv_course_price and tv_snap_up are both absent, the break happens at tv_course_price and
    // only that id is named.
    missingId: {
      id = R.id.image_course_cover;
      // The generic lookup means the declared class is enforced by the cast on assignment; a view
      // with this id of another class throws ClassCastException instead of breaking out.
      SimpleDraweeView imageCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCourseCover == null) {
        break missingId;
      }

      id = R.id.image_doc_type;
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

      id = R.id.tv_snap_up;
      TextView tvSnapUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapUp == null) {
        break missingId;
      }

      // The cast ties the binding to a ConstraintLayout root; inflating a layout whose root is
      // another class throws ClassCastException here.
      return new ItemTeacherChildCourseLayoutBinding((ConstraintLayout) rootView, imageCourseCover,
          imageDocType, tvCourseDesc, tvCourseName, tvCourseOriginalPrice, tvCoursePrice,
          tvDelimiterView, tvLessonClassNumber, tvSnapUp);
    }
    // id holds the failing lookup's id; getResourceName turns it into package:type/name form so
    // the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
