/*
 * Binds the item_userlabel_manager layout, whose root is itself a TextView with no child views to
 * look up, so the binding holds only that root.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevo.usercenter.R;

public final class ItemUserlabelManagerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemUserlabelManagerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserlabelManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlabelManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching follows only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_userlabel_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlabelManagerBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException; a root that is not a TextView fails in
    // the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUserlabelManagerBinding((TextView) rootView);
  }
}
