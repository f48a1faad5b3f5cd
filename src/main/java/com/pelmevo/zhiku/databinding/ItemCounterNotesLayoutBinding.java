/*
 * Gives typed access to the item_counter_notes_layout layout, whose required children are the
 * tv_counter_notes text view and a plain view with id view. inflate creates the tree, and bind
 * looks up both children before constructing the binding, so neither field is ever null.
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

import com.pelmevo.zhiku.R;

public final class ItemCounterNotesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCounterNotes;

  @NonNull
  public final View view;

  private ItemCounterNotesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCounterNotes, @NonNull View view) {
    this.rootView = rootView;
    this.tvCounterNotes = tvCounterNotes;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterNotesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the root are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterNotesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.item_counter_notes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterNotesLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_counter_notes;
      TextView tvCounterNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterNotes == null) {
        break missingId;
      }

      // Reached only when tv_counter_notes was found; if this lookup fails, id holds R.id.view and
      // the message names that resource.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCounterNotesLayoutBinding((ConstraintLayout) rootView, tvCounterNotes, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
