/*
 * Gives typed access to a search-result row made of a cover ImageView, three text views and a
 * divider view, all under a ConstraintLayout root. Both inflate overloads build the view tree and
 * pass it to bind, which looks up every child by id once and throws on the first one it can't
 * find. The resulting object only holds those references, and getRoot returns the root that the
 * row's owner attaches or reuses.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class ViewholderSearchType1040Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDocCover;

  @NonNull
  public final TextView tvDocDesc;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvDocReadNumber;

  @NonNull
  public final View viewLine;

  private ViewholderSearchType1040Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDocCover, @NonNull TextView tvDocDesc, @NonNull TextView tvDocName,
      @NonNull TextView tvDocReadNumber, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageDocCover = imageDocCover;
    this.tvDocDesc = tvDocDesc;
    this.tvDocName = tvDocName;
    this.tvDocReadNumber = tvDocReadNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1040Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1040Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view; attaching happens below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_type_1040, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1040Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // Every successful path returns from inside this block, so the lines after it run only on a
    // failed lookup; for example, if tv_doc_desc is absent, the earlier image_doc_cover lookup has
    // already succeeded, id still holds R.id.tv_doc_desc, and the message names that resource.
    missingId: {
      id = R.id.image_doc_cover;
      ImageView imageDocCover = ViewBindings.findChildViewById(rootView, id);
      if (imageDocCover == null) {
        break missingId;
      }

      id = R.id.tv_doc_desc;
      TextView tvDocDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDocDesc == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tv_doc_read_number;
      TextView tvDocReadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocReadNumber == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ViewholderSearchType1040Binding((ConstraintLayout) rootView, imageDocCover,
          tvDocDesc, tvDocName, tvDocReadNumber, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
