/*
 * Wraps one item_recommend_user_layout tree and keeps direct references to its head image, follow
 * view and two text views, so callers skip repeated lookups. Both inflate overloads end in bind,
 * and bind can also be called alone on a view inflated elsewhere. bind checks that each required
 * child exists before it calls the private constructor. A missing child makes bind throw instead
 * of returning a partly filled binding, so each public field of an existing instance is non-null.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.usercenter.R;

public final class ItemRecommendUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final FollowTextview tvFollowView;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserName;

  private ItemRecommendUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeadView imageUserHead, @NonNull FollowTextview tvFollowView,
      @NonNull TextView tvUserDesc, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageUserHead = imageUserHead;
    this.tvFollowView = tvFollowView;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below. attachToParent true needs a non-null parent, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_recommend_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.image_user_head;
      // findChildViewById searches the descendants of rootView, so nesting among these views does
      // not matter. Its generic return type is cast to the declared type, so a view of another
      // class under this id throws ClassCastException.
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.tv_follow_view;
      FollowTextview tvFollowView = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowView == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind accepts
      // only a root of that type.
      return new ItemRecommendUserLayoutBinding((ConstraintLayout) rootView, imageUserHead,
          tvFollowView, tvUserDesc, tvUserName);
    }
    // Example: if image_user_head and tv_follow_view are found but tv_user_desc is not, id still
    // holds R.id.tv_user_desc here, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
