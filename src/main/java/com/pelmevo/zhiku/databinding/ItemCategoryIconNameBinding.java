/*
 * Exposes the icon, the name text and the root LinearLayout of the item_category_icon_name layout
 * as typed fields. inflate creates the views and hands them to bind, which looks up the two
 * children in order and either builds the binding or throws naming the first id it could not find.
 */
package com.pelmevo.zhiku.databinding;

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

import com.pelmevo.zhiku.R;

public final class ItemCategoryIconNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  /**
   * Holds the same object as rootView, so categoryRoot and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout categoryRoot;

  private ItemCategoryIconNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryName,
      @NonNull LinearLayout categoryRoot) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.categoryRoot = categoryRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryIconNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; with no container to resolve against, the inflater
    // does not apply the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryIconNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so the parent only supplies layout params;
    // addView runs separately and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_category_icon_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryIconNameBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // categoryRoot is taken from rootView itself rather than found among its children; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout categoryRoot = (LinearLayout) rootView;

      return new ItemCategoryIconNameBinding((LinearLayout) rootView, categoryIcon, categoryName,
          categoryRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
