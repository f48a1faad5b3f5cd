/*
 * Binds the item_team_manage_layout layout, giving callers its image and two text views as typed
 * final fields. inflate builds the tree and hands it to bind, which requires all three children to
 * exist before constructing the holder. Unlike a root field, the top ConstraintLayout is reachable
 * only through getRoot.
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

public final class ItemTeamManageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageManageType;

  @NonNull
  public final TextView tvDoAction;

  @NonNull
  public final TextView tvManageType;

  private ItemTeamManageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageManageType, @NonNull TextView tvDoAction,
      @NonNull TextView tvManageType) {
    this.rootView = rootView;
    this.imageManageType = imageManageType;
    this.tvDoAction = tvDoAction;
    this.tvManageType = tvManageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, with the parent used just for
    // layout params; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_team_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamManageLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_manage_type;
      ImageView imageManageType = ViewBindings.findChildViewById(rootView, id);
      if (imageManageType == null) {
        break missingId;
      }

      id = R.id.tv_do_action;
      TextView tvDoAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDoAction == null) {
        break missingId;
      }

      id = R.id.tv_manage_type;
      TextView tvManageType = ViewBindings.findChildViewById(rootView, id);
      if (tvManageType == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of another type then
      // throws ClassCastException instead of the missing-id error.
      return new ItemTeamManageLayoutBinding((ConstraintLayout) rootView, imageManageType,
          tvDoAction, tvManageType);
    }
    // Lookups go image_manage_type, tv_do_action, tv_manage_type; if the last two are missing,
    // only tv_do_action is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
