/*
 * Gives typed access to the pop_filter_project_layout hierarchy, a ConstraintLayout root holding a
 * nested ConstraintLayout, two RecyclerViews, several TextViews and a plain View. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated root to
 * bind; both routes build the instance only in bind. bind looks up nine required children by id,
 * one after another, and the first one it cannot find ends the lookup with a NullPointerException
 * naming that id.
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

import com.common.frame.widget.MediumBoldTextView;
import com.pelmevo.usercenter.R;

public final class PopFilterProjectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilterContent;

  @NonNull
  public final RecyclerView listViewProjectStatus;

  @NonNull
  public final RecyclerView listViewProjectType;

  @NonNull
  public final TextView tvClearFilter;

  @NonNull
  public final TextView tvConfirmFilter;

  @NonNull
  public final MediumBoldTextView tvFilterTitle;

  @NonNull
  public final TextView tvProjectStatus;

  @NonNull
  public final TextView tvProjectType;

  @NonNull
  public final View viewDefault;

  private PopFilterProjectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterContent, @NonNull RecyclerView listViewProjectStatus,
      @NonNull RecyclerView listViewProjectType, @NonNull TextView tvClearFilter,
      @NonNull TextView tvConfirmFilter, @NonNull MediumBoldTextView tvFilterTitle,
      @NonNull TextView tvProjectStatus, @NonNull TextView tvProjectType,
      @NonNull View viewDefault) {
    this.rootView = rootView;
    this.clFilterContent = clFilterContent;
    this.listViewProjectStatus = listViewProjectStatus;
    this.listViewProjectType = listViewProjectType;
    this.tvClearFilter = tvClearFilter;
    this.tvConfirmFilter = tvConfirmFilter;
    this.tvFilterTitle = tvFilterTitle;
    this.tvProjectStatus = tvProjectStatus;
    this.tvProjectType = tvProjectType;
    this.viewDefault = viewDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterProjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterProjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, and that
    // step requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_filter_project_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterProjectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clFilterContent is a child ConstraintLayout found by id, separate from the root, which is
      // never looked up and is only cast at the end.
      id = R.id.cl_filter_content;
      ConstraintLayout clFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (clFilterContent == null) {
        break missingId;
      }

      id = R.id.list_view_project_status;
      RecyclerView listViewProjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (listViewProjectStatus == null) {
        break missingId;
      }

      id = R.id.list_view_project_type;
      RecyclerView listViewProjectType = ViewBindings.findChildViewById(rootView, id);
      if (listViewProjectType == null) {
        break missingId;
      }

      id = R.id.tv_clear_filter;
      TextView tvClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilter == null) {
        break missingId;
      }

      id = R.id.tv_confirm_filter;
      TextView tvConfirmFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      // The view under this id must be a MediumBoldTextView; a plain TextView in the layout would
      // make this assignment throw ClassCastException.
      MediumBoldTextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_status;
      TextView tvProjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_type;
      TextView tvProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectType == null) {
        break missingId;
      }

      // Typed as View, so this check only proves the id exists, not what kind of view carries it.
      id = R.id.view_default;
      View viewDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewDefault == null) {
        break missingId;
      }

      return new PopFilterProjectLayoutBinding((ConstraintLayout) rootView, clFilterContent,
          listViewProjectStatus, listViewProjectType, tvClearFilter, tvConfirmFilter, tvFilterTitle,
          tvProjectStatus, tvProjectType, viewDefault);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
