/*
 * Binds the item_interactive_join_layout layout, exposing a user head view and a nickname text
 * view under a ConstraintLayout root. Both inflate overloads inflate the layout detached and then
 * call bind, which looks up each child by id before building the holder with final references. A
 * layout that lacks either child fails at bind time instead of at first use.
 */
package com.pelmevo.zhiku.databinding;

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
import com.pelmevo.zhiku.R;

public final class ItemInteractiveJoinLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final TextView tvUserNickname;

  private ItemInteractiveJoinLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeadView imageUserHead, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.imageUserHead = imageUserHead;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveJoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveJoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching happens
    // separately. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_interactive_join_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveJoinLayoutBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // The labeled block lets a failed lookup record its id and jump past the constructor call. The
    // code after the block runs only when a lookup failed, so id is always assigned before it is
    // read. Lookups run in field order, so if both views are absent the error names
    // image_user_head.
    missingId: {
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, R.id.image_user_head);
      if (imageUserHead == null) {
        id = R.id.image_user_head;
        break missingId;
      }
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, R.id.tv_user_nickname);
      if (tvUserNickname == null) {
        id = R.id.tv_user_nickname;
        break missingId;
      }
      return new ItemInteractiveJoinLayoutBinding((ConstraintLayout) rootView, imageUserHead,
          tvUserNickname);
    }
    // getResourceName expands the numeric id into the full package, type and entry name used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
