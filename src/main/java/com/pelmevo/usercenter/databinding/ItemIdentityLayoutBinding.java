/*
 * Wraps item_identity_layout with view binding. inflate builds the view hierarchy, and bind looks
 * up the three child views by id, checking that each one is present. bind casts the root to
 * ConstraintLayout, so the layout's root must be one, and getRoot returns that same view. Instead
 * of returning a partly filled object, bind stops at the first missing view and throws a
 * NullPointerException naming its resource.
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

import com.pelmevo.usercenter.R;

public final class ItemIdentityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIdentity;

  @NonNull
  public final ImageView imageIdentitySelected;

  @NonNull
  public final TextView tvIdentityName;

  private ItemIdentityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIdentity, @NonNull ImageView imageIdentitySelected,
      @NonNull TextView tvIdentityName) {
    this.rootView = rootView;
    this.imageIdentity = imageIdentity;
    this.imageIdentitySelected = imageIdentitySelected;
    this.tvIdentityName = tvIdentityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params; attaching happens below. A
    // true attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_identity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // On a missing view, the labelled break skips the return, so execution reaches the error path
    // with id still set to that view's id. For example, a layout lacking image_identity_selected
    // stops at the second lookup, and the message names that id.
    missingId: {
      id = R.id.image_identity;
      ImageView imageIdentity = ViewBindings.findChildViewById(rootView, id);
      if (imageIdentity == null) {
        break missingId;
      }

      id = R.id.image_identity_selected;
      ImageView imageIdentitySelected = ViewBindings.findChildViewById(rootView, id);
      if (imageIdentitySelected == null) {
        break missingId;
      }

      id = R.id.tv_identity_name;
      TextView tvIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new ItemIdentityLayoutBinding((ConstraintLayout) rootView, imageIdentity,
          imageIdentitySelected, tvIdentityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
