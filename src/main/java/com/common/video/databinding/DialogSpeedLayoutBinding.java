/*
 * Binds the speed dialog layout, whose ConstraintLayout root holds a SpeedView, to typed fields.
 * bind casts the root first, then looks up the SpeedView by id and throws naming its id if it is
 * absent.
 */
package com.common.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.video.R;
import com.common.video.view.speed.SpeedView;

public final class DialogSpeedLayoutBinding implements ViewBinding {
  /**
   * rootView_ backs getRoot while the public rootView field exposes the same object; bind passes
   * one layout to both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SpeedView viewSpeed;

  private DialogSpeedLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull SpeedView viewSpeed) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.viewSpeed = viewSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when view_speed exists; the root is taken directly because findChildViewById only searches
      // below it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.view_speed;
      SpeedView viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      return new DialogSpeedLayoutBinding(rootLayout, rootLayout, viewSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
