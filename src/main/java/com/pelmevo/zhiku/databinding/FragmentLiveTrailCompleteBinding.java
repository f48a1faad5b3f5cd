/*
 * Gives typed access to the five child views of the fragment_live_trail_complete layout, under a
 * ConstraintLayout root. inflate creates the layout and hands its root to bind. bind finds each
 * view by id and builds the object only if all five exist. The first missing view ends the search
 * with a NullPointerException naming it.
 */
package com.pelmevo.zhiku.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

public final class FragmentLiveTrailCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the image library's SimpleDraweeView, so the view under dialog_image must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView dialogImage;

  @NonNull
  public final ImageView dialogSaveImage;

  @NonNull
  public final ImageView dialogTrialBg;

  @NonNull
  public final ImageView dialogTrialClose;

  @NonNull
  public final TextView dialogTxt;

  private FragmentLiveTrailCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView dialogImage, @NonNull ImageView dialogSaveImage,
      @NonNull ImageView dialogTrialBg, @NonNull ImageView dialogTrialClose,
      @NonNull TextView dialogTxt) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.dialogSaveImage = dialogSaveImage;
    this.dialogTrialBg = dialogTrialBg;
    this.dialogTrialClose = dialogTrialClose;
    this.dialogTxt = dialogTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTrailCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTrailCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout's own root. attachToParent true then
    // adds it to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_live_trail_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTrailCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, leaving id on that view. If only dialog_txt is absent, the
    // four earlier views are found and the message names dialog_txt.
    missingId: {
      id = R.id.dialog_image;
      SimpleDraweeView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_save_image;
      ImageView dialogSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveImage == null) {
        break missingId;
      }

      id = R.id.dialog_trial_bg;
      ImageView dialogTrialBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTrialBg == null) {
        break missingId;
      }

      id = R.id.dialog_trial_close;
      ImageView dialogTrialClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogTrialClose == null) {
        break missingId;
      }

      id = R.id.dialog_txt;
      TextView dialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxt == null) {
        break missingId;
      }

      return new FragmentLiveTrailCompleteBinding((ConstraintLayout) rootView, dialogImage,
          dialogSaveImage, dialogTrialBg, dialogTrialClose, dialogTxt);
    }
    // The numeric id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
