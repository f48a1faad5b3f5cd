/*
 * Binds the activity_welcome layout: a ConstraintLayout root with a nested bottom-slogan
 * ConstraintLayout, two ImageViews, a LinearLayout, two TextViews and a VideoAdPlayerView, each a
 * public final field. Either inflate overload builds the view tree and hands it to bind, which
 * resolves the seven children by id in a fixed order and constructs the binding only when all
 * seven are found. The first missing child ends the search with a NullPointerException carrying
 * its resource name, so callers never receive a half-filled binding.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.video.widget.VideoAdPlayerView;
import com.pelmevo.zgjkj.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * The outer root; clBottomSlogan is a separate ConstraintLayout inside it, and only this outer
   * one is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSlogan;

  @NonNull
  public final ImageView imageAdCover;

  @NonNull
  public final ImageView imageSlogan;

  @NonNull
  public final LinearLayout llClickToDetails;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final VideoAdPlayerView videoPlayerView;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSlogan, @NonNull ImageView imageAdCover,
      @NonNull ImageView imageSlogan, @NonNull LinearLayout llClickToDetails,
      @NonNull TextView tvCopyRight, @NonNull TextView tvSkip,
      @NonNull VideoAdPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.clBottomSlogan = clBottomSlogan;
    this.imageAdCover = imageAdCover;
    this.imageSlogan = imageSlogan;
    this.llClickToDetails = llClickToDetails;
    this.tvCopyRight = tvCopyRight;
    this.tvSkip = tvSkip;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than parent, which
    // bind relies on. Attaching, when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the failed view. For
      // example, if only video_player_view is missing, the six earlier lookups succeed and its id
      // is the one reported.
      id = R.id.cl_bottom_slogan;
      ConstraintLayout clBottomSlogan = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSlogan == null) {
        break missingId;
      }

      id = R.id.image_ad_cover;
      ImageView imageAdCover = ViewBindings.findChildViewById(rootView, id);
      if (imageAdCover == null) {
        break missingId;
      }

      id = R.id.image_slogan;
      ImageView imageSlogan = ViewBindings.findChildViewById(rootView, id);
      if (imageSlogan == null) {
        break missingId;
      }

      id = R.id.ll_click_to_details;
      LinearLayout llClickToDetails = ViewBindings.findChildViewById(rootView, id);
      if (llClickToDetails == null) {
        break missingId;
      }

      id = R.id.tv_copy_right;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoAdPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // imageAdCover and imageSlogan share a type, and so do tvCopyRight and tvSkip. The argument
      // order here must therefore follow the constructor's, since a swap would compile silently.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, clBottomSlogan, imageAdCover,
          imageSlogan, llClickToDetails, tvCopyRight, tvSkip, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
