/*
 * Wraps the view_speed_layout view tree: a ConstraintLayout root holding a RecyclerView and a
 * title TextView. inflate always inflates unattached, then adds the root to the parent itself when
 * asked. Both inflate paths end in bind, which looks up each required child by id and throws if
 * one is absent.
 */
package com.common.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.video.R;

public final class ViewSpeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewSpeed;

  @NonNull
  public final TextView tvTitle;

  private ViewSpeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewSpeed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listViewSpeed = listViewSpeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run list first, then title, and id is set before each one. The final cast assumes
    // the root is a ConstraintLayout and throws ClassCastException otherwise.
    missingId: {
      id = R.id.list_view_speed;
      RecyclerView listViewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (listViewSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSpeedLayoutBinding((ConstraintLayout) rootView, listViewSpeed, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
