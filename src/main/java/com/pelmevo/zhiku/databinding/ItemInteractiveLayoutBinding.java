/*
 * Binds the item_interactive_layout layout: a ConstraintLayout root holding a user head view, a
 * VIP tag image, an emoji-capable content text view and a nickname text view. inflate creates the
 * view tree detached, optionally adds it to the parent, and passes it to bind. bind resolves all
 * four children by id and returns a holder with final references, or throws naming the first child
 * it could not find.
 */
package com.pelmevo.zhiku.databinding;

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

import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.emoji.EmojiTextView;
import com.pelmevo.zhiku.R;

public final class ItemInteractiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageVipTag;

  @NonNull
  public final EmojiTextView tvInteractiveContent;

  @NonNull
  public final TextView tvUserNickname;

  private ItemInteractiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeadView imageUserHead, @NonNull ImageView imageVipTag,
      @NonNull EmojiTextView tvInteractiveContent, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.imageUserHead = imageUserHead;
    this.imageVipTag = imageVipTag;
    this.tvInteractiveContent = tvInteractiveContent;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the inflated layout itself because the inflater never attaches.
    // Attaching, when asked, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interactive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveLayoutBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Each failed lookup stores its id and breaks out. The checks run in the order head, VIP tag,
    // content, nickname, so if several views are missing only the earliest in that order is
    // reported.
    missingId: {
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, R.id.image_user_head);
      if (imageUserHead == null) {
        id = R.id.image_user_head;
        break missingId;
      }
      ImageView imageVipTag = ViewBindings.findChildViewById(rootView, R.id.image_vip_tag);
      if (imageVipTag == null) {
        id = R.id.image_vip_tag;
        break missingId;
      }
      // findChildViewById returns the view cast to the declared type through generic inference. A
      // child with this id but a different class therefore fails with ClassCastException, not with
      // the missing-view exception.
      EmojiTextView tvInteractiveContent = ViewBindings.findChildViewById(rootView, R.id.tv_interactive_content);
      if (tvInteractiveContent == null) {
        id = R.id.tv_interactive_content;
        break missingId;
      }
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, R.id.tv_user_nickname);
      if (tvUserNickname == null) {
        id = R.id.tv_user_nickname;
        break missingId;
      }
      // This line is reached only when every lookup succeeded. The root must also be a
      // ConstraintLayout or the cast throws.
      return new ItemInteractiveLayoutBinding((ConstraintLayout) rootView, imageUserHead,
          imageVipTag, tvInteractiveContent, tvUserNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
