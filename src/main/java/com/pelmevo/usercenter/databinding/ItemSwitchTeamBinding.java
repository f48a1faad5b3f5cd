/*
 * Gives typed access to the views of the item_switch_team layout. inflate builds the tree from the
 * layout resource and passes its root to bind. bind finds the line and name children by id and
 * fails with a NullPointerException naming the first one absent. The public root field and the
 * private rootView that getRoot returns end up as the same ConstraintLayout object.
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

public final class ItemSwitchTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout root;

  private ItemSwitchTeamBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView name, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.line = line;
    this.name = name;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so nothing supplies layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true the view is added
    // by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_switch_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is not searched for as a child but cast directly, which is why it can never be
      // reported missing and why root and rootView refer to one object.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemSwitchTeamBinding((ConstraintLayout) rootView, line, name, root);
    }
    // Reached only through a break, with id naming the lookup that returned null; for example, if
    // both line and name are absent, line is checked first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
