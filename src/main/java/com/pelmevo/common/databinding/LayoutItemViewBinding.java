/*
 * Binds the layout_item_view tree, a ConstraintLayout root with a nested ConstraintLayout, a
 * LinearLayout, two TextViews and a plain View, to typed fields. bind checks cl_title, content,
 * desc, line and title in that order. It stops with a NullPointerException naming the first absent
 * id. itemViewRoot is not looked up: it is the root itself.
 */
package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

public final class LayoutItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout itemViewRoot;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private LayoutItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout content, @NonNull TextView desc,
      @NonNull ConstraintLayout itemViewRoot, @NonNull View line, @NonNull TextView title) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.content = content;
    this.desc = desc;
    this.itemViewRoot = itemViewRoot;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the explicit addView, and only when attachToParent is true
    // with a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_title;
      // A nested ConstraintLayout found under the root, distinct from the root and from
      // itemViewRoot.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root cast rather than a lookup, so it leaves id at R.id.desc. It is reset before the
      // line lookup, so error messages stay accurate. A root of another type throws
      // ClassCastException.
      ConstraintLayout itemViewRoot = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemViewBinding((ConstraintLayout) rootView, clTitle, content, desc,
          itemViewRoot, line, title);
    }
    // For example, a layout without a view with id title reaches here with id set to R.id.title,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
