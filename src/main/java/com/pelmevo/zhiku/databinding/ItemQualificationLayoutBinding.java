/*
 * Gives typed access to the two children of the qualification item layout: a SimpleDraweeView
 * background and an action TextView under a ConstraintLayout root. The inflate overloads inflate
 * the layout and then call bind, which throws a NullPointerException naming the first missing
 * child ID, so an instance never holds a null view.
 */
package com.pelmevo.zhiku.databinding;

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
import com.pelmevo.zhiku.R;

public final class ItemQualificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageQualificationBg;

  @NonNull
  public final TextView tvQualificationAction;

  private ItemQualificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageQualificationBg, @NonNull TextView tvQualificationAction) {
    this.rootView = rootView;
    this.imageQualificationBg = imageQualificationBg;
    this.tvQualificationAction = tvQualificationAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself, not parent; attaching,
    // when asked, happens below.
    View root = inflater.inflate(R.layout.item_qualification_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves this block with id set to the missing view's ID, which the
    // error message then names.
    missingId: {
      id = R.id.image_qualification_bg;
      SimpleDraweeView imageQualificationBg = ViewBindings.findChildViewById(rootView, id);
      if (imageQualificationBg == null) {
        break missingId;
      }

      id = R.id.tv_qualification_action;
      TextView tvQualificationAction = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationAction == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemQualificationLayoutBinding((ConstraintLayout) rootView, imageQualificationBg,
          tvQualificationAction);
    }
    // If the background image is missing, the message names R.id.image_qualification_bg, because
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
