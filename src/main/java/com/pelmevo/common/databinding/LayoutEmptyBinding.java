/*
 * Binds the layout_empty tree, a LinearLayout root holding an ImageView and three TextViews, to
 * typed fields. bind checks image_default, tv_empty, tv_empty_action and tv_find_user in that
 * order and throws naming the first one missing. llEmpty is not looked up: it is the root itself,
 * so llEmpty and getRoot() are the same view.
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

public final class LayoutEmptyBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvFindUser;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDefault,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvEmpty, @NonNull TextView tvEmptyAction,
      @NonNull TextView tvFindUser) {
    this.rootView = rootView;
    this.imageDefault = imageDefault;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
    this.tvEmptyAction = tvEmptyAction;
    this.tvFindUser = tvFindUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added by hand when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.image_default;
      ImageView imageDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageDefault == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step can never take the missing-id path. A
      // root that is not a LinearLayout throws ClassCastException instead.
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

      id = R.id.tv_find_user;
      TextView tvFindUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFindUser == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, imageDefault, llEmpty, tvEmpty,
          tvEmptyAction, tvFindUser);
    }
    // For example, if tv_empty_action is absent, id still holds R.id.tv_empty_action. The message
    // then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
