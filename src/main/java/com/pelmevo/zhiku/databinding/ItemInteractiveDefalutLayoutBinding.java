/*
 * Wraps the item_interactive_defalut_layout layout, whose root is a ConstraintLayout with no child
 * views bound by id, so the binding holds only that root. Callers either use one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevo.zhiku.R;

public final class ItemInteractiveDefalutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemInteractiveDefalutLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveDefalutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveDefalutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent.
    // Passing the parent still lets the inflater build layout params from it, and the view is
    // added by hand afterwards. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_interactive_defalut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveDefalutLayoutBinding bind(@NonNull View rootView) {
    // This turns a null view into a NullPointerException that names the parameter, even though the
    // parameter is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ConstraintLayout.
    return new ItemInteractiveDefalutLayoutBinding((ConstraintLayout) rootView);
  }
}
