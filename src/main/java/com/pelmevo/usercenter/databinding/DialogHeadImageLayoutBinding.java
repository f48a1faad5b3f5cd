/*
 * Holds typed references to the head image dialog's root ConstraintLayout, its three TextView
 * entries and a divider view. inflate creates the tree unattached and passes it to bind. bind
 * finds each child by id under the root and either builds the holder or throws
 * NullPointerException naming the first id it could not find.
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

public final class DialogHeadImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectAlbum;

  @NonNull
  public final TextView tvSelectDefault;

  /**
   * Typed as plain View, so the layout may use any view class for view_line, while the other three
   * ids must be TextViews.
   */
  @NonNull
  public final View viewLine;

  private DialogHeadImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSelectAlbum, @NonNull TextView tvSelectDefault,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelectAlbum = tvSelectAlbum;
    this.tvSelectDefault = tvSelectDefault;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached and attachment is done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_head_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadImageLayoutBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_album;
      TextView tvSelectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAlbum == null) {
        break missingId;
      }

      id = R.id.tv_select_default;
      TextView tvSelectDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDefault == null) {
        break missingId;
      }

      // Checked last, so a layout missing only view_line still fails with that id named, after the
      // three text entries are found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the dialog layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new DialogHeadImageLayoutBinding((ConstraintLayout) rootView, tvCancel, tvSelectAlbum,
          tvSelectDefault, viewLine);
    }
    // id still holds the failed lookup, so the message shows its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
