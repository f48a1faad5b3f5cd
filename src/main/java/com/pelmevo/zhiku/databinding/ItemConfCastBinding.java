/*
 * Holds the name, titles and disclaimer text views of the item_conf_cast layout, with a
 * RoundImageView photo and two plain views under a ConstraintLayout root. inflate creates the
 * views and bind looks up the six children in order, throwing for the first one not present, so
 * every public field of a built binding is non-null.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.RoundImageView;
import com.pelmevo.zhiku.R;

public final class ItemConfCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView castDisclaimer;

  @NonNull
  public final View castLine;

  @NonNull
  public final TextView castName;

  /**
   * The lookup result is cast to RoundImageView on assignment, so a cast_photo of another view
   * class throws ClassCastException in bind.
   */
  @NonNull
  public final RoundImageView castPhoto;

  @NonNull
  public final TextView castTitles;

  @NonNull
  public final View castView;

  private ItemConfCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView castDisclaimer, @NonNull View castLine, @NonNull TextView castName,
      @NonNull RoundImageView castPhoto, @NonNull TextView castTitles, @NonNull View castView) {
    this.rootView = rootView;
    this.castDisclaimer = castDisclaimer;
    this.castLine = castLine;
    this.castName = castName;
    this.castPhoto = castPhoto;
    this.castTitles = castTitles;
    this.castView = castView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is withheld from the inflater and done below by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conf_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfCastBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Example: if cast_disclaimer is present but cast_line is absent, the block is left with id
      // equal to R.id.cast_line and the later lookups are skipped.
      id = R.id.cast_disclaimer;
      TextView castDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (castDisclaimer == null) {
        break missingId;
      }

      id = R.id.cast_line;
      View castLine = ViewBindings.findChildViewById(rootView, id);
      if (castLine == null) {
        break missingId;
      }

      id = R.id.cast_name;
      TextView castName = ViewBindings.findChildViewById(rootView, id);
      if (castName == null) {
        break missingId;
      }

      id = R.id.cast_photo;
      RoundImageView castPhoto = ViewBindings.findChildViewById(rootView, id);
      if (castPhoto == null) {
        break missingId;
      }

      id = R.id.cast_titles;
      TextView castTitles = ViewBindings.findChildViewById(rootView, id);
      if (castTitles == null) {
        break missingId;
      }

      id = R.id.cast_view;
      View castView = ViewBindings.findChildViewById(rootView, id);
      if (castView == null) {
        break missingId;
      }

      // Runs only once all six lookups returned a view; the root cast fails with
      // ClassCastException unless the root is a ConstraintLayout.
      return new ItemConfCastBinding((ConstraintLayout) rootView, castDisclaimer, castLine, castName,
          castPhoto, castTitles, castView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
