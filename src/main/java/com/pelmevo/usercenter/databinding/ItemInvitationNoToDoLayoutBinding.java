/*
 * Wraps item_invitation_no_to_do_layout with view binding, exposing its root ConstraintLayout and
 * one TextView. inflate creates the hierarchy and then hands it to bind. bind checks that the text
 * view is present and casts the root. If the text view is missing, it throws a
 * NullPointerException naming that view's resource.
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

import com.pelmevo.usercenter.R;

public final class ItemInvitationNoToDoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmptyDefault;

  private ItemInvitationNoToDoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmptyDefault) {
    this.rootView = rootView;
    this.tvEmptyDefault = tvEmptyDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationNoToDoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationNoToDoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent only provides layout params. Attaching happens below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invitation_no_to_do_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationNoToDoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // The single lookup either returns the binding or breaks out with id set to tv_empty_default,
    // which the error path then turns into a resource name.
    missingId: {
      id = R.id.tv_empty_default;
      TextView tvEmptyDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDefault == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemInvitationNoToDoLayoutBinding((ConstraintLayout) rootView, tvEmptyDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
