/*
 * Gives typed access to the six child views of the live-stream item layout under a
 * ConstraintLayout root: a cover image, a second ImageView, a status container, a Lottie animation
 * and two TextViews. The inflate overloads create the view tree and pass it to bind, which callers
 * can also call on a view that is already inflated. bind resolves every child by ID in a fixed
 * order and throws a NullPointerException with the resource name of the first one it cannot find,
 * so a constructed binding always has all six views.
 */
package com.pelmevo.zhiku.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

public final class ItemMeetingLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageLiveCover;

  @NonNull
  public final ImageView imageSoonLive;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTitle;

  private ItemMeetingLiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageLiveCover, @NonNull ImageView imageSoonLive,
      @NonNull LinearLayout llLiveStatus, @NonNull LottieAnimationView lottieLiving,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.imageLiveCover = imageLiveCover;
    this.imageSoonLive = imageSoonLive;
    this.llLiveStatus = llLiveStatus;
    this.lottieLiving = lottieLiving;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind relies on; attaching happens in the step below.
    View root = inflater.inflate(R.layout.item_meeting_live_layout, parent, false);
    // With attachToParent true, parent must be non-null despite the Nullable annotation, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingLiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break from this block leaves id
    // pointing at the view that was missing.
    missingId: {
      id = R.id.image_live_cover;
      SimpleDraweeView imageLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (imageLiveCover == null) {
        break missingId;
      }

      id = R.id.image_soon_live;
      ImageView imageSoonLive = ViewBindings.findChildViewById(rootView, id);
      if (imageSoonLive == null) {
        break missingId;
      }

      id = R.id.ll_live_status;
      LinearLayout llLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStatus == null) {
        break missingId;
      }

      // Lookups run in this fixed order; if several views are missing, for example both the Lottie
      // view and the title, only the Lottie view's ID is reported.
      id = R.id.lottie_living;
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ItemMeetingLiveLayoutBinding((ConstraintLayout) rootView, imageLiveCover,
          imageSoonLive, llLiveStatus, lottieLiving, tvLiveStatus, tvLiveTitle);
    }
    // Builds the error text from the resource name of the missing ID rather than its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
