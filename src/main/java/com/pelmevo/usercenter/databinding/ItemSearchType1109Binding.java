/*
 * Wraps an item_search_type_1109 entry holding a cover image, a title, a summary, an info line and
 * a commercial label. Both inflate overloads create the tree and pass it to bind. bind fetches the
 * five children in a fixed order and constructs the binding only if all of them exist. Any absent
 * child stops the lookups and raises an exception that names it, so callers can read the public
 * fields without null checks.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public final class ItemSearchType1109Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commercial;

  /**
   * A Fresco SimpleDraweeView; the layout must declare that class under the cover id, or the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private ItemSearchType1109Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commercial, @NonNull SimpleDraweeView cover, @NonNull TextView info,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.commercial = commercial;
    this.cover = cover;
    this.info = info;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchType1109Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchType1109Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_search_type_1109, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchType1109Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups run commercial, cover, info, summary, title; the first one missing is reported,
      // even if later ones are also absent.
      id = R.id.commercial;
      TextView commercial = ViewBindings.findChildViewById(rootView, id);
      if (commercial == null) {
        break missingId;
      }

      id = R.id.cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ItemSearchType1109Binding((ConstraintLayout) rootView, commercial, cover, info,
          summary, title);
    }
    // Example: if only summary is missing, the first three lookups succeed, id holds R.id.summary
    // here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
