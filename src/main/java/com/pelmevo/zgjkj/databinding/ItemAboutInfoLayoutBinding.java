/*
 * Holds typed references to a ConstraintLayout item root, its RecyclerView list and its title
 * TextView. Callers either inflate the layout, optionally adding it to a parent, or pass an
 * existing root to bind. Either way bind performs the child lookups, and the private constructor
 * only stores what it is given.
 */
package com.pelmevo.zgjkj.databinding;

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

import com.pelmevo.zgjkj.R;

public final class ItemAboutInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewAbout;

  @NonNull
  public final TextView tvAboutTitle;

  private ItemAboutInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewAbout, @NonNull TextView tvAboutTitle) {
    this.rootView = rootView;
    this.listViewAbout = listViewAbout;
    this.tvAboutTitle = tvAboutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added explicitly afterwards, so
    // attachment happens once and only when asked.
    View root = inflater.inflate(R.layout.item_about_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listViewAbout;
      RecyclerView listViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (listViewAbout == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a root of another type
      // throws ClassCastException.
      return new ItemAboutInfoLayoutBinding((ConstraintLayout) rootView, listViewAbout,
          tvAboutTitle);
    }
    // Reached only after a break, with id still holding the resource that was not found; for
    // example, if the list was found but the title was not, id is tv_about_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
