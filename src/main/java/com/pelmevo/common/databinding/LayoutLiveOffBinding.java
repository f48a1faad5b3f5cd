/*
 * Binds the layout_live_off tree, a LinearLayout root with one ImageView and two TextViews, to
 * typed fields. bind looks up image_default, tv_empty and tv_empty_action in order and throws
 * naming the first one missing. llEmpty is the root itself, so it and getRoot() are the same view.
 */
package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

public final class LayoutLiveOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyAction;

  private LayoutLiveOffBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDefault,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvEmpty, @NonNull TextView tvEmptyAction) {
    this.rootView = rootView;
    this.imageDefault = imageDefault;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
    this.tvEmptyAction = tvEmptyAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not the parent, is returned. The root is attached afterwards
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveOffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_default;
      ImageView imageDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageDefault == null) {
        break missingId;
      }

      // No lookup and no change to id. A root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-id error.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_action;
      TextView tvEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAction == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new LayoutLiveOffBinding((LinearLayout) rootView, imageDefault, llEmpty, tvEmpty,
          tvEmptyAction);
    }
    // id holds the last id looked up, for example R.id.tv_empty when that view is absent, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
