/*
 * Binds the item_team_learn layout, exposing its image, number, progress and three title views
 * plus the root as typed final fields. inflate creates the tree from the layout and passes it to
 * bind, which looks up each child under the root, stops at the first absent one with a
 * NullPointerException naming its id, and otherwise builds the holder. getRoot and the root field
 * refer to the same ConstraintLayout.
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

import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.TeamRoundImageView;

public final class ItemTeamLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's TeamRoundImageView, so the view under id image must be of that class;
   * another class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TeamRoundImageView image;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private ItemTeamLearnBinding(@NonNull ConstraintLayout rootView, @NonNull TeamRoundImageView image,
      @NonNull TextView number, @NonNull TextView progress, @NonNull ConstraintLayout root,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.image = image;
    this.number = number;
    this.progress = progress;
    this.root = root;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params; the
    // addView below then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamLearnBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      TeamRoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Cast only after image, number and progress are found, so those missing ids are reported
      // ahead of a wrong root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new ItemTeamLearnBinding((ConstraintLayout) rootView, image, number, progress, root,
          title, title1, title2);
    }
    // Order is image, number, progress, title, title1, title2; with title1 and title2 both
    // missing, the message names title1 only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
