/*
 * Gives typed access to a row made of a RecyclerView and a title text view under a
 * ConstraintLayout root. inflate builds the row and hands it to bind, which resolves
 * list_view_search_key and then tv_sub_title, and throws naming the first id not found. Nothing
 * here configures the RecyclerView, so its adapter and layout manager are left for the caller to
 * set.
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

public final class ViewholderSearchType1044Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewSearchKey;

  @NonNull
  public final TextView tvSubTitle;

  private ViewholderSearchType1044Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewSearchKey, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.listViewSearchKey = listViewSearchKey;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1044Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1044Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params because attachToRoot is false; attaching is manual
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_type_1044, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1044Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both ids are absent the error names
      // list_view_search_key.
      id = R.id.list_view_search_key;
      RecyclerView listViewSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (listViewSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new ViewholderSearchType1044Binding((ConstraintLayout) rootView, listViewSearchKey,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
