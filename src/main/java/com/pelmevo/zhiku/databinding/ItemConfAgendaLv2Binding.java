/*
 * Gives typed access to the child title, host, cast, duration and detail text views of the
 * item_conf_agenda_lv2 layout, plus two plain views, a line and agenda_child_view. inflate
 * produces the view tree, and bind resolves the seven children in a fixed order, either returning
 * a fully populated binding or throwing on the first absent id. getRoot returns the
 * ConstraintLayout root that the other views were found under.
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

public final class ItemConfAgendaLv2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agendaChildCast;

  @NonNull
  public final TextView agendaChildDetail;

  @NonNull
  public final TextView agendaChildDuration;

  @NonNull
  public final TextView agendaChildHost;

  @NonNull
  public final View agendaChildLine;

  @NonNull
  public final TextView agendaChildTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View agendaChildView;

  private ItemConfAgendaLv2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agendaChildCast, @NonNull TextView agendaChildDetail,
      @NonNull TextView agendaChildDuration, @NonNull TextView agendaChildHost,
      @NonNull View agendaChildLine, @NonNull TextView agendaChildTitle,
      @NonNull View agendaChildView) {
    this.rootView = rootView;
    this.agendaChildCast = agendaChildCast;
    this.agendaChildDetail = agendaChildDetail;
    this.agendaChildDuration = agendaChildDuration;
    this.agendaChildHost = agendaChildHost;
    this.agendaChildLine = agendaChildLine;
    this.agendaChildTitle = agendaChildTitle;
    this.agendaChildView = agendaChildView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfAgendaLv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; with no container the root's
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfAgendaLv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here since attach is false; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conf_agenda_lv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfAgendaLv2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Order matters only for the error: with agenda_child_detail and agenda_child_view both
      // missing, the exception names agenda_child_detail, because it is checked second and the
      // seventh check is never reached.
      id = R.id.agenda_child_cast;
      TextView agendaChildCast = ViewBindings.findChildViewById(rootView, id);
      if (agendaChildCast == null) {
        break missingId;
      }

      id = R.id.agenda_child_detail;
      TextView agendaChildDetail = ViewBindings.findChildViewById(rootView, id);
      if (agendaChildDetail == null) {
        break missingId;
      }

      id = R.id.agenda_child_duration;
      TextView agendaChildDuration = ViewBindings.findChildViewById(rootView, id);
      if (agendaChildDuration == null) {
        break missingId;
      }

      id = R.id.agenda_child_host;
      TextView agendaChildHost = ViewBindings.findChildViewById(rootView, id);
      if (agendaChildHost == null) {
        break missingId;
      }

      id = R.id.agenda_child_line;
      View agendaChildLine = ViewBindings.findChildViewById(rootView, id);
      if (agendaChildLine == null) {
        break missingId;
      }

      id = R.id.agenda_child_title;
      TextView agendaChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (agendaChildTitle == null) {
        break missingId;
      }

      id = R.id.agenda_child_view;
      View agendaChildView = ViewBindings.findChildViewById(rootView, id);
      if (agendaChildView == null) {
        break missingId;
      }

      // All seven children were found when this line runs; the root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ItemConfAgendaLv2Binding((ConstraintLayout) rootView, agendaChildCast,
          agendaChildDetail, agendaChildDuration, agendaChildHost, agendaChildLine,
          agendaChildTitle, agendaChildView);
    }
    // The message ends with the resource name of the failed id, such as the name of
    // R.id.agenda_child_line when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
