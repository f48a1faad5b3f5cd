/*
 * Gives typed access to the viewholder_search_type_1015 hierarchy, a ConstraintLayout root holding
 * an ImageView and a TextView. The inflate overloads build the tree and call bind, which looks up
 * both children and throws if either is absent.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class ViewholderSearchType1015Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSearchTag;

  @NonNull
  public final TextView tvSearchKey;

  private ViewholderSearchType1015Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSearchTag, @NonNull TextView tvSearchKey) {
    this.rootView = rootView;
    this.imageSearchTag = imageSearchTag;
    this.tvSearchKey = tvSearchKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1015Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1015Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is attached in the next step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_search_type_1015, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1015Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tvSearchKey, so if both ids are absent the exception names only
      // image_search_tag.
      id = R.id.image_search_tag;
      ImageView imageSearchTag = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchTag == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewholderSearchType1015Binding((ConstraintLayout) rootView, imageSearchTag,
          tvSearchKey);
    }
    // Only a break reaches here; id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
