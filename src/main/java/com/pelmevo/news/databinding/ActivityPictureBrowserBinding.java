/*
 * Binds the picture browser layout, a ConstraintLayout root holding a paging view and two text
 * views. The inflate overloads build the layout and hand the root to bind, which looks up all
 * three children in order and throws naming the first missing id, so a returned binding never has
 * a null field.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.cmnpop.widget.HackyViewPager;
import com.pelmevo.news.R;

public final class ActivityPictureBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from picture_view_pager; the paging adapter is supplied by the caller.
   */
  @NonNull
  public final HackyViewPager pictureViewPager;

  @NonNull
  public final TextView tvPictureIndicator;

  @NonNull
  public final TextView tvPictureSave;

  private ActivityPictureBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull HackyViewPager pictureViewPager, @NonNull TextView tvPictureIndicator,
      @NonNull TextView tvPictureSave) {
    this.rootView = rootView;
    this.pictureViewPager = pictureViewPager;
    this.tvPictureIndicator = tvPictureIndicator;
    this.tvPictureSave = tvPictureSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment waits for the flag below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_picture_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBrowserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // A failed lookup breaks out of this block with id left at the missing view's id.
    missingId: {
      id = R.id.picture_view_pager;
      HackyViewPager pictureViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pictureViewPager == null) {
        break missingId;
      }

      id = R.id.tv_picture_indicator;
      TextView tvPictureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureIndicator == null) {
        break missingId;
      }

      id = R.id.tv_picture_save;
      TextView tvPictureSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPictureBrowserBinding((ConstraintLayout) rootView, pictureViewPager,
          tvPictureIndicator, tvPictureSave);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
