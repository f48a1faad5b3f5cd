/*
 * Holds typed references to the activity_image_preview layout's views: a SimpleDraweeView for the
 * image, the top bar and a TextView. The inflate overloads inflate the layout detached and pass
 * its root to bind. bind resolves the three ids in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imagePreview;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvSetImage;

  private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imagePreview, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvSetImage) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.topBar = topBar;
    this.tvSetImage = tvSetImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the view unattached, so the caller is
    // responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found
    int id;
    // Lookups run image, then top bar, then text. If both the image and the text are missing, the
    // error names image_preview.
    missingId: {
      id = R.id.image_preview;
      SimpleDraweeView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_set_image;
      TextView tvSetImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSetImage == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, imagePreview, topBar,
          tvSetImage);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
