/*
 * Wraps a layout whose root is a ConstraintLayout, exposing its RecyclerView, MediumBoldTextView
 * and plain View as typed final fields so callers skip their own ID lookups. Both inflate
 * overloads end in bind, which checks every required child and either builds a new instance or
 * throws naming the missing view.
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

public final class WidgetMyProjectDataRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewRecommend;

  @NonNull
  public final MediumBoldTextView tvRecommend;

  @NonNull
  public final View viewLine2;

  private WidgetMyProjectDataRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewRecommend, @NonNull MediumBoldTextView tvRecommend,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.listViewRecommend = listViewRecommend;
    this.tvRecommend = tvRecommend;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMyProjectDataRecommendLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not turned into LayoutParams until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMyProjectDataRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than parent,
    // which only supplies LayoutParams. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_my_project_data_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMyProjectDataRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before the null check, so a break leaves id on the first
    // missing child in field order.
    missingId: {
      id = R.id.list_view_recommend;
      RecyclerView listViewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (listViewRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      MediumBoldTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WidgetMyProjectDataRecommendLayoutBinding((ConstraintLayout) rootView,
          listViewRecommend, tvRecommend, viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
