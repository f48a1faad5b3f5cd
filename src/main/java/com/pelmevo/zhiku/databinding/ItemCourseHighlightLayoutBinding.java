/*
 * Binds the course highlight item: seven views found beneath a ConstraintLayout root and kept as
 * public final fields. inflate creates the layout and passes its root to bind. bind looks the
 * views up one at a time and either builds the holder or throws a NullPointerException naming the
 * first id it could not find. Callers read the fields directly, and getRoot returns the view to
 * place in a list or container.
 */
package com.pelmevo.zhiku.databinding;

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

import com.pelmevo.zhiku.R;

public final class ItemCourseHighlightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView highlightCamera;

  /**
   * A nested ConstraintLayout, distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout highlightContainer;

  /**
   * Divider and dot are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View highlightDivider;

  @NonNull
  public final View highlightDot;

  @NonNull
  public final TextView highlightInfo;

  @NonNull
  public final TextView highlightLesson;

  @NonNull
  public final TextView highlightTitle;

  private ItemCourseHighlightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView highlightCamera, @NonNull ConstraintLayout highlightContainer,
      @NonNull View highlightDivider, @NonNull View highlightDot, @NonNull TextView highlightInfo,
      @NonNull TextView highlightLesson, @NonNull TextView highlightTitle) {
    this.rootView = rootView;
    this.highlightCamera = highlightCamera;
    this.highlightContainer = highlightContainer;
    this.highlightDivider = highlightDivider;
    this.highlightDot = highlightDot;
    this.highlightInfo = highlightInfo;
    this.highlightLesson = highlightLesson;
    this.highlightTitle = highlightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the parent's layout params and leaves
    // attaching to the addView below; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_course_highlight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHighlightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first miss. For example, if highlight_dot
    // and highlight_title are both absent, id holds highlight_dot when the break happens, so only
    // that name appears in the message.
    missingId: {
      id = R.id.highlight_camera;
      // findChildViewById searches below rootView, so the root's own id is never matched here.
      ImageView highlightCamera = ViewBindings.findChildViewById(rootView, id);
      if (highlightCamera == null) {
        break missingId;
      }

      id = R.id.highlight_container;
      ConstraintLayout highlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightContainer == null) {
        break missingId;
      }

      id = R.id.highlight_divider;
      View highlightDivider = ViewBindings.findChildViewById(rootView, id);
      if (highlightDivider == null) {
        break missingId;
      }

      id = R.id.highlight_dot;
      View highlightDot = ViewBindings.findChildViewById(rootView, id);
      if (highlightDot == null) {
        break missingId;
      }

      id = R.id.highlight_info;
      TextView highlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (highlightInfo == null) {
        break missingId;
      }

      id = R.id.highlight_lesson;
      TextView highlightLesson = ViewBindings.findChildViewById(rootView, id);
      if (highlightLesson == null) {
        break missingId;
      }

      id = R.id.highlight_title;
      TextView highlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ItemCourseHighlightLayoutBinding((ConstraintLayout) rootView, highlightCamera,
          highlightContainer, highlightDivider, highlightDot, highlightInfo, highlightLesson,
          highlightTitle);
    }
    // The name comes from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
