/*
 * Wraps a view inflated from item_agenda_detail_list_cast, keeping its ConstraintLayout root and
 * three TextViews as typed fields. inflate creates the view without attaching it, adds it to a
 * parent only on request, and passes it to bind. bind resolves the three IDs in order and either
 * builds the binding with all of them or throws a NullPointerException naming the first ID it
 * could not find.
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

public final class ItemAgendaDetailListCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCastName;

  @NonNull
  public final TextView itemCastTitle;

  @NonNull
  public final TextView itemDiscussionName;

  /**
   * Fields are final and set once here, so a binding refers to the same views for its whole
   * lifetime.
   */
  private ItemAgendaDetailListCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCastName, @NonNull TextView itemCastTitle,
      @NonNull TextView itemDiscussionName) {
    this.rootView = rootView;
    this.itemCastName = itemCastName;
    this.itemCastTitle = itemCastTitle;
    this.itemDiscussionName = itemDiscussionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaDetailListCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is consulted for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaDetailListCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agenda_detail_list_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaDetailListCastBinding bind(@NonNull View rootView) {
    int id;
    // item_discussion_name is checked last, so a layout that lacks it still goes through the two
    // earlier lookups before failing.
    missingId: {
      id = R.id.item_cast_name;
      TextView itemCastName = ViewBindings.findChildViewById(rootView, id);
      if (itemCastName == null) {
        break missingId;
      }

      id = R.id.item_cast_title;
      TextView itemCastTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCastTitle == null) {
        break missingId;
      }

      id = R.id.item_discussion_name;
      TextView itemDiscussionName = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscussionName == null) {
        break missingId;
      }

      return new ItemAgendaDetailListCastBinding((ConstraintLayout) rootView, itemCastName,
          itemCastTitle, itemDiscussionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
