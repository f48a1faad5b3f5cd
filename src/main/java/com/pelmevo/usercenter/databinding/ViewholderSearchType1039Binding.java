/*
 * Binds viewholder_search_type_1039: a ConstraintLayout root holding a SimpleDraweeView cover, two
 * TextViews for name and description, and a plain View with id view_line. bind resolves the four
 * children by id and throws on the first one absent, and each inflate overload ends in bind.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

/**
* 课程信息
*/
public final class ViewholderSearchType1039Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageCourseCover;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Typed as a plain View, so a view of any class with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ViewholderSearchType1039Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageCourseCover, @NonNull TextView tvCourseDesc,
      @NonNull TextView tvCourseName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageCourseCover = imageCourseCover;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1039Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go cover, description, name, line, and id is set before each one so the error below
    // names the first view missing. For example, a layout lacking only view_line passes three
    // lookups and fails with id equal to R.id.view_line.
    missingId: {
      id = R.id.image_course_cover;
      SimpleDraweeView imageCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCourseCover == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a ConstraintLayout.
      return new ViewholderSearchType1039Binding((ConstraintLayout) rootView, imageCourseCover,
          tvCourseDesc, tvCourseName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewholderSearchType1039Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1039Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than parent, which
    // bind needs. Attaching, when asked for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_type_1039, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
