/*
 * Binds the fragment_image_detail layout, exposing its PhotoView and loading container as fields.
 * inflate creates the root and passes it to bind. bind resolves both children by id before the
 * private constructor runs, and throws naming the first absent id if either is missing.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.cmnpop.photoview.PhotoView;
import com.pelmevo.news.R;

public final class FragmentImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imageDetail;

  @NonNull
  public final FrameLayout loadingView;

  private FragmentImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imageDetail, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.imageDetail = imageDetail;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the inflater returns this layout's own root for
    // bind. addView then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the loading view, so if both are absent the error names
      // image_detail.
      id = R.id.image_detail;
      PhotoView imageDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageDetail == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException.
      return new FragmentImageDetailBinding((ConstraintLayout) rootView, imageDetail, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
