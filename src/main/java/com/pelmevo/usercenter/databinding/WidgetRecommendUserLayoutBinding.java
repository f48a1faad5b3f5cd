/*
 * Wraps a ConstraintLayout-rooted layout holding a RecyclerView and a TextView, exposing both as
 * final fields. Inflation in either overload returns the layout root and hands it to bind. bind
 * confirms both children exist before building an instance, and throws naming the missing one
 * otherwise.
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

public final class WidgetRecommendUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewRecommendUser;

  @NonNull
  public final TextView tvRecommendView;

  private WidgetRecommendUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewRecommendUser, @NonNull TextView tvRecommendView) {
    this.rootView = rootView;
    this.listViewRecommendUser = listViewRecommendUser;
    this.tvRecommendView = tvRecommendView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent-derived LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the new root instead of parent; addView then
    // attaches it only on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.widget_recommend_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecommendUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list_view_recommend_user is checked first, so if both children are absent the error names
      // it, not tv_recommend_view.
      id = R.id.list_view_recommend_user;
      RecyclerView listViewRecommendUser = ViewBindings.findChildViewById(rootView, id);
      if (listViewRecommendUser == null) {
        break missingId;
      }

      id = R.id.tv_recommend_view;
      TextView tvRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new WidgetRecommendUserLayoutBinding((ConstraintLayout) rootView,
          listViewRecommendUser, tvRecommendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
