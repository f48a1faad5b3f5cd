/*
 * Inflates the agenda detail dialog layout and binds a close image, a RecyclerView, a title text
 * view and the root itself. bind looks up the three children in order. It takes agendaRoot
 * straight from the root view, so that field never fails a lookup and is the same object getRoot
 * returns. A missing child raises NullPointerException naming its resource.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

public final class FragmentAgendaDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agendaClose;

  @NonNull
  public final RecyclerView agendaRecyclerView;

  /**
   * The same object as rootView, exposed under its layout name so callers can address the root
   * through this field.
   */
  @NonNull
  public final ConstraintLayout agendaRoot;

  @NonNull
  public final TextView agendaTitle;

  private FragmentAgendaDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agendaClose, @NonNull RecyclerView agendaRecyclerView,
      @NonNull ConstraintLayout agendaRoot, @NonNull TextView agendaTitle) {
    this.rootView = rootView;
    this.agendaClose = agendaClose;
    this.agendaRecyclerView = agendaRecyclerView;
    this.agendaRoot = agendaRoot;
    this.agendaTitle = agendaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but adding to it happens only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_agenda_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaDetailDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Only three ids are tried, so the missing-view message can name agenda_close,
    // agenda_recyclerView or agenda_title but never the root.
    missingId: {
      id = R.id.agenda_close;
      ImageView agendaClose = ViewBindings.findChildViewById(rootView, id);
      if (agendaClose == null) {
        break missingId;
      }

      id = R.id.agenda_recyclerView;
      RecyclerView agendaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (agendaRecyclerView == null) {
        break missingId;
      }

      // The root is not searched for because the lookup helper scans below rootView. If the layout
      // root is not a ConstraintLayout, this cast throws ClassCastException before agenda_title is
      // even checked.
      ConstraintLayout agendaRoot = (ConstraintLayout) rootView;

      id = R.id.agenda_title;
      TextView agendaTitle = ViewBindings.findChildViewById(rootView, id);
      if (agendaTitle == null) {
        break missingId;
      }

      // This casts the same root object a second time for the private rootView field, so
      // agendaRoot and getRoot refer to one view.
      return new FragmentAgendaDetailDialogBinding((ConstraintLayout) rootView, agendaClose,
          agendaRecyclerView, agendaRoot, agendaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
