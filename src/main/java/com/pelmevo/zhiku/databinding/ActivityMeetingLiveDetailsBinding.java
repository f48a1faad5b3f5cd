/*
 * Turns the activity_meeting_live_details layout into one object holding its root ConstraintLayout
 * and ten typed child views: a video player, a cover widget, two top navigation bars, a tab
 * indicator with its ViewPager and a loading overlay, among others. Both inflate overloads inflate
 * the layout and then hand the result to bind, and bind can also be called alone on a view
 * inflated elsewhere. bind looks up each required id in a fixed order and stops at the first one
 * it cannot find, so a binding is only built with every field set.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.frame.widget.TopNavigationWidgets;
import com.common.video.widget.VideoPlayerView;
import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.MeetingLiveCoverWidget;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The constructor is private, so instances come only from bind, and the final fields keep the same
 * view references for the binding's lifetime.
 */
public final class ActivityMeetingLiveDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final MeetingLiveCoverWidget liveCoverWidget;

  @NonNull
  public final MagicIndicator liveIndicator;

  @NonNull
  public final ViewPager livePager;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets offTopBar;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvLiveMore;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Stores the views bind has already found, unchanged; the null checks happen before this call,
   * not here.
   */
  private ActivityMeetingLiveDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clContent,
      @NonNull MeetingLiveCoverWidget liveCoverWidget, @NonNull MagicIndicator liveIndicator,
      @NonNull ViewPager livePager, @NonNull FrameLayout loadingView,
      @NonNull TopNavigationWidgets offTopBar, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvLiveMore, @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clContent = clContent;
    this.liveCoverWidget = liveCoverWidget;
    this.liveIndicator = liveIndicator;
    this.livePager = livePager;
    this.loadingView = loadingView;
    this.offTopBar = offTopBar;
    this.topBar = topBar;
    this.tvLiveMore = tvLiveMore;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must place getRoot() in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and not the parent. A given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_meeting_live_details, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingLiveDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup the code below the block
    // can name that exact view.
    int id;
    // Each failed lookup breaks out of this labeled block; only when all ten succeed does the
    // return inside it run.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.live_cover_widget;
      MeetingLiveCoverWidget liveCoverWidget = ViewBindings.findChildViewById(rootView, id);
      if (liveCoverWidget == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      MagicIndicator liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.live_pager;
      ViewPager livePager = ViewBindings.findChildViewById(rootView, id);
      if (livePager == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.off_top_bar;
      TopNavigationWidgets offTopBar = ViewBindings.findChildViewById(rootView, id);
      if (offTopBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // topBar and offTopBar have the same type and are told apart only by id, so exchanging the
      // ids in the layout would exchange the two fields.
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_live_more;
      TextView tvLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMore == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityMeetingLiveDetailsBinding((ConstraintLayout) rootView, cardView,
          clContent, liveCoverWidget, liveIndicator, livePager, loadingView, offTopBar, topBar,
          tvLiveMore, videoPlayerView);
    }
    // Turns the numeric id into its resource name, so a missing tv_live_more is reported by name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
