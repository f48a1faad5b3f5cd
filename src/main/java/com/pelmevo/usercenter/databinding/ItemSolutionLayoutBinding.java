/*
 * Binds an item_solution_layout row: a Fresco cover image plus description and title text under a
 * ConstraintLayout root. inflate produces the tree and bind checks it. bind fetches the cover, the
 * description and the title in that order and builds the binding only if all three are found.
 * Otherwise it throws an exception that names the first missing id.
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

public final class ItemSolutionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a SimpleDraweeView in the layout; the typed lookup in bind casts to this class.
   */
  @NonNull
  public final SimpleDraweeView imageSolutionCover;

  @NonNull
  public final TextView tvSolutionDesc;

  @NonNull
  public final TextView tvSolutionTitle;

  private ItemSolutionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageSolutionCover, @NonNull TextView tvSolutionDesc,
      @NonNull TextView tvSolutionTitle) {
    this.rootView = rootView;
    this.imageSolutionCover = imageSolutionCover;
    this.tvSolutionDesc = tvSolutionDesc;
    this.tvSolutionTitle = tvSolutionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSolutionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolutionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes layout params only; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_solution_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolutionLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Cover first, so a layout missing every child reports image_solution_cover.
      id = R.id.image_solution_cover;
      SimpleDraweeView imageSolutionCover = ViewBindings.findChildViewById(rootView, id);
      if (imageSolutionCover == null) {
        break missingId;
      }

      id = R.id.tv_solution_desc;
      TextView tvSolutionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionDesc == null) {
        break missingId;
      }

      id = R.id.tv_solution_title;
      TextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemSolutionLayoutBinding((ConstraintLayout) rootView, imageSolutionCover,
          tvSolutionDesc, tvSolutionTitle);
    }
    // The numeric id left by the break is resolved to its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
