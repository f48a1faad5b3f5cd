/*
 * Binds an item_sub_project_layout row with action, name and time text, a divider view and a
 * ConstraintLayout root. inflate builds the tree and bind validates it, looking up the four
 * children in order. bind returns a binding only when all four are present, so the public fields
 * are never null. Lookups are relative to this root, so the same id names used in other layouts do
 * not clash.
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

import com.common.frame.widget.MediumBoldTextView;
import com.pelmevo.usercenter.R;

public final class ItemSubProjectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProjectAction;

  /**
   * Declared as MediumBoldTextView, so tv_project_name must use that class in the layout; a plain
   * TextView there throws ClassCastException in bind.
   */
  @NonNull
  public final MediumBoldTextView tvProjectName;

  @NonNull
  public final TextView tvProjectTime;

  /**
   * A plain View; any widget class with the view_line id passes bind.
   */
  @NonNull
  public final View viewLine;

  private ItemSubProjectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProjectAction, @NonNull MediumBoldTextView tvProjectName,
      @NonNull TextView tvProjectTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvProjectAction = tvProjectAction;
    this.tvProjectName = tvProjectName;
    this.tvProjectTime = tvProjectTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubProjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubProjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.item_sub_project_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubProjectLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Checked in the order action, name, time, line; the first gap is the one reported.
      id = R.id.tv_project_action;
      TextView tvProjectAction = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectAction == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      MediumBoldTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a ConstraintLayout.
      return new ItemSubProjectLayoutBinding((ConstraintLayout) rootView, tvProjectAction,
          tvProjectName, tvProjectTime, viewLine);
    }
    // Example: if only view_line is missing, the three text lookups succeed, id holds
    // R.id.view_line, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
