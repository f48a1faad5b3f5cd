/*
 * View binding for layout_new_column_no_data_item that pairs the LinearLayout root with its one
 * required text view, noTabTv. Both inflate overloads route through bind, so a layout without that
 * id fails fast with an exception that names it.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zgjkj.R;

public final class LayoutNewColumnNoDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noTabTv;

  private LayoutNewColumnNoDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noTabTv) {
    this.rootView = rootView;
    this.noTabTv = noTabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewColumnNoDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewColumnNoDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters. The view is added
    // only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_column_no_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewColumnNoDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_tab_tv;
      // findChildViewById searches below rootView, so the id must sit on a descendant. A miss
      // breaks out of the block with id still holding the missing id, and getResourceName turns it
      // into the message.
      TextView noTabTv = ViewBindings.findChildViewById(rootView, id);
      if (noTabTv == null) {
        break missingId;
      }

      return new LayoutNewColumnNoDataItemBinding((LinearLayout) rootView, noTabTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
