/*
 * Binds the layout_error tree, a RelativeLayout root with one required ImageView, to typed fields.
 * bind looks up image_placeholder and otherwise throws naming it. llError is the root itself, so
 * llError and getRoot() return one view.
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

import com.pelmevo.common.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final RelativeLayout llError;

  private LayoutErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePlaceholder, @NonNull RelativeLayout llError) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.llError = llError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView does, and a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. A non-RelativeLayout root throws ClassCastException
      // here.
      RelativeLayout llError = (RelativeLayout) rootView;

      return new LayoutErrorBinding((RelativeLayout) rootView, imagePlaceholder, llError);
    }
    // image_placeholder is the only lookup, so this message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
