/*
 * Holds typed references to the views of the activity_private_chat layout. inflate builds the tree
 * from that layout and passes it to bind; bind can also be called directly on a tree inflated
 * elsewhere. bind fetches thirteen child views by id, takes llRoot from the root view itself, and
 * throws on the first id it cannot find. If all are present, it hands everything to the private
 * constructor, which only stores them.
 */
package com.pelmevo.usercenter.databinding;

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
import com.pelmevo.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPrivateChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a root of another type fails
   * with a ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomInput;

  @NonNull
  public final EmojiEditText editComment;

  @NonNull
  public final EmojiKeyboard emojiKeyboard;

  @NonNull
  public final ImageView imageEmojiEnter;

  @NonNull
  public final FrameLayout inputView;

  @NonNull
  public final RecyclerView listViewMessage;

  /**
   * Same object as rootView: bind assigns it from the root by cast, not from a child lookup.
   * Changes made through either reference therefore act on one view.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvMessageCommit;

  @NonNull
  public final TextView tvReportEnter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, with bind as the only caller. Every argument bind passes has already passed a null
   * check or is the root itself.
   */
  private ActivityPrivateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomInput, @NonNull EmojiEditText editComment,
      @NonNull EmojiKeyboard emojiKeyboard, @NonNull ImageView imageEmojiEnter,
      @NonNull FrameLayout inputView, @NonNull RecyclerView listViewMessage,
      @NonNull ConstraintLayout llRoot, @NonNull FrameLayout loadingView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvMessageCommit, @NonNull TextView tvReportEnter, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBottomInput = clBottomInput;
    this.editComment = editComment;
    this.emojiKeyboard = emojiKeyboard;
    this.imageEmojiEnter = imageEmojiEnter;
    this.inputView = inputView;
    this.listViewMessage = listViewMessage;
    this.llRoot = llRoot;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvMessageCommit = tvMessageCommit;
    this.tvReportEnter = tvReportEnter;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only contributes layout params during inflation; attaching is done here by addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order and reports only the first one missing; lookups after a miss are
   * never run.
   */
  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_bottom_input;
      ConstraintLayout clBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (clBottomInput == null) {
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

      id = R.id.image_emoji_enter;
      ImageView imageEmojiEnter = ViewBindings.findChildViewById(rootView, id);
      if (imageEmojiEnter == null) {
        break missingId;
      }

      id = R.id.input_view;
      FrameLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.list_view_message;
      RecyclerView listViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (listViewMessage == null) {
        break missingId;
      }

      // No null check is needed here because the root came in as a non-null argument. The cast
      // throws ClassCastException if the root is not a ConstraintLayout. Since there is no lookup,
      // id still holds R.id.list_view_message, which does no harm because this step cannot leave
      // the block.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_message_commit;
      TextView tvMessageCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCommit == null) {
        break missingId;
      }

      id = R.id.tv_report_enter;
      TextView tvReportEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvReportEnter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The root appears twice, as rootView
      // and as llRoot.
      return new ActivityPrivateChatBinding((ConstraintLayout) rootView, clBottomInput, editComment,
          emojiKeyboard, imageEmojiEnter, inputView, listViewMessage, llRoot, loadingView,
          refreshLayout, topBar, tvMessageCommit, tvReportEnter, tvTitle, viewLine);
    }
    // id still holds the last id tried, the one whose lookup returned null. For example, a missing
    // refresh_layout yields a resource name ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
