/*
 * Holds the views of the viewholder_search_type_1036 layout: a UserHeadView, a
 * HorizontalRecyclerview, a FollowTextview and two TextViews under a ConstraintLayout root. bind
 * finds each view by id in a fixed order and stops at the first one missing. Both inflate
 * overloads end in bind, so a returned binding always has every field non-null.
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
import com.pelmevo.common.common.widget.recyclerview.HorizontalRecyclerview;
import com.pelmevo.usercenter.R;

public final class ViewholderSearchType1036Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final HorizontalRecyclerview listViewUsers;

  @NonNull
  public final FollowTextview tvFollowView;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserName;

  private ViewholderSearchType1036Binding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeadView imageUserHead, @NonNull HorizontalRecyclerview listViewUsers,
      @NonNull FollowTextview tvFollowView, @NonNull TextView tvUserDes,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageUserHead = imageUserHead;
    this.listViewUsers = listViewUsers;
    this.tvFollowView = tvFollowView;
    this.tvUserDes = tvUserDes;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1036Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order head, list, follow, description, name, and id is assigned before
    // each lookup so a break reports that view. For example, if the head and list exist but
    // tv_follow_view does not, id is R.id.tv_follow_view and the last two views are never
    // searched.
    missingId: {
      id = R.id.image_user_head;
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.list_view_users;
      HorizontalRecyclerview listViewUsers = ViewBindings.findChildViewById(rootView, id);
      if (listViewUsers == null) {
        break missingId;
      }

      id = R.id.tv_follow_view;
      FollowTextview tvFollowView = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowView == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewholderSearchType1036Binding((ConstraintLayout) rootView, imageUserHead,
          listViewUsers, tvFollowView, tvUserDes, tvUserName);
    }
    // Only one id is reported even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewholderSearchType1036Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1036Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.viewholder_search_type_1036, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
