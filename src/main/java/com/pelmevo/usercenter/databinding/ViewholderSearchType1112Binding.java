/*
 * Holds the six child views of the viewholder_search_type_1112 layout under a ConstraintLayout
 * root: a cover image, three text views and two plain views. inflate builds the view tree and
 * delegates to bind. bind looks up each child by id in field order and returns a binding only when
 * all six are present. Otherwise it throws naming the first missing id, and any lookups after it
 * are skipped.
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

public final class ViewholderSearchType1112Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageSolutionCover;

  @NonNull
  public final TextView tvSolutionBody;

  @NonNull
  public final TextView tvSolutionPublishTime;

  @NonNull
  public final TextView tvSolutionTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineSplit;

  private ViewholderSearchType1112Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageSolutionCover, @NonNull TextView tvSolutionBody,
      @NonNull TextView tvSolutionPublishTime, @NonNull TextView tvSolutionTitle,
      @NonNull View viewLine, @NonNull View viewLineSplit) {
    this.rootView = rootView;
    this.imageSolutionCover = imageSolutionCover;
    this.tvSolutionBody = tvSolutionBody;
    this.tvSolutionPublishTime = tvSolutionPublishTime;
    this.tvSolutionTitle = tvSolutionTitle;
    this.viewLine = viewLine;
    this.viewLineSplit = viewLineSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1112Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1112Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params. The
    // optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_type_1112, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1112Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves the id of the missing view. If
    // tv_solution_title is absent, the first three lookups pass and the error names
    // tv_solution_title.
    missingId: {
      id = R.id.image_solution_cover;
      SimpleDraweeView imageSolutionCover = ViewBindings.findChildViewById(rootView, id);
      if (imageSolutionCover == null) {
        break missingId;
      }

      id = R.id.tv_solution_body;
      TextView tvSolutionBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionBody == null) {
        break missingId;
      }

      id = R.id.tv_solution_publish_time;
      TextView tvSolutionPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_solution_title;
      TextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so any widget class under view_line satisfies this lookup. The
      // same holds for view_line_split below.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_split;
      View viewLineSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSplit == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null. The root must be a ConstraintLayout
      // for the cast.
      return new ViewholderSearchType1112Binding((ConstraintLayout) rootView, imageSolutionCover,
          tvSolutionBody, tvSolutionPublishTime, tvSolutionTitle, viewLine, viewLineSplit);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
