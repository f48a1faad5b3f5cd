/*
 * Gives typed access to a user row holding a UserHeadView from the common widget package and two
 * text views, tvUserName and tvUserDes, under a ConstraintLayout root. inflate builds the row and
 * delegates to bind, which looks up the three children in a fixed order and throws naming the
 * first one missing. The object only stores the references; it sets no content on them.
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

import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.usercenter.R;

public final class ViewholderSearchType1046Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserName;

  private ViewholderSearchType1046Binding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeadView imageUserHead, @NonNull TextView tvUserDes,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageUserHead = imageUserHead;
    this.tvUserDes = tvUserDes;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1046Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1046Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params since attachToRoot is false; attaching is manual
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_type_1046, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1046Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.image_user_head;
      // findChildViewById is generic, so assigning its result inserts a cast to UserHeadView; a
      // view of another class under this id throws ClassCastException here instead of reporting a
      // missing id.
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      // tv_user_name is checked last, so if it is the only absent view, the two lookups above have
      // already succeeded before the break names it.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ViewholderSearchType1046Binding((ConstraintLayout) rootView, imageUserHead,
          tvUserDes, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
