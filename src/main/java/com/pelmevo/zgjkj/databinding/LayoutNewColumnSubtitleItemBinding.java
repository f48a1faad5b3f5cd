/*
 * View binding for layout_new_column_subtitle_item. It holds the RelativeLayout root, a required
 * text view found among the root's descendants, and rlSubscribe, which is the root itself. inflate
 * delegates to bind, which either returns a complete binding or throws an exception naming the
 * missing id.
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

public final class LayoutNewColumnSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView layoutColumnMoreSubTextItem;

  @NonNull
  public final RelativeLayout rlSubscribe;

  private LayoutNewColumnSubtitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView layoutColumnMoreSubTextItem, @NonNull RelativeLayout rlSubscribe) {
    this.rootView = rootView;
    this.layoutColumnMoreSubTextItem = layoutColumnMoreSubTextItem;
    this.rlSubscribe = rlSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewColumnSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewColumnSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view joins parent only when attachToParent is true; otherwise parent may be null.
    View root = inflater.inflate(R.layout.layout_new_column_subtitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewColumnSubtitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_column_more_sub_text_item;
      TextView layoutColumnMoreSubTextItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumnMoreSubTextItem == null) {
        break missingId;
      }

      // rlSubscribe is the root view, not a child, so it is obtained by cast instead of a lookup.
      // getRoot and rlSubscribe therefore return the same object.
      RelativeLayout rlSubscribe = (RelativeLayout) rootView;

      return new LayoutNewColumnSubtitleItemBinding((RelativeLayout) rootView,
          layoutColumnMoreSubTextItem, rlSubscribe);
    }
    // Reached only through break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
