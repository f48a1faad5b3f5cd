/*
 * Collects the three text views, the RecyclerView and the EmptyClassView of one inflated card
 * layout into final fields. inflate loads the layout resource and delegates to bind. bind resolves
 * the five IDs in a fixed order and either builds the instance or throws, naming the first ID it
 * could not find.
 */
package com.pelmevo.usercenter.databinding;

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

import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.EmptyClassView;

public final class LayoutTeamClassCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final TextView data;

  /**
   * The lookup's result is assigned to this custom type, so a view with this ID of another class
   * fails in bind with a ClassCastException.
   */
  @NonNull
  public final EmptyClassView emptyClassView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private LayoutTeamClassCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseCount, @NonNull TextView data,
      @NonNull EmptyClassView emptyClassView, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.courseCount = courseCount;
    this.data = data;
    this.emptyClassView = emptyClassView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamClassCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamClassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_team_class_card, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamClassCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the missing view. For
    // example, if recyclerView is absent, courseCount, data and emptyClassView were already found,
    // title is never searched, and id equals R.id.recyclerView.
    missingId: {
      id = R.id.courseCount;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.emptyClassView;
      EmptyClassView emptyClassView = ViewBindings.findChildViewById(rootView, id);
      if (emptyClassView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new LayoutTeamClassCardBinding((ConstraintLayout) rootView, courseCount, data,
          emptyClassView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
