/*
 * Binds R.layout.widget_view_course_title: after inflate produces the detached root, optionally
 * attached to a parent, bind resolves the LottieAnimationView, ImageView and TextView children in
 * that order. It returns a binding holding them and the ConstraintLayout root, or throws
 * NullPointerException naming the first missing id.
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
import com.pelmevo.zhiku.R;

public final class WidgetViewCourseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private WidgetViewCourseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates detached so that root is the layout root; attaching is done separately and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.widget_view_course_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewCourseTitleBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The animation is looked up first, so if both it and title are absent, the error names
      // R.id.animation.
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. bind only stores the animation view
      // and does not start it.
      return new WidgetViewCourseTitleBinding((ConstraintLayout) rootView, animation, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, such as an entry like id/title, makes the failure point to the layout
    // element that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
