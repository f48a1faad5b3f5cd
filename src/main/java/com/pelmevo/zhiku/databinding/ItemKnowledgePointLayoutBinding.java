/*
 * Binds the item_knowledge_point_layout layout. Its ConstraintLayout root holds a card, a share
 * image, a play image, a relative layout, three text views and a video player view. Both inflate
 * overloads inflate the tree without attaching, attach it by hand when asked, then call bind. bind
 * resolves the eight children in a fixed order and either returns a holder with all of them or
 * throws naming the first id it could not resolve.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.video.widget.VideoPlayerView;
import com.pelmevo.zhiku.R;

public final class ItemKnowledgePointLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final ImageView imageShareKnowledgePoint;

  @NonNull
  public final ImageView imageVideoPlay;

  @NonNull
  public final RelativeLayout rlVideoPlay;

  @NonNull
  public final TextView tvCourseLength;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvKnowledgeDesc;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  private ItemKnowledgePointLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewVideo, @NonNull ImageView imageShareKnowledgePoint,
      @NonNull ImageView imageVideoPlay, @NonNull RelativeLayout rlVideoPlay,
      @NonNull TextView tvCourseLength, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvKnowledgeDesc, @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.cardViewVideo = cardViewVideo;
    this.imageShareKnowledgePoint = imageShareKnowledgePoint;
    this.imageVideoPlay = imageVideoPlay;
    this.rlVideoPlay = rlVideoPlay;
    this.tvCourseLength = tvCourseLength;
    this.tvCourseTitle = tvCourseTitle;
    this.tvKnowledgeDesc = tvKnowledgeDesc;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the inflated layout root, never the parent, because the inflater was
    // not asked to attach.
    View root = inflater.inflate(R.layout.item_knowledge_point_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointLayoutBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // The eight lookups run in sequence; the first null stores its id and leaves the block, so
    // later lookups are skipped. For example, if only rl_video_play and video_player_view are
    // absent, the message names rl_video_play, the fourth lookup.
    missingId: {
      CardView cardViewVideo = ViewBindings.findChildViewById(rootView, R.id.card_view_video);
      if (cardViewVideo == null) {
        id = R.id.card_view_video;
        break missingId;
      }
      ImageView imageShareKnowledgePoint = ViewBindings.findChildViewById(rootView, R.id.image_share_knowledge_point);
      if (imageShareKnowledgePoint == null) {
        id = R.id.image_share_knowledge_point;
        break missingId;
      }
      ImageView imageVideoPlay = ViewBindings.findChildViewById(rootView, R.id.image_video_play);
      if (imageVideoPlay == null) {
        id = R.id.image_video_play;
        break missingId;
      }
      RelativeLayout rlVideoPlay = ViewBindings.findChildViewById(rootView, R.id.rl_video_play);
      if (rlVideoPlay == null) {
        id = R.id.rl_video_play;
        break missingId;
      }
      TextView tvCourseLength = ViewBindings.findChildViewById(rootView, R.id.tv_course_length);
      if (tvCourseLength == null) {
        id = R.id.tv_course_length;
        break missingId;
      }
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, R.id.tv_course_title);
      if (tvCourseTitle == null) {
        id = R.id.tv_course_title;
        break missingId;
      }
      TextView tvKnowledgeDesc = ViewBindings.findChildViewById(rootView, R.id.tv_knowledge_desc);
      if (tvKnowledgeDesc == null) {
        id = R.id.tv_knowledge_desc;
        break missingId;
      }
      // If a view with this id exists but is not a VideoPlayerView, the assignment throws
      // ClassCastException instead of reporting the view as missing.
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, R.id.video_player_view);
      if (videoPlayerView == null) {
        id = R.id.video_player_view;
        break missingId;
      }
      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      // Swapping two same-typed views, such as the three TextViews, would still compile but would
      // wire the wrong widgets to the fields.
      return new ItemKnowledgePointLayoutBinding((ConstraintLayout) rootView, cardViewVideo,
          imageShareKnowledgePoint, imageVideoPlay, rlVideoPlay, tvCourseLength, tvCourseTitle,
          tvKnowledgeDesc, videoPlayerView);
    }
    // id holds whichever lookup failed. getResourceName expands it to the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
