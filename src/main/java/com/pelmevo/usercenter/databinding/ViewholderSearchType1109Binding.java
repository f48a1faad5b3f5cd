/*
 * Binds the viewholder_search_type_1109 layout, a ConstraintLayout root holding a RecyclerView and
 * a TextView. The inflate overloads inflate the layout and pass it to bind. bind looks up both
 * children by id and returns a binding, or throws naming the first id not found.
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

public final class ViewholderSearchType1109Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewNews;

  @NonNull
  public final TextView tvExpandMore;

  private ViewholderSearchType1109Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewNews, @NonNull TextView tvExpandMore) {
    this.rootView = rootView;
    this.listViewNews = listViewNews;
    this.tvExpandMore = tvExpandMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1109Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1109Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.viewholder_search_type_1109, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1109Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // listViewNews is checked first, so if both children are missing the error names
    // list_view_news.
    missingId: {
      id = R.id.list_view_news;
      RecyclerView listViewNews = ViewBindings.findChildViewById(rootView, id);
      if (listViewNews == null) {
        break missingId;
      }

      id = R.id.tv_expand_more;
      TextView tvExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandMore == null) {
        break missingId;
      }

      // Both lookups succeeded, so the constructor receives non-null views. The root must be a
      // ConstraintLayout for the cast.
      return new ViewholderSearchType1109Binding((ConstraintLayout) rootView, listViewNews,
          tvExpandMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
