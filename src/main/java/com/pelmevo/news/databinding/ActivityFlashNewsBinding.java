/*
 * Binds the flash-news screen's layout to typed fields, following the same inflate-then-bind path
 * as the comment-list binding. inflate builds the tree from R.layout.activity_flash_news and
 * passes its top view to bind. bind resolves nineteen child views by id, one after another, and
 * only constructs the object once all are found. Compared with the comment-list binding, this
 * layout adds a news content text and four share images, and it has no loading view or refresh
 * layout. bind requires all of them, so a layout variant missing any one of these views fails at
 * bind time with the view's resource name in the message.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.textview.emoji.EmojiEditText;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.pelmevo.news.R;

/**
 * Implements ViewBinding; getRoot returns the same ConstraintLayout that bind received.
 */
public final class ActivityFlashNewsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the exact view passed to bind, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clInputDialog;

  @NonNull
  public final EmojiEditText editComment;

  @NonNull
  public final EmojiKeyboard emojiKeyboard;

  @NonNull
  public final ImageView imageExpression;

  @NonNull
  public final ImageView imageShareFlash;

  @NonNull
  public final ImageView imageShareFlash1;

  @NonNull
  public final ImageView imageShareMomentsFlash;

  @NonNull
  public final ImageView imageShareWechatFlash;

  @NonNull
  public final FrameLayout inputView;

  @NonNull
  public final RecyclerView listViewNewsComment;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCommentCommit;

  @NonNull
  public final TextView tvCommentEnter;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvNewsContent;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private so that construction goes through bind, which checks every view for null first. The
   * argument order must match the call at the end of bind, because several neighbouring parameters
   * share a type and a swap would not be caught by the compiler.
   */
  private ActivityFlashNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clInputDialog,
      @NonNull EmojiEditText editComment, @NonNull EmojiKeyboard emojiKeyboard,
      @NonNull ImageView imageExpression, @NonNull ImageView imageShareFlash,
      @NonNull ImageView imageShareFlash1, @NonNull ImageView imageShareMomentsFlash,
      @NonNull ImageView imageShareWechatFlash, @NonNull FrameLayout inputView,
      @NonNull RecyclerView listViewNewsComment, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvCommentCommit, @NonNull TextView tvCommentEnter,
      @NonNull TextView tvDefault, @NonNull TextView tvNewsContent, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.clInputDialog = clInputDialog;
    this.editComment = editComment;
    this.emojiKeyboard = emojiKeyboard;
    this.imageExpression = imageExpression;
    this.imageShareFlash = imageShareFlash;
    this.imageShareFlash1 = imageShareFlash1;
    this.imageShareMomentsFlash = imageShareMomentsFlash;
    this.imageShareWechatFlash = imageShareWechatFlash;
    this.inputView = inputView;
    this.listViewNewsComment = listViewNewsComment;
    this.topBar = topBar;
    this.tvCommentCommit = tvCommentCommit;
    this.tvCommentEnter = tvCommentEnter;
    this.tvDefault = tvDefault;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the result is detached and its root gets no parent LayoutParams.
   */
  @NonNull
  public static ActivityFlashNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the layout's own top view,
    // which bind casts; attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_flash_news, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so a null parent is allowed only
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, for example one already set as an activity's content view.
   * Each id is looked up under rootView.
   */
  @NonNull
  public static ActivityFlashNewsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that the failing id survives the break and can be
    // reported below.
    int id;
    // Each lookup sets id and then breaks on null, so at most one missing view is named: the first
    // one in this order.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_input_dialog;
      ConstraintLayout clInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (clInputDialog == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EmojiEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.emoji_keyboard;
      EmojiKeyboard emojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboard == null) {
        break missingId;
      }

      id = R.id.image_expression;
      ImageView imageExpression = ViewBindings.findChildViewById(rootView, id);
      if (imageExpression == null) {
        break missingId;
      }

      id = R.id.image_share_flash;
      ImageView imageShareFlash = ViewBindings.findChildViewById(rootView, id);
      if (imageShareFlash == null) {
        break missingId;
      }

      // image_share_flash1 is a separate id from image_share_flash, and both must be present for
      // bind to succeed.
      id = R.id.image_share_flash1;
      ImageView imageShareFlash1 = ViewBindings.findChildViewById(rootView, id);
      if (imageShareFlash1 == null) {
        break missingId;
      }

      id = R.id.image_share_moments_flash;
      ImageView imageShareMomentsFlash = ViewBindings.findChildViewById(rootView, id);
      if (imageShareMomentsFlash == null) {
        break missingId;
      }

      id = R.id.image_share_wechat_flash;
      ImageView imageShareWechatFlash = ViewBindings.findChildViewById(rootView, id);
      if (imageShareWechatFlash == null) {
        break missingId;
      }

      id = R.id.input_view;
      FrameLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.list_view_news_comment;
      RecyclerView listViewNewsComment = ViewBindings.findChildViewById(rootView, id);
      if (listViewNewsComment == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_commit;
      TextView tvCommentCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCommit == null) {
        break missingId;
      }

      id = R.id.tv_comment_enter;
      TextView tvCommentEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEnter == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_news_content;
      TextView tvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a layout whose top view has another type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityFlashNewsBinding((ConstraintLayout) rootView, clInput, clInputDialog,
          editComment, emojiKeyboard, imageExpression, imageShareFlash, imageShareFlash1,
          imageShareMomentsFlash, imageShareWechatFlash, inputView, listViewNewsComment, topBar,
          tvCommentCommit, tvCommentEnter, tvDefault, tvNewsContent, tvNewsTime, tvNewsTitle,
          viewLine);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:type/entry
    // name so that the message names the missing view; it throws Resources.NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // With the fixed prefix, the message reads "Missing required view with ID: " followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
