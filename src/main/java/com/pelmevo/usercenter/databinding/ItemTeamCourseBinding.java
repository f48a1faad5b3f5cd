/*
 * Wraps the item_team_course layout so callers reach its four child views through typed final
 * fields instead of id lookups. Both inflate overloads build the view tree and hand it to bind,
 * which finds each child and constructs the holder; bind also works on a tree inflated elsewhere.
 * Each child field of a returned binding is non-null, and the root field is the same
 * ConstraintLayout that getRoot returns.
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

import com.pelmevo.common.common.widget.RoundImageView;
import com.pelmevo.usercenter.R;

public final class ItemTeamCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView teamCourseTag;

  @NonNull
  public final TextView teamCourseTitle;

  @NonNull
  public final RoundImageView teamImage;

  @NonNull
  public final TextView teamProgress;

  private ItemTeamCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull TextView teamCourseTag, @NonNull TextView teamCourseTitle,
      @NonNull RoundImageView teamImage, @NonNull TextView teamProgress) {
    this.rootView = rootView;
    this.root = root;
    this.teamCourseTag = teamCourseTag;
    this.teamCourseTitle = teamCourseTitle;
    this.teamImage = teamImage;
    this.teamProgress = teamProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params during
    // inflation while attachment stays with this method; attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_team_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamCourseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child can be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.team_course_tag;
      TextView teamCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (teamCourseTag == null) {
        break missingId;
      }

      id = R.id.team_course_title;
      TextView teamCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamCourseTitle == null) {
        break missingId;
      }

      id = R.id.team_image;
      RoundImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_progress;
      TextView teamProgress = ViewBindings.findChildViewById(rootView, id);
      if (teamProgress == null) {
        break missingId;
      }

      return new ItemTeamCourseBinding((ConstraintLayout) rootView, root, teamCourseTag,
          teamCourseTitle, teamImage, teamProgress);
    }
    // Lookups run in field order, so only the first absent child is named: with team_course_title
    // and team_image both gone, the message gives team_course_title in the package:id/name form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
