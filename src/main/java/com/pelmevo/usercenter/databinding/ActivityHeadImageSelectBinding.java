/*
 * Holds typed references to the views of the activity_head_image_select layout: a ConstraintLayout
 * root, a RecyclerView and a TopNavigationWidgets bar. Both inflate methods end in bind, which
 * looks up each child by id and either builds the holder or throws, naming the first id it could
 * not find.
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

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

public final class ActivityHeadImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewImage;

  @NonNull
  public final TopNavigationWidgets topBar;

  private ActivityHeadImageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewImage, @NonNull TopNavigationWidgets topBar) {
    this.rootView = rootView;
    this.listViewImage = listViewImage;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind receives the layout's own root rather than the
    // parent. Attaching is done separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_head_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadImageSelectBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the view just searched for; only a complete set of views reaches the return.
    missingId: {
      id = R.id.list_view_image;
      RecyclerView listViewImage = ViewBindings.findChildViewById(rootView, id);
      if (listViewImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityHeadImageSelectBinding((ConstraintLayout) rootView, listViewImage, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
