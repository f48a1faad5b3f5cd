/*
 * Exposes the Lottie animation view, the icon, the RoundImageView image and the title, status and
 * casts text views of the item_conf_live layout. inflate builds the tree, and bind checks the six
 * children in a fixed order, creating the binding only when all are present and otherwise throwing
 * with the first absent id. getRoot returns the ConstraintLayout root.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.common.common.widget.RoundImageView;
import com.pelmevo.zhiku.R;

public final class ItemConfLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the cast of findChildViewById's result, so a live_animation view that is not a
   * LottieAnimationView throws ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView liveAnimation;

  @NonNull
  public final TextView liveCasts;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final RoundImageView liveImg;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final TextView liveTitle;

  private ItemConfLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView liveAnimation, @NonNull TextView liveCasts,
      @NonNull ImageView liveIcon, @NonNull RoundImageView liveImg, @NonNull TextView liveStatus,
      @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.liveAnimation = liveAnimation;
    this.liveCasts = liveCasts;
    this.liveIcon = liveIcon;
    this.liveImg = liveImg;
    this.liveStatus = liveStatus;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied and the returned view
    // is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here; the addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_conf_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfLiveBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Checks run from live_animation to live_title; with live_icon and live_status both missing,
      // the exception names live_icon, since live_status is never checked.
      id = R.id.live_animation;
      LottieAnimationView liveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (liveAnimation == null) {
        break missingId;
      }

      id = R.id.live_casts;
      TextView liveCasts = ViewBindings.findChildViewById(rootView, id);
      if (liveCasts == null) {
        break missingId;
      }

      id = R.id.live_icon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.live_img;
      RoundImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.live_status;
      TextView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // Reached only after all six views were found; the root cast throws ClassCastException
      // unless the layout's root is a ConstraintLayout.
      return new ItemConfLiveBinding((ConstraintLayout) rootView, liveAnimation, liveCasts, liveIcon,
          liveImg, liveStatus, liveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
