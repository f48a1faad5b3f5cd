/*
 * Binds the viewholder_search_type_1034 layout, which exposes only its root ConstraintLayout;
 * inflate creates the view and hands it to bind, which wraps it.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevo.usercenter.R;

public final class ViewholderSearchType1034Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewholderSearchType1034Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1034Binding bind(@NonNull View rootView) {
    // This check rejects a null at runtime, which the annotation alone does not. A root that is
    // not a ConstraintLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderSearchType1034Binding((ConstraintLayout) rootView);
  }

  @NonNull
  public static ViewholderSearchType1034Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1034Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the layout root rather than parent, which
    // bind needs; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.viewholder_search_type_1034, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }
}
