/*
 * Wraps one inflated row layout and hands out typed references to its seventeen child views, among
 * them a video player and its surrounding card and play overlay, plus the root ConstraintLayout.
 * Both inflate overloads finish in bind, which resolves each child by id in a fixed order and
 * passes them to the private constructor. Any missing child aborts bind with an exception naming
 * the first absent id, so a returned binding always has every field filled. Holder code reads the
 * public final fields directly; the root is reached only through getRoot.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.video.widget.VideoPlayerView;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.DrawableCenterTextView;
import com.pelmevo.usercenter.R;

public final class ViewholderTypeUser46LayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; a separate object from clInteractive even though both are
   * ConstraintLayouts, since that one is found as a descendant under its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final ConstraintLayout clInteractive;

  @NonNull
  public final ImageView imagePhraseNews;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageUserTypeFlag;

  @NonNull
  public final ImageView imageVideoPlay;

  @NonNull
  public final LinearLayout llNewsPhrase;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlVideoPlay;

  @NonNull
  public final DrawableCenterTextView tvNewsComment;

  @NonNull
  public final DrawableCenterTextView tvNewsSharePyq;

  @NonNull
  public final DrawableCenterTextView tvNewsShareWx;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPhraseNews;

  @NonNull
  public final TextView tvUserInstitution;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Private so that only bind, after its null checks, can create an instance; argument order here
   * must match the call in bind exactly, as the three DrawableCenterTextView and several TextView
   * parameters share types and a swap would still compile.
   */
  private ViewholderTypeUser46LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewVideo, @NonNull ConstraintLayout clInteractive,
      @NonNull ImageView imagePhraseNews, @NonNull UserHeadView imageUserHead,
      @NonNull ImageView imageUserTypeFlag, @NonNull ImageView imageVideoPlay,
      @NonNull LinearLayout llNewsPhrase, @NonNull RelativeLayout rlUserInfo,
      @NonNull RelativeLayout rlVideoPlay, @NonNull DrawableCenterTextView tvNewsComment,
      @NonNull DrawableCenterTextView tvNewsSharePyq, @NonNull DrawableCenterTextView tvNewsShareWx,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvPhraseNews,
      @NonNull TextView tvUserInstitution, @NonNull TextView tvUserName,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.cardViewVideo = cardViewVideo;
    this.clInteractive = clInteractive;
    this.imagePhraseNews = imagePhraseNews;
    this.imageUserHead = imageUserHead;
    this.imageUserTypeFlag = imageUserTypeFlag;
    this.imageVideoPlay = imageVideoPlay;
    this.llNewsPhrase = llNewsPhrase;
    this.rlUserInfo = rlUserInfo;
    this.rlVideoPlay = rlVideoPlay;
    this.tvNewsComment = tvNewsComment;
    this.tvNewsSharePyq = tvNewsSharePyq;
    this.tvNewsShareWx = tvNewsShareWx;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPhraseNews = tvPhraseNews;
    this.tvUserInstitution = tvUserInstitution;
    this.tvUserName = tvUserName;
    this.videoPlayerView = videoPlayerView;
  }

  /**
   * Returns the root passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes are not converted to layout params until
   * the view is added somewhere.
   */
  @NonNull
  public static ViewholderTypeUser46LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTypeUser46LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the inflater returns the row root itself; passing the
    // parent still lets it build matching layout params, and attaching, when asked for, happens
    // through addView afterwards.
    View root = inflater.inflate(R.layout.viewholder_type_user_46_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in sequence inside the labeled block; each lookup stores its id first, so
   * a null result breaks out with id naming that view. Only when all seventeen lookups succeed
   * does the block return, leaving the code after it for the failure case.
   */
  @NonNull
  public static ViewholderTypeUser46LayoutBinding bind(@NonNull View rootView) {
    // Lives outside the block because the failure path after it must know which lookup failed.
    int id;
    missingId: {
      id = R.id.card_view_video;
      // Searches the root's descendants for this id; the result is cast to CardView on assignment,
      // so a view of a different class under this id throws ClassCastException instead of yielding
      // null.
      CardView cardViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideo == null) {
        break missingId;
      }

      id = R.id.cl_interactive;
      ConstraintLayout clInteractive = ViewBindings.findChildViewById(rootView, id);
      if (clInteractive == null) {
        break missingId;
      }

      id = R.id.image_phrase_news;
      ImageView imagePhraseNews = ViewBindings.findChildViewById(rootView, id);
      if (imagePhraseNews == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.image_user_type_flag;
      ImageView imageUserTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageUserTypeFlag == null) {
        break missingId;
      }

      // This id is spelled in camel case in the resources, unlike the snake_case ids around it,
      // and the lookup compiles only while the resource keeps that exact name.
      id = R.id.imageVideoPlay;
      ImageView imageVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_news_phrase;
      LinearLayout llNewsPhrase = ViewBindings.findChildViewById(rootView, id);
      if (llNewsPhrase == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_video_play;
      RelativeLayout rlVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_news_comment;
      DrawableCenterTextView tvNewsComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsComment == null) {
        break missingId;
      }

      id = R.id.tv_news_share_pyq;
      DrawableCenterTextView tvNewsSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_news_share_wx;
      DrawableCenterTextView tvNewsShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsShareWx == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_phrase_news;
      TextView tvPhraseNews = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseNews == null) {
        break missingId;
      }

      id = R.id.tv_user_institution;
      TextView tvUserInstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInstitution == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      // Last lookup; a missing player view therefore gets reported only when every earlier child
      // was found.
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ViewholderTypeUser46LayoutBinding((ConstraintLayout) rootView, cardViewVideo,
          clInteractive, imagePhraseNews, imageUserHead, imageUserTypeFlag, imageVideoPlay,
          llNewsPhrase, rlUserInfo, rlVideoPlay, tvNewsComment, tvNewsSharePyq, tvNewsShareWx,
          tvNewsTitle, tvPhraseNews, tvUserInstitution, tvUserName, videoPlayerView);
    }
    // getResourceName yields the package:type/entry form of the failed id, so a missing video
    // player view produces a message ending in the video_player_view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
