/*
 * Holds typed references to the views of a video news item that carries a UserHeadView, a
 * FollowTextview and a VideoPlayerView alongside its text views. Both inflate overloads make a
 * detached root and hand it to bind. bind casts the root, looks up nine children by id in a fixed
 * order and creates the instance through the private constructor, or throws on the first child it
 * does not find. Callers can also pass an already inflated view straight to bind.
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.video.widget.VideoPlayerView;
import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.news.R;

public final class ViewholderType8LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final ImageView imageVideoMore;

  @NonNull
  public final ImageView imageVideoPlay;

  @NonNull
  public final RelativeLayout rlVideoPlay;

  @NonNull
  public final FollowTextview tvFollowView;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Private, so bind is the only way in and every field is known to be non-null.
   */
  private ViewholderType8LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull UserHeadView imageUserHead,
      @NonNull ImageView imageVideoMore, @NonNull ImageView imageVideoPlay,
      @NonNull RelativeLayout rlVideoPlay, @NonNull FollowTextview tvFollowView,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvPlayTimes, @NonNull TextView tvUserName,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imageUserHead = imageUserHead;
    this.imageVideoMore = imageVideoMore;
    this.imageVideoPlay = imageVideoPlay;
    this.rlVideoPlay = rlVideoPlay;
    this.tvFollowView = tvFollowView;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPlayTimes = tvPlayTimes;
    this.tvUserName = tvUserName;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderType8LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the root comes back detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderType8LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because LayoutInflater would otherwise return the parent rather than the
    // new root, and bind must receive the root; the view is added afterwards instead, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_type_8_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderType8LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in this order and id is set before each one, so if image_user_head and
      // tv_news_title were both absent, only image_user_head would be named in the exception.
      id = R.id.image_user_head;
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.image_video_more;
      ImageView imageVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoMore == null) {
        break missingId;
      }

      id = R.id.imageVideoPlay;
      ImageView imageVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoPlay == null) {
        break missingId;
      }

      id = R.id.rl_video_play;
      RelativeLayout rlVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_follow_view;
      FollowTextview tvFollowView = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowView == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_times;
      TextView tvPlayTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clRoot.
      return new ViewholderType8LayoutBinding((ConstraintLayout) rootView, clRoot, imageUserHead,
          imageVideoMore, imageVideoPlay, rlVideoPlay, tvFollowView, tvNewsTitle, tvPlayTimes,
          tvUserName, videoPlayerView);
    }
    // Reached only through a break, when id holds the first view not found; it is turned into a
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
