/*
 * Binds item_article_message_layout to five typed views: a Fresco SimpleDraweeView for the comment
 * photo, a UserHeadView, an EmojiTextView for the comment body, and text views for time and user
 * name. Each inflate overload finishes in bind. bind resolves the views in order and returns a
 * binding only when all five exist, and otherwise throws with the first missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.emoji.EmojiTextView;
import com.pelmevo.usercenter.R;

public final class ItemArticleMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageCommentPhoto;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final EmojiTextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so bind is the only way in, and it passes only non-null views.
   */
  private ItemArticleMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageCommentPhoto, @NonNull UserHeadView imageUserHead,
      @NonNull EmojiTextView tvCommentContent, @NonNull TextView tvCommentTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageCommentPhoto = imageCommentPhoto;
    this.imageUserHead = imageUserHead;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false. addView attaches the root
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_comment_photo;
      // The assignment's type fixes the expected class, so a view under this id that is not a
      // SimpleDraweeView throws a ClassCastException instead of yielding null.
      SimpleDraweeView imageCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageCommentPhoto == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      // The comment body must be an EmojiTextView. A plain TextView under tv_comment_content would
      // fail the cast.
      EmojiTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemArticleMessageLayoutBinding((ConstraintLayout) rootView, imageCommentPhoto,
          imageUserHead, tvCommentContent, tvCommentTime, tvUserName);
    }
    // id still holds the id of the lookup that returned null, and that id becomes the resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
