/*
 * Binds the comment-list screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_comment_list and hands it to bind. bind looks up each of sixteen child views
 * by id and passes them, along with the root cast to ConstraintLayout, to the private constructor.
 * Objects are built only through bind, so a returned binding holds a non-null reference in every
 * field. If any lookup fails, bind throws instead of returning a partial binding. Nothing is
 * cached between calls, so each inflate or bind repeats every lookup.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so the screen can pass this object to any code that only needs getRoot.
 */
public final class ActivityCommentListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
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
  public final FrameLayout inputView;

  @NonNull
  public final RecyclerView listViewNewsComment;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCommentCommit;

  @NonNull
  public final TextView tvCommentEnter;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores references.
   */
  private ActivityCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clInputDialog,
      @NonNull EmojiEditText editComment, @NonNull EmojiKeyboard emojiKeyboard,
      @NonNull ImageView imageExpression, @NonNull FrameLayout inputView,
      @NonNull RecyclerView listViewNewsComment, @NonNull FrameLayout loadingView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvCommentCommit, @NonNull TextView tvCommentEnter,
      @NonNull TextView tvDefault, @NonNull TextView tvNewsTime, @NonNull TextView tvNewsTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.clInputDialog = clInputDialog;
    this.editComment = editComment;
    this.emojiKeyboard = emojiKeyboard;
    this.imageExpression = imageExpression;
    this.inputView = inputView;
    this.listViewNewsComment = listViewNewsComment;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvCommentCommit = tvCommentCommit;
    this.tvCommentEnter = tvCommentEnter;
    this.tvDefault = tvDefault;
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
   * Detached inflate: with a null parent the layout gets no parent LayoutParams and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. With true,
    // LayoutInflater would return the parent instead of the layout's top view, and bind's
    // ConstraintLayout cast would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so passing attachToParent true with a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as one set as an activity's content
   * view; every lookup is done under rootView.
   */
  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the code below the block reports.
    int id;
    // Each step sets id first and breaks out on null. The order only decides which view is
    // reported when several are absent: if both cl_input and top_bar are missing, cl_input is
    // named.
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

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityCommentListBinding((ConstraintLayout) rootView, clInput, clInputDialog,
          editComment, emojiKeyboard, imageExpression, inputView, listViewNewsComment, loadingView,
          refreshLayout, topBar, tvCommentCommit, tvCommentEnter, tvDefault, tvNewsTime,
          tvNewsTitle, viewLine);
    }
    // Reached only through a break. Turns the numeric id into its resource name, e.g.
    // "com.pelmevo.news:id/top_bar", so the exception names the absent view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // If the id has no name in rootView's resources, getResourceName throws
    // Resources.NotFoundException before this line is reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
