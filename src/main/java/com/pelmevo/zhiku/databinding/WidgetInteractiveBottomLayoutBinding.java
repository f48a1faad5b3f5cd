/*
 * Holds typed references to the eleven child views of the widget_interactive_bottom_layout layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated root to bind, and both paths end in bind. bind looks
 * up every child view by id and fails fast if any one is absent, so a binding only exists when all
 * its views were found. Each view reference is final and fixed at construction, and getRoot
 * returns the root for adding to a screen.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.textview.emoji.EmojiEditText;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.pelmevo.zhiku.R;

/**
 * The constructor is private, so instances come only from bind, which has checked every field
 * before the object exists.
 */
public final class WidgetInteractiveBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhrase;

  @NonNull
  public final EmojiEditText edtCommentEnter;

  @NonNull
  public final EmojiKeyboard emojiKeyboard;

  @NonNull
  public final ImageView imageAuthSendVip;

  @NonNull
  public final ImageView imageLiveExpression;

  @NonNull
  public final ImageView imageLivePhrase;

  @NonNull
  public final FrameLayout inputView;

  @NonNull
  public final TextView tvMessageCommit;

  @NonNull
  public final TextView tvPhraseNumber;

  @NonNull
  public final View viewFlag;

  @NonNull
  public final View viewLine;

  private WidgetInteractiveBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhrase, @NonNull EmojiEditText edtCommentEnter,
      @NonNull EmojiKeyboard emojiKeyboard, @NonNull ImageView imageAuthSendVip,
      @NonNull ImageView imageLiveExpression, @NonNull ImageView imageLivePhrase,
      @NonNull FrameLayout inputView, @NonNull TextView tvMessageCommit,
      @NonNull TextView tvPhraseNumber, @NonNull View viewFlag, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clPhrase = clPhrase;
    this.edtCommentEnter = edtCommentEnter;
    this.emojiKeyboard = emojiKeyboard;
    this.imageAuthSendVip = imageAuthSendVip;
    this.imageLiveExpression = imageLiveExpression;
    this.imageLivePhrase = imageLivePhrase;
    this.inputView = inputView;
    this.tvMessageCommit = tvMessageCommit;
    this.tvPhraseNumber = tvPhraseNumber;
    this.viewFlag = viewFlag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInteractiveBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes only take effect once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInteractiveBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself, which
    // bind needs; the parent, when given, only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.widget_interactive_bottom_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException, so
      // that combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInteractiveBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break it names the first view that was not
    // found. Lookups run in the order written: with cl_phrase present and edt_comment_enter
    // absent, the error reports edt_comment_enter and the later ids are never searched.
    int id;
    missingId: {
      id = R.id.cl_phrase;
      // The search is limited to rootView's hierarchy, so a view with the same id elsewhere on
      // screen is never picked up.
      ConstraintLayout clPhrase = ViewBindings.findChildViewById(rootView, id);
      if (clPhrase == null) {
        break missingId;
      }

      id = R.id.edt_comment_enter;
      EmojiEditText edtCommentEnter = ViewBindings.findChildViewById(rootView, id);
      if (edtCommentEnter == null) {
        break missingId;
      }

      id = R.id.emoji_keyboard;
      EmojiKeyboard emojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboard == null) {
        break missingId;
      }

      id = R.id.image_auth_send_vip;
      ImageView imageAuthSendVip = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthSendVip == null) {
        break missingId;
      }

      id = R.id.image_live_expression;
      ImageView imageLiveExpression = ViewBindings.findChildViewById(rootView, id);
      if (imageLiveExpression == null) {
        break missingId;
      }

      id = R.id.image_live_phrase;
      ImageView imageLivePhrase = ViewBindings.findChildViewById(rootView, id);
      if (imageLivePhrase == null) {
        break missingId;
      }

      id = R.id.input_view;
      FrameLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.tv_message_commit;
      TextView tvMessageCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCommit == null) {
        break missingId;
      }

      id = R.id.tv_phrase_number;
      TextView tvPhraseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseNumber == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View viewFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, for
      // example when bind is handed some other view.
      return new WidgetInteractiveBottomLayoutBinding((ConstraintLayout) rootView, clPhrase,
          edtCommentEnter, emojiKeyboard, imageAuthSendVip, imageLiveExpression, imageLivePhrase,
          inputView, tvMessageCommit, tvPhraseNumber, viewFlag, viewLine);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message; if the id is unknown to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
