/*
 * Gives typed access to the three child views of the item_sub_project_theme_layout layout, which
 * callers otherwise would look up by id themselves. Both inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind resolves each child and constructs the
 * instance, so a binding only exists when every child was found. If one is absent, binding stops
 * with a NullPointerException that names the missing id. A layout edit that drops or renames one
 * of these ids therefore fails at bind time.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.MediumBoldTextView;
import com.pelmevo.usercenter.R;

public final class ItemSubProjectThemeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewSubTheme;

  @NonNull
  public final MediumBoldTextView tvThemeName;

  @NonNull
  public final View viewLine;

  private ItemSubProjectThemeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewSubTheme, @NonNull MediumBoldTextView tvThemeName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.listViewSubTheme = listViewSubTheme;
    this.tvThemeName = tvThemeName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubProjectThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root whose layout params are left for the
    // eventual container to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubProjectThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only contributes layout params here; attaching is
    // done by hand below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_project_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubProjectThemeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.list_view_sub_theme;
      RecyclerView listViewSubTheme = ViewBindings.findChildViewById(rootView, id);
      if (listViewSubTheme == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      MediumBoldTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root class
      // throws ClassCastException here instead of the missing-view exception.
      return new ItemSubProjectThemeLayoutBinding((ConstraintLayout) rootView, listViewSubTheme,
          tvThemeName, viewLine);
    }
    // id still holds the id of the lookup that failed, so the message names exactly one view, the
    // first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
