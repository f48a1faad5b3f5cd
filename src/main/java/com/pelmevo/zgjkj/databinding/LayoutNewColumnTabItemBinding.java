/*
 * View binding for layout_new_column_tab_item that holds a LinearLayout root and two required text
 * views, feedBackToUsTv and noTabTv. bind looks them up in that order and stops at the first one
 * absent. The thrown message therefore names only the first missing id, even when both are gone.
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

public final class LayoutNewColumnTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedBackToUsTv;

  @NonNull
  public final TextView noTabTv;

  private LayoutNewColumnTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedBackToUsTv, @NonNull TextView noTabTv) {
    this.rootView = rootView;
    this.feedBackToUsTv = feedBackToUsTv;
    this.noTabTv = noTabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewColumnTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewColumnTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout parameters but never attaches the view. The explicit
    // addView is the only attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_column_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewColumnTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_back_to_us_tv;
      TextView feedBackToUsTv = ViewBindings.findChildViewById(rootView, id);
      if (feedBackToUsTv == null) {
        break missingId;
      }

      // Reassigning id before this lookup keeps the error message in step with the view that was
      // searched for last.
      id = R.id.no_tab_tv;
      TextView noTabTv = ViewBindings.findChildViewById(rootView, id);
      if (noTabTv == null) {
        break missingId;
      }

      return new LayoutNewColumnTabItemBinding((LinearLayout) rootView, feedBackToUsTv, noTabTv);
    }
    // Example: if feed_back_to_us_tv is found but no_tab_tv is not, id holds the no_tab_tv
    // resource, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
