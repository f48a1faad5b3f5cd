/*
 * Wraps item_invitation_sub_title_layout with view binding, exposing a MediumBoldTextView, a plain
 * View and the root ConstraintLayout. inflate builds the hierarchy and passes it to bind. bind
 * looks up the two children in order and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first id that is missing.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.MediumBoldTextView;
import com.pelmevo.usercenter.R;

public final class ItemInvitationSubTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView tvSubTitle;

  @NonNull
  public final View viewLine2;

  private ItemInvitationSubTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView tvSubTitle, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationSubTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationSubTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params. With attachToParent true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_invitation_sub_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationSubTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // tv_sub_title is checked before view_line_2, so if both are missing the error names
    // tv_sub_title.
    missingId: {
      id = R.id.tv_sub_title;
      MediumBoldTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      // Fetched as a plain View, so any view type with this id is accepted.
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, even after both children were found.
      return new ItemInvitationSubTitleLayoutBinding((ConstraintLayout) rootView, tvSubTitle,
          viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
