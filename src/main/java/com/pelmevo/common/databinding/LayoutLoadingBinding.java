/*
 * Binds the layout_loading tree, a RelativeLayout root holding an ImageView and a LoadingView, to
 * typed fields. bind requires both, looking up image_placeholder before load_view. It throws with
 * the name of the first one absent.
 */
package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.cmnpop.widget.LoadingView;
import com.pelmevo.common.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final LoadingView loadView;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePlaceholder, @NonNull LoadingView loadView) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.loadView = loadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.load_view;
      // The lookup result is typed by this assignment. A view with this id that is not a
      // LoadingView throws ClassCastException.
      LoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-RelativeLayout root throws
      // ClassCastException here.
      return new LayoutLoadingBinding((RelativeLayout) rootView, imagePlaceholder, loadView);
    }
    // If image_placeholder is missing, load_view is never searched, so the message names only the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
