/*
 * Binds the widget_course_video_cover_layout resource to thirteen typed child fields plus its
 * ConstraintLayout root. Both inflate overloads inflate the resource and delegate to bind. bind
 * looks up each child by ID in a fixed order and stops at the first one that is absent, turning
 * its ID into a resource name for the exception. The private constructor runs only when all
 * thirteen are found, so every public field of a returned instance is non-null and final.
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

import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.CourseCenterStartWidget;
import com.pelmevo.zhiku.widget.CourseTryWatchLengthWidget;
import com.pelmevo.zhiku.widget.LiveStatusWidget;
import com.pelmevo.zhiku.widget.LiveTimerWidget;
import com.pelmevo.zhiku.widget.LiveTryWidget;

public final class WidgetCourseVideoCoverLayoutBinding implements ViewBinding {
  /**
   * Returned through getRoot. It is the view bind received, cast to ConstraintLayout only after
   * all children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clVideoPlay;

  @NonNull
  public final ImageView imageBackBtn;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageContactService;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageVideoPlay;

  @NonNull
  public final TextView tvReplayFlag;

  /**
   * Fields typed as the app's widget classes receive whatever view carries the matching ID.
   * findChildViewById is generic, so a view of another class under that ID fails with
   * ClassCastException at the assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final CourseCenterStartWidget widgetCenterStudy;

  @NonNull
  public final LiveStatusWidget widgetLiveStatus;

  @NonNull
  public final LiveTimerWidget widgetLiveTimer;

  @NonNull
  public final LiveTryWidget widgetLiveTry;

  @NonNull
  public final CourseTryWatchLengthWidget widgetTryWatchLength;

  /**
   * Only bind calls this, after each argument has passed its null check. The parameter order
   * follows the field order and the lookup order.
   */
  private WidgetCourseVideoCoverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ConstraintLayout clVideoPlay,
      @NonNull ImageView imageBackBtn, @NonNull ImageView imageCollect,
      @NonNull ImageView imageContactService, @NonNull ImageView imageShare,
      @NonNull ImageView imageVideoPlay, @NonNull TextView tvReplayFlag,
      @NonNull CourseCenterStartWidget widgetCenterStudy,
      @NonNull LiveStatusWidget widgetLiveStatus, @NonNull LiveTimerWidget widgetLiveTimer,
      @NonNull LiveTryWidget widgetLiveTry,
      @NonNull CourseTryWatchLengthWidget widgetTryWatchLength) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.clVideoPlay = clVideoPlay;
    this.imageBackBtn = imageBackBtn;
    this.imageCollect = imageCollect;
    this.imageContactService = imageContactService;
    this.imageShare = imageShare;
    this.imageVideoPlay = imageVideoPlay;
    this.tvReplayFlag = tvReplayFlag;
    this.widgetCenterStudy = widgetCenterStudy;
    this.widgetLiveStatus = widgetLiveStatus;
    this.widgetLiveTimer = widgetLiveTimer;
    this.widgetLiveTry = widgetLiveTry;
    this.widgetTryWatchLength = widgetTryWatchLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCourseVideoCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build layout params from and
    // the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCourseVideoCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent serves only to create the root's layout params. Attaching
    // happens in the addView below, before bind runs, so the root already has its parent when the
    // binding is returned.
    View root = inflater.inflate(R.layout.widget_course_video_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCourseVideoCoverLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the break always carries the ID that failed. For
    // example, if image_share is missing after the first five views were found, id is
    // R.id.image_share at the break and the exception reads Missing required view with ID:
    // <package>:id/image_share. The later views are never searched.
    missingId: {
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.cl_video_play;
      ConstraintLayout clVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPlay == null) {
        break missingId;
      }

      id = R.id.image_back_btn;
      ImageView imageBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBackBtn == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_contact_service;
      ImageView imageContactService = ViewBindings.findChildViewById(rootView, id);
      if (imageContactService == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_video_play;
      ImageView imageVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_replay_flag;
      TextView tvReplayFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayFlag == null) {
        break missingId;
      }

      id = R.id.widget_center_study;
      CourseCenterStartWidget widgetCenterStudy = ViewBindings.findChildViewById(rootView, id);
      if (widgetCenterStudy == null) {
        break missingId;
      }

      id = R.id.widget_live_status;
      LiveStatusWidget widgetLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetLiveStatus == null) {
        break missingId;
      }

      id = R.id.widget_live_timer;
      LiveTimerWidget widgetLiveTimer = ViewBindings.findChildViewById(rootView, id);
      if (widgetLiveTimer == null) {
        break missingId;
      }

      id = R.id.widget_live_try;
      LiveTryWidget widgetLiveTry = ViewBindings.findChildViewById(rootView, id);
      if (widgetLiveTry == null) {
        break missingId;
      }

      id = R.id.widget_try_watch_length;
      CourseTryWatchLengthWidget widgetTryWatchLength = ViewBindings.findChildViewById(rootView, id);
      if (widgetTryWatchLength == null) {
        break missingId;
      }

      // The root cast comes after every lookup. A root that is not a ConstraintLayout therefore
      // raises ClassCastException only when all thirteen children were found.
      return new WidgetCourseVideoCoverLayoutBinding((ConstraintLayout) rootView, clTopBar,
          clVideoPlay, imageBackBtn, imageCollect, imageContactService, imageShare, imageVideoPlay,
          tvReplayFlag, widgetCenterStudy, widgetLiveStatus, widgetLiveTimer, widgetLiveTry,
          widgetTryWatchLength);
    }
    // getResourceName turns the numeric ID into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
