/*
 * Binds the auth index ad dialog layout, whose root is a ConstraintLayout, to two ImageViews and a
 * TextView held in public final fields. inflate builds the tree without attaching it, adds it to
 * the parent only when attachToParent is true, and passes the root to bind. bind resolves
 * image_auth_ad_bg, image_close_dialog and tv_auth_index_text in that order. If one is absent, it
 * throws a NullPointerException naming it rather than returning a partial binding.
 */
package com.pelmevo.common.databinding;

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

import com.pelmevo.common.R;

public final class DialogAuthIndexAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAuthAdBg;

  @NonNull
  public final ImageView imageCloseDialog;

  @NonNull
  public final TextView tvAuthIndexText;

  private DialogAuthIndexAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAuthAdBg, @NonNull ImageView imageCloseDialog,
      @NonNull TextView tvAuthIndexText) {
    this.rootView = rootView;
    this.imageAuthAdBg = imageAuthAdBg;
    this.imageCloseDialog = imageCloseDialog;
    this.tvAuthIndexText = tvAuthIndexText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthIndexAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthIndexAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent set with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_auth_index_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthIndexAdLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the failure message names the view that was missing.
    int id;
    // A null from any lookup breaks to the error path, so the constructor runs only when all three
    // views exist. If only tv_auth_index_text is absent, the first two lookups succeed and the
    // error names tv_auth_index_text.
    missingId: {
      id = R.id.image_auth_ad_bg;
      ImageView imageAuthAdBg = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthAdBg == null) {
        break missingId;
      }

      id = R.id.image_close_dialog;
      ImageView imageCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_auth_index_text;
      TextView tvAuthIndexText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthIndexText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type raises ClassCastException.
      return new DialogAuthIndexAdLayoutBinding((ConstraintLayout) rootView, imageAuthAdBg,
          imageCloseDialog, tvAuthIndexText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
