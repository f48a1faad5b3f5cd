/*
 * Binds the FM list item layout with view binding: inflate builds the view tree from the layout
 * resource and bind looks up the two child views by id. The constructor only stores references, so
 * every lookup and check happens in bind, which fails with a NullPointerException naming the first
 * missing id.
 */
package com.pelmevo.news.databinding;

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

import com.pelmevo.news.R;

public final class ItemFmListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFmListening;

  @NonNull
  public final TextView tvFmTitle;

  /**
   * Private so that instances only come from bind, which has already checked that both views
   * exist.
   */
  private ItemFmListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFmListening, @NonNull TextView tvFmTitle) {
    this.rootView = rootView;
    this.imageFmListening = imageFmListening;
    this.tvFmTitle = tvFmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFmListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned root is the layout itself, then adds it by
    // hand; a true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_fm_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmListItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the label is left early
    int id;
    missingId: {
      // Views are checked in a fixed order, so the error names the first missing one, here
      // image_fm_listening before tv_fm_title.
      id = R.id.image_fm_listening;
      ImageView imageFmListening = ViewBindings.findChildViewById(rootView, id);
      if (imageFmListening == null) {
        // Leaves the block with id still naming the view that was not found.
        break missingId;
      }

      id = R.id.tv_fm_title;
      TextView tvFmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemFmListItemLayoutBinding((ConstraintLayout) rootView, imageFmListening,
          tvFmTitle);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
