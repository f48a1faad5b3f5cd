/*
 * Exposes the views of viewholder_search_type_1038 under a LinearLayout root: a UserHeadView, a
 * type-flag ImageView, a FollowTextview, and TextViews for name and institution. inflate creates
 * the view unattached and always finishes in bind. bind resolves all five children by id and
 * throws NullPointerException naming the first one not found, so callers get either a fully
 * populated binding or an exception.
 */
package com.pelmevo.usercenter.databinding;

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

import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.usercenter.R;

/**
* 用户信息
*/
public final class ViewholderSearchType1038Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserTypeFlag;

  @NonNull
  public final FollowTextview tvFollowView;

  @NonNull
  public final TextView tvUserInstitution;

  @NonNull
  public final TextView tvUserName;

  private ViewholderSearchType1038Binding(@NonNull LinearLayout rootView,
      @NonNull UserHeadView imageUserHead, @NonNull ImageView imageUserTypeFlag,
      @NonNull FollowTextview tvFollowView, @NonNull TextView tvUserInstitution,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageUserHead = imageUserHead;
    this.imageUserTypeFlag = imageUserTypeFlag;
    this.tvFollowView = tvFollowView;
    this.tvUserInstitution = tvUserInstitution;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1038Binding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order head, type flag, follow, institution, name. For example, a layout
    // missing both image_user_type_flag and tv_user_name breaks at the second lookup, so the
    // message names only image_user_type_flag.
    missingId: {
      id = R.id.image_user_head;
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.image_user_type_flag;
      ImageView imageUserTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageUserTypeFlag == null) {
        break missingId;
      }

      id = R.id.tv_follow_view;
      FollowTextview tvFollowView = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowView == null) {
        break missingId;
      }

      id = R.id.tv_user_institution;
      TextView tvUserInstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInstitution == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, the root is cast to LinearLayout, matching
      // getRoot's return type; any other root class throws ClassCastException.
      return new ViewholderSearchType1038Binding((LinearLayout) rootView, imageUserHead,
          imageUserTypeFlag, tvFollowView, tvUserInstitution, tvUserName);
    }
    // Reached only through break, so id is the last value assigned, which is the id of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewholderSearchType1038Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1038Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the LinearLayout root take layout parameters from it
    // while inflate still returns that root for bind. Attaching happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_type_1038, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
