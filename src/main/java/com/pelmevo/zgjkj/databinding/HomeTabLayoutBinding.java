/*
 * Wraps the tab layout's root LinearLayout and its image and text children, so callers reach them
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves each child by id once and throws if any is absent, so a constructed binding
 * always holds non-null views.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zgjkj.R;

public final class HomeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTabBg;

  @NonNull
  public final TextView tvTabName;

  private HomeTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTabBg,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.imageTabBg = imageTabBg;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while
    // adding the view stays with this method. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.home_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so a break leaves it naming the first missing
    // child, and the error message below uses that id.
    missingId: {
      id = R.id.image_tab_bg;
      ImageView imageTabBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTabBg == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new HomeTabLayoutBinding((LinearLayout) rootView, imageTabBg, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
