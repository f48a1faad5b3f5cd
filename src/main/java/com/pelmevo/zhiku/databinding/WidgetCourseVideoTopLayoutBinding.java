/*
 * Binds widget_course_video_top_layout, whose only required child is a CourseVideoCoverWidget
 * under widget_cover_view. inflate builds the tree and passes the root to bind. bind returns a
 * holder only if that child is found and the root is a ConstraintLayout; otherwise it throws.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.CourseVideoCoverWidget;

public final class WidgetCourseVideoTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CourseVideoCoverWidget widgetCoverView;

  private WidgetCourseVideoTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseVideoCoverWidget widgetCoverView) {
    this.rootView = rootView;
    this.widgetCoverView = widgetCoverView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCourseVideoTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCourseVideoTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView attaches the root before bind runs, so the
    // returned binding's root already has its parent.
    View root = inflater.inflate(R.layout.widget_course_video_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCourseVideoTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.widget_cover_view when the throw below is reached.
    // That child is searched below the root, not on the root itself.
    missingId: {
      id = R.id.widget_cover_view;
      CourseVideoCoverWidget widgetCoverView = ViewBindings.findChildViewById(rootView, id);
      if (widgetCoverView == null) {
        break missingId;
      }

      return new WidgetCourseVideoTopLayoutBinding((ConstraintLayout) rootView, widgetCoverView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
