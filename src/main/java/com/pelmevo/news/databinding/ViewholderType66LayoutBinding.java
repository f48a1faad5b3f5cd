/*
 * Wraps the inflated course item layout with typed references to its root ConstraintLayout and
 * five child views, so callers look each view up only once. Both inflate overloads produce a
 * detached root and pass it to bind. bind looks up each child by id and builds the instance
 * through the private constructor, and it can also be called on a view inflated elsewhere.
 */
package com.pelmevo.news.databinding;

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
import com.pelmevo.news.R;

public final class ViewholderType66LayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while callers read the child views directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageCourseCover;

  @NonNull
  public final ImageView imageCourseType;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTitle;

  private ViewholderType66LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageCourseCover, @NonNull ImageView imageCourseType,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.imageCourseCover = imageCourseCover;
    this.imageCourseType = imageCourseType;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderType66LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderType66LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent instead of the new
    // view when attaching, and bind needs the layout root; the view is added afterwards instead,
    // so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_type_66_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderType66LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores the id before searching, so breaking out leaves id holding the first view
    // not found, and the code after the block reports that one.
    missingId: {
      id = R.id.image_course_cover;
      SimpleDraweeView imageCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCourseCover == null) {
        break missingId;
      }

      id = R.id.image_course_type;
      ImageView imageCourseType = ViewBindings.findChildViewById(rootView, id);
      if (imageCourseType == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all five
      // lookups have passed.
      return new ViewholderType66LayoutBinding((ConstraintLayout) rootView, imageCourseCover,
          imageCourseType, tvCourseDesc, tvCoursePrice, tvCourseTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing price view is reported by a
    // name ending in id/tv_course_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
