/*
 * Binds the identity selection dialog layout, rooted at a RelativeLayout, to a RecyclerView and
 * three TextViews exposed as public final fields. Callers either inflate the layout or pass an
 * existing root to bind. Both routes end in bind, which resolves identity_list_view,
 * recommend_tips_view, select_identity_view and tv_enter in that order. The first id that cannot
 * be found is named in a NullPointerException, and no binding is returned.
 */
package com.pelmevo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.R;

public final class DialogSelectIdentityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView identityListView;

  @NonNull
  public final TextView recommendTipsView;

  @NonNull
  public final TextView selectIdentityView;

  @NonNull
  public final TextView tvEnter;

  private DialogSelectIdentityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView identityListView, @NonNull TextView recommendTipsView,
      @NonNull TextView selectIdentityView, @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.identityListView = identityListView;
    this.recommendTipsView = recommendTipsView;
    this.selectIdentityView = selectIdentityView;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectIdentityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectIdentityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but leaves attachment to the next step,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_identity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectIdentityLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being resolved, so the code after the block knows which lookup failed.
    int id;
    // The four lookups run in a fixed order, and each null breaks out. For example, if
    // recommend_tips_view and tv_enter are both missing, the list view is found first and the
    // error names recommend_tips_view.
    missingId: {
      id = R.id.identity_list_view;
      RecyclerView identityListView = ViewBindings.findChildViewById(rootView, id);
      if (identityListView == null) {
        break missingId;
      }

      id = R.id.recommend_tips_view;
      TextView recommendTipsView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTipsView == null) {
        break missingId;
      }

      id = R.id.select_identity_view;
      TextView selectIdentityView = ViewBindings.findChildViewById(rootView, id);
      if (selectIdentityView == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogSelectIdentityLayoutBinding((RelativeLayout) rootView, identityListView,
          recommendTipsView, selectIdentityView, tvEnter);
    }
    // Reports the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
