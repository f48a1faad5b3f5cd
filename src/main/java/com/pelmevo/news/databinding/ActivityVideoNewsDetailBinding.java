/*
 * Wraps the activity_video_news_detail layout in an object holding a typed, non-null reference to
 * the root ConstraintLayout and to each of eighteen child views found by id. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks the children up one at a time and calls the
 * private constructor only when every lookup succeeds; otherwise it throws, so no instance with a
 * missing view can exist. All references are final and set once, so one binding maps to one view
 * tree for its whole life.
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

import com.common.video.widget.VideoPlayerView;
import com.pelmevo.common.common.widget.textview.emoji.EmojiEditText;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.pelmevo.news.R;

public final class ActivityVideoNewsDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are assigned only in the constructor from bind's lookups, so each is
   * non-null and lies under the same root as rootView.
   */
  @NonNull
  public final ConstraintLayout clBottomAction;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clInputDialog;

  @NonNull
  public final EmojiEditText editComment;

  @NonNull
  public final EmojiKeyboard emojiKeyboard;

  @NonNull
  public final ImageView imageCollectNews;

  @NonNull
  public final ImageView imageCommentNews;

  @NonNull
  public final ImageView imageLiveExpression;

  @NonNull
  public final ImageView imagePhraseNews;

  @NonNull
  public final ImageView imageShareNews;

  @NonNull
  public final FrameLayout inputView;

  @NonNull
  public final RecyclerView listViewNews;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView tvCommentCommit;

  @NonNull
  public final TextView tvCommentNews;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Private so that bind, which checks every child first, is the only path that creates an
   * instance; the constructor stores its arguments without further checks.
   */
  private ActivityVideoNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomAction, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clInputDialog, @NonNull EmojiEditText editComment,
      @NonNull EmojiKeyboard emojiKeyboard, @NonNull ImageView imageCollectNews,
      @NonNull ImageView imageCommentNews, @NonNull ImageView imageLiveExpression,
      @NonNull ImageView imagePhraseNews, @NonNull ImageView imageShareNews,
      @NonNull FrameLayout inputView, @NonNull RecyclerView listViewNews,
      @NonNull FrameLayout loadingView, @NonNull TextView tvCommentCommit,
      @NonNull TextView tvCommentNews, @NonNull TextView tvCommentNum, @NonNull TextView tvDefault,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.clBottomAction = clBottomAction;
    this.clInput = clInput;
    this.clInputDialog = clInputDialog;
    this.editComment = editComment;
    this.emojiKeyboard = emojiKeyboard;
    this.imageCollectNews = imageCollectNews;
    this.imageCommentNews = imageCommentNews;
    this.imageLiveExpression = imageLiveExpression;
    this.imagePhraseNews = imagePhraseNews;
    this.imageShareNews = imageShareNews;
    this.inputView = inputView;
    this.listViewNews = listViewNews;
    this.loadingView = loadingView;
    this.tvCommentCommit = tvCommentCommit;
    this.tvCommentNews = tvCommentNews;
    this.tvCommentNum = tvCommentNum;
    this.tvDefault = tvDefault;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by the constructor; every public view field is a descendant of this
    // same view.
    return rootView;
  }

  @NonNull
  public static ActivityVideoNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params from the root's layout_
    // attributes, so the returned root carries none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that parent, while
    // attachToRoot is false so inflate returns the layout root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_video_news_detail, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the return value the layout root; attachToParent
      // true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    // bind may still throw after addView has run, and in that case the root stays attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump past the constructor call to the shared
    // error path below, with id still holding the id that failed.
    missingId: {
      id = R.id.cl_bottom_action;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; the result is assigned to the declared type, so a view of another class
      // under that id fails with ClassCastException instead of reaching the null check.
      ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAction == null) {
        break missingId;
      }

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

      // Lookups run in this fixed order, which decides the reported id when several are absent: if
      // edit_comment and tv_default are both missing, id is R.id.edit_comment at the break, so
      // that name is reported.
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

      id = R.id.image_collect_news;
      ImageView imageCollectNews = ViewBindings.findChildViewById(rootView, id);
      if (imageCollectNews == null) {
        break missingId;
      }

      id = R.id.image_comment_news;
      ImageView imageCommentNews = ViewBindings.findChildViewById(rootView, id);
      if (imageCommentNews == null) {
        break missingId;
      }

      id = R.id.image_live_expression;
      ImageView imageLiveExpression = ViewBindings.findChildViewById(rootView, id);
      if (imageLiveExpression == null) {
        break missingId;
      }

      id = R.id.image_phrase_news;
      ImageView imagePhraseNews = ViewBindings.findChildViewById(rootView, id);
      if (imagePhraseNews == null) {
        break missingId;
      }

      id = R.id.image_share_news;
      ImageView imageShareNews = ViewBindings.findChildViewById(rootView, id);
      if (imageShareNews == null) {
        break missingId;
      }

      id = R.id.input_view;
      FrameLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.list_view_news;
      RecyclerView listViewNews = ViewBindings.findChildViewById(rootView, id);
      if (listViewNews == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_comment_commit;
      TextView tvCommentCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCommit == null) {
        break missingId;
      }

      id = R.id.tv_comment_news;
      TextView tvCommentNews = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNews == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the view passed in to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityVideoNewsDetailBinding((ConstraintLayout) rootView, clBottomAction, clInput,
          clInputDialog, editComment, emojiKeyboard, imageCollectNews, imageCommentNews,
          imageLiveExpression, imagePhraseNews, imageShareNews, inputView, listViewNews, loadingView,
          tvCommentCommit, tvCommentNews, tvCommentNum, tvDefault, videoPlayerView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message ends with, for example, id/cl_input when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
