/*
 * Binds the activity_read_book_test layout, exposing its ConstraintLayout root, a ProgressBar and
 * a FrameLayout with id web_frame. Either inflate overload passes the new tree to bind. bind
 * requires both ids and otherwise throws, naming the missing one by resource name.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

public final class ActivityReadBookTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout webFrame;

  private ActivityReadBookTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull FrameLayout webFrame) {
    this.rootView = rootView;
    this.progress = progress;
    this.webFrame = webFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBookTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBookTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout parameters; any attachment happens through addView
    // below.
    View root = inflater.inflate(R.layout.activity_read_book_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBookTestBinding bind(@NonNull View rootView) {
    int id;
    // progress is checked before web_frame, so if both are missing, the error names progress.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_frame;
      FrameLayout webFrame = ViewBindings.findChildViewById(rootView, id);
      if (webFrame == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a ConstraintLayout.
      return new ActivityReadBookTestBinding((ConstraintLayout) rootView, progress, webFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
