/*
 * Binds the item_agenda_detail_list layout, exposing its ConstraintLayout root, two TextViews and
 * a nested RecyclerView. Either inflate overload hands the new root to bind, which finds
 * opening_duration, opening_title and recyclerView in that order. bind returns a binding only when
 * all three exist; the first absent one produces a NullPointerException with its resource name.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

public final class ItemAgendaDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openingDuration;

  @NonNull
  public final TextView openingTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemAgendaDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView openingDuration, @NonNull TextView openingTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.openingDuration = openingDuration;
    this.openingTitle = openingTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the row gets layout params from the parent
    // without being added to it, the usual pattern for list rows. With attachToParent true, the
    // row is added at once.
    View root = inflater.inflate(R.layout.item_agenda_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaDetailListBinding bind(@NonNull View rootView) {
    int id;
    // If opening_title is missing, the block exits with id left at R.id.opening_title, and
    // recyclerView is never looked up.
    missingId: {
      id = R.id.opening_duration;
      TextView openingDuration = ViewBindings.findChildViewById(rootView, id);
      if (openingDuration == null) {
        break missingId;
      }

      id = R.id.opening_title;
      TextView openingTitle = ViewBindings.findChildViewById(rootView, id);
      if (openingTitle == null) {
        break missingId;
      }

      // Unlike the other IDs in this layout, this one is in camel case, and the field name follows
      // it unchanged.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemAgendaDetailListBinding((ConstraintLayout) rootView, openingDuration,
          openingTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
