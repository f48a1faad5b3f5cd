/*
 * Gives typed access to the title, host, cast, duration and extends text views and the line view
 * of the item_conf_agenda_lv1 layout. Creation always passes through bind, which looks the six
 * children up in a fixed order and stops at the first one absent, so a built binding holds no null
 * view. The root must be a ConstraintLayout, which getRoot returns.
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

public final class ItemConfAgendaLv1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agendaCast;

  @NonNull
  public final TextView agendaDuration;

  @NonNull
  public final TextView agendaExtends;

  @NonNull
  public final TextView agendaHost;

  @NonNull
  public final View agendaLine;

  @NonNull
  public final TextView agendaTitle;

  private ItemConfAgendaLv1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView agendaCast,
      @NonNull TextView agendaDuration, @NonNull TextView agendaExtends,
      @NonNull TextView agendaHost, @NonNull View agendaLine, @NonNull TextView agendaTitle) {
    this.rootView = rootView;
    this.agendaCast = agendaCast;
    this.agendaDuration = agendaDuration;
    this.agendaExtends = agendaExtends;
    this.agendaHost = agendaHost;
    this.agendaLine = agendaLine;
    this.agendaTitle = agendaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfAgendaLv1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent; layout_* attributes on the root are then
    // not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfAgendaLv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by hand next, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_conf_agenda_lv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfAgendaLv1Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in the order below; if several views are absent, only the first one found
      // missing is reported. Example: with agenda_host and agenda_title both absent, id holds
      // R.id.agenda_host when the block is left.
      id = R.id.agenda_cast;
      TextView agendaCast = ViewBindings.findChildViewById(rootView, id);
      if (agendaCast == null) {
        break missingId;
      }

      id = R.id.agenda_duration;
      TextView agendaDuration = ViewBindings.findChildViewById(rootView, id);
      if (agendaDuration == null) {
        break missingId;
      }

      id = R.id.agenda_extends;
      TextView agendaExtends = ViewBindings.findChildViewById(rootView, id);
      if (agendaExtends == null) {
        break missingId;
      }

      id = R.id.agenda_host;
      TextView agendaHost = ViewBindings.findChildViewById(rootView, id);
      if (agendaHost == null) {
        break missingId;
      }

      id = R.id.agenda_line;
      View agendaLine = ViewBindings.findChildViewById(rootView, id);
      if (agendaLine == null) {
        break missingId;
      }

      id = R.id.agenda_title;
      TextView agendaTitle = ViewBindings.findChildViewById(rootView, id);
      if (agendaTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemConfAgendaLv1Binding((ConstraintLayout) rootView, agendaCast, agendaDuration,
          agendaExtends, agendaHost, agendaLine, agendaTitle);
    }
    // The name is resolved only on this failure path, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
