/*
 * Binds the views of the widget_center_start_layout resource to typed fields. inflate turns the
 * layout into a view tree and hands its root to bind. bind finds four required children by ID and
 * wraps them, with the root, in a holder whose fields never change. Both inflate overloads end in
 * bind, so a missing child or a root that is not a ConstraintLayout fails when the binding is
 * created, not on later field access.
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

import com.pelmevo.zhiku.R;

public final class WidgetCenterStartLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenterPlay;

  @NonNull
  public final ImageView imageCenterPlay;

  @NonNull
  public final TextView tvCenterPlay;

  @NonNull
  public final View viewCenter;

  private WidgetCenterStartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenterPlay, @NonNull ImageView imageCenterPlay,
      @NonNull TextView tvCenterPlay, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.clCenterPlay = clCenterPlay;
    this.imageCenterPlay = imageCenterPlay;
    this.tvCenterPlay = tvCenterPlay;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCenterStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCenterStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root. When attaching is asked for, the addView below does it before binding.
    View root = inflater.inflate(R.layout.widget_center_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCenterStartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break lands at the throw holding the
    // ID that failed. For example, with cl_center_play present but image_center_play absent, id
    // holds R.id.image_center_play and the message names that ID.
    missingId: {
      id = R.id.cl_center_play;
      ConstraintLayout clCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (clCenterPlay == null) {
        break missingId;
      }

      id = R.id.image_center_play;
      ImageView imageCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageCenterPlay == null) {
        break missingId;
      }

      id = R.id.tv_center_play;
      TextView tvCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterPlay == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new WidgetCenterStartLayoutBinding((ConstraintLayout) rootView, clCenterPlay,
          imageCenterPlay, tvCenterPlay, viewCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
