/*
 * Binds the five required children of dialog_user_desc_layout to final fields. inflate builds the
 * tree, bind looks the children up by id, and the private constructor stores them. If any lookup
 * returns null, bind throws a NullPointerException naming that id instead of returning a partly
 * filled holder.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class DialogUserDescLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the androidx CardView, so the view with id card_view_content must be that class or a
   * subclass.
   */
  @NonNull
  public final CardView cardViewContent;

  @NonNull
  public final ConstraintLayout clDescContent;

  @NonNull
  public final ImageView imageCloseDialog;

  @NonNull
  public final TextView tvUserAuthName;

  @NonNull
  public final TextView tvUserDesc;

  private DialogUserDescLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewContent, @NonNull ConstraintLayout clDescContent,
      @NonNull ImageView imageCloseDialog, @NonNull TextView tvUserAuthName,
      @NonNull TextView tvUserDesc) {
    this.rootView = rootView;
    this.cardViewContent = cardViewContent;
    this.clDescContent = clDescContent;
    this.imageCloseDialog = imageCloseDialog;
    this.tvUserAuthName = tvUserAuthName;
    this.tvUserDesc = tvUserDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attaching is left to addView so that bind still receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_user_desc_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDescLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to the
    // missing view. For example, if the first two views are found, a miss on the third leaves
    // R.id.image_close_dialog.
    missingId: {
      id = R.id.card_view_content;
      CardView cardViewContent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContent == null) {
        break missingId;
      }

      id = R.id.cl_desc_content;
      ConstraintLayout clDescContent = ViewBindings.findChildViewById(rootView, id);
      if (clDescContent == null) {
        break missingId;
      }

      id = R.id.image_close_dialog;
      ImageView imageCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_user_auth_name;
      TextView tvUserAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAuthName == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogUserDescLayoutBinding((ConstraintLayout) rootView, cardViewContent,
          clDescContent, imageCloseDialog, tvUserAuthName, tvUserDesc);
    }
    // Reports the resource name of the first missing id only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
