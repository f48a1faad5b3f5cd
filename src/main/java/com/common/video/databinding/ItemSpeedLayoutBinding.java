/*
 * Binds one speed item layout, a ConstraintLayout root holding a SpeedItemView, to typed fields.
 * bind finds the item view by id first and only then casts the root, throwing with the item_view
 * id's name when the child is absent.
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
import com.common.video.view.speed.SpeedItemView;

public final class ItemSpeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpeedItemView itemView;

  /**
   * Holds the same ConstraintLayout as the private rootView, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final ConstraintLayout itemViewRoot;

  private ItemSpeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeedItemView itemView, @NonNull ConstraintLayout itemViewRoot) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.itemViewRoot = itemViewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_view;
      SpeedItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing item_view is reported before a wrong root type would
      // throw ClassCastException; the root is not searched by id, since findChildViewById looks
      // only below it.
      ConstraintLayout itemViewRoot = (ConstraintLayout) rootView;

      return new ItemSpeedLayoutBinding(itemViewRoot, itemView, itemViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
