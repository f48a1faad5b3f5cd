/*
 * View binding for layout_new_column_item. It inflates the layout, finds its single required text
 * view, and holds that view alongside the RelativeLayout root. Both inflate paths end in bind,
 * which throws rather than return a binding with a null field.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zgjkj.R;

public final class LayoutNewColumnItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView layoutColumnMoreTextItem;

  private LayoutNewColumnItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView layoutColumnMoreTextItem) {
    this.rootView = rootView;
    this.layoutColumnMoreTextItem = layoutColumnMoreTextItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and the view is attached by hand below. A null
    // parent with attachToParent true therefore fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_new_column_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewColumnItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it names the missing view for the message
      // below. The root cast throws ClassCastException if rootView is not a RelativeLayout.
      id = R.id.layout_column_more_text_item;
      TextView layoutColumnMoreTextItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnMoreTextItem == null) {
        break missingId;
      }

      return new LayoutNewColumnItemBinding((RelativeLayout) rootView, layoutColumnMoreTextItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
