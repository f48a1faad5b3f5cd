/*
 * Binds the viewholder_search_type_1037 layout, whose only required child is a RecyclerView with
 * id list_view_users. inflate always goes through bind, so the field is non-null in any returned
 * instance.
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

import com.pelmevo.usercenter.R;

public final class ViewholderSearchType1037Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewUsers;

  private ViewholderSearchType1037Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewUsers) {
    this.rootView = rootView;
    this.listViewUsers = listViewUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1037Binding bind(@NonNull View rootView) {
    int id;
    // If the list is missing, the break skips the return and id still holds R.id.list_view_users
    // for the message below.
    missingId: {
      id = R.id.list_view_users;
      RecyclerView listViewUsers = ViewBindings.findChildViewById(rootView, id);
      if (listViewUsers == null) {
        break missingId;
      }

      // Casts the root, so the layout's top view has to be a ConstraintLayout or a
      // ClassCastException follows.
      return new ViewholderSearchType1037Binding((ConstraintLayout) rootView, listViewUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewholderSearchType1037Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1037Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters but the view is not attached here. The explicit
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_type_1037, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
