/*
 * Binds the item_team_study_month layout, whose root is a RelativeLayout, exposing tv_date and two
 * generic views as typed final fields. inflate builds the tree and hands it to bind, which
 * requires each of the three children before constructing the holder, and otherwise throws naming
 * the first absent id.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class ItemTeamStudyMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as plain View, so any view class under ids view1 and view2 passes bind without a cast
   * failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ItemTeamStudyMonthBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStudyMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStudyMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here; the parent only supplies layout params, and addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_study_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStudyMonthBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ItemTeamStudyMonthBinding((RelativeLayout) rootView, tvDate, view1, view2);
    }
    // Check order tv_date, view1, view2 decides the name: with view1 and view2 both missing, the
    // message reports view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
