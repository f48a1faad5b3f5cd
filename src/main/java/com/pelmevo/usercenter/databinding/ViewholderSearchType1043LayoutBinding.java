/*
 * Holds typed references to the tvSubLabel and tvSubTitle text views of a small row under a
 * ConstraintLayout root. inflate creates the row and delegates to bind, which resolves
 * tv_sub_label and then tv_sub_title, and throws a NullPointerException naming the first one not
 * found.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class ViewholderSearchType1043LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvSubTitle;

  private ViewholderSearchType1043LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubLabel, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tvSubLabel = tvSubLabel;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1043LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1043LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is manual below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_type_1043_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1043LayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // If both ids are missing, the message names tv_sub_label, because the break fires before
    // tv_sub_title is tried.
    missingId: {
      id = R.id.tv_sub_label;
      TextView tvSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewholderSearchType1043LayoutBinding((ConstraintLayout) rootView, tvSubLabel,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
