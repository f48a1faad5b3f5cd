/*
 * Binds an item_search_hot_layout row, exposing its keyword text and a divider view. inflate
 * creates the tree and hands it to bind. bind requires both children and a ConstraintLayout root
 * before it returns, so a layout edit that drops or renames either id shows up as an exception at
 * bind time.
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

public final class ItemSearchHotLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchHotKey;

  /**
   * Looked up as a plain View, so any widget class with the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemSearchHotLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchHotKey, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvSearchHotKey = tvSearchHotKey;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; false leaves adding the root to the caller.
    View root = inflater.inflate(R.layout.item_search_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // The keyword view is checked before the divider, so it is the one reported when both are
      // absent.
      id = R.id.tv_search_hot_key;
      TextView tvSearchHotKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHotKey == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemSearchHotLayoutBinding((ConstraintLayout) rootView, tvSearchHotKey, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
