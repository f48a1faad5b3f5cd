/*
 * Wraps an inflated R.layout.widget_meeting_live_cover_layout tree in an object that holds direct,
 * typed references to its root ConstraintLayout and eighteen child views, so callers read fields
 * instead of searching by id. Both inflate overloads parse the layout without attaching it, attach
 * it afterwards if asked, and pass the root to bind. bind looks up each child in a fixed order and
 * throws on the first one that is absent. All fields are final and set once in the private
 * constructor, so any instance returned by bind or inflate has every reference filled.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.DatetimeCountdownView;

public final class WidgetMeetingLiveCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConditionNotConform;

  @NonNull
  public final ConstraintLayout clGuideConform;

  @NonNull
  public final ConstraintLayout clTopBar;

  /**
   * A project-specific countdown view; bind only resolves it by id and sets no state on it.
   */
  @NonNull
  public final DatetimeCountdownView countDownLiveSoon;

  @NonNull
  public final ImageView imageBackBtn;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageContactService;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout llLiveOnAir;

  @NonNull
  public final LinearLayout llLiveOnAirGuideConform;

  /**
   * bind only resolves the Lottie views, so any animation playback is left to the caller.
   */
  @NonNull
  public final LottieAnimationView lottieLiveLav;

  @NonNull
  public final LottieAnimationView lottieLiveLavGuideConform;

  @NonNull
  public final TextView tvLiveCondition;

  @NonNull
  public final TextView tvLiveConditionNotConform;

  @NonNull
  public final TextView tvLiveOnAir;

  @NonNull
  public final TextView tvLiveOnAirGuideConform;

  @NonNull
  public final TextView tvLiveSoon;

  @NonNull
  public final TextView tvLiveStatus;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument before passing it here.
   */
  private WidgetMeetingLiveCoverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConditionNotConform, @NonNull ConstraintLayout clGuideConform,
      @NonNull ConstraintLayout clTopBar, @NonNull DatetimeCountdownView countDownLiveSoon,
      @NonNull ImageView imageBackBtn, @NonNull ImageView imageCollect,
      @NonNull ImageView imageContactService, @NonNull ImageView imageShare,
      @NonNull LinearLayout llLiveOnAir, @NonNull LinearLayout llLiveOnAirGuideConform,
      @NonNull LottieAnimationView lottieLiveLav,
      @NonNull LottieAnimationView lottieLiveLavGuideConform, @NonNull TextView tvLiveCondition,
      @NonNull TextView tvLiveConditionNotConform, @NonNull TextView tvLiveOnAir,
      @NonNull TextView tvLiveOnAirGuideConform, @NonNull TextView tvLiveSoon,
      @NonNull TextView tvLiveStatus) {
    this.rootView = rootView;
    this.clConditionNotConform = clConditionNotConform;
    this.clGuideConform = clGuideConform;
    this.clTopBar = clTopBar;
    this.countDownLiveSoon = countDownLiveSoon;
    this.imageBackBtn = imageBackBtn;
    this.imageCollect = imageCollect;
    this.imageContactService = imageContactService;
    this.imageShare = imageShare;
    this.llLiveOnAir = llLiveOnAir;
    this.llLiveOnAirGuideConform = llLiveOnAirGuideConform;
    this.lottieLiveLav = lottieLiveLav;
    this.lottieLiveLavGuideConform = lottieLiveLavGuideConform;
    this.tvLiveCondition = tvLiveCondition;
    this.tvLiveConditionNotConform = tvLiveConditionNotConform;
    this.tvLiveOnAir = tvLiveOnAir;
    this.tvLiveOnAirGuideConform = tvLiveOnAirGuideConform;
    this.tvLiveSoon = tvLiveSoon;
    this.tvLiveStatus = tvLiveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored, which is the view a caller adds
    // to a hierarchy or sets as content.
    return rootView;
  }

  @NonNull
  public static WidgetMeetingLiveCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root's XML layout params are not resolved
    // against any parent, and the attach step below is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMeetingLiveCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. This keeps the returned
    // View as the layout root rather than the parent, which bind needs, while the parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.widget_meeting_live_cover_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the Nullable annotation,
      // otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMeetingLiveCoverLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a null result can break out with id already
    // naming that view. For example, if only cl_top_bar is absent, the first two lookups succeed
    // and id holds R.id.cl_top_bar when the block is left.
    missingId: {
      id = R.id.cl_condition_not_conform;
      // findChildViewById searches the descendants of rootView for the id and returns null when no
      // view matches.
      ConstraintLayout clConditionNotConform = ViewBindings.findChildViewById(rootView, id);
      if (clConditionNotConform == null) {
        break missingId;
      }

      id = R.id.cl_guide_conform;
      ConstraintLayout clGuideConform = ViewBindings.findChildViewById(rootView, id);
      if (clGuideConform == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.count_down_live_soon;
      DatetimeCountdownView countDownLiveSoon = ViewBindings.findChildViewById(rootView, id);
      if (countDownLiveSoon == null) {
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

      id = R.id.ll_live_on_air;
      LinearLayout llLiveOnAir = ViewBindings.findChildViewById(rootView, id);
      if (llLiveOnAir == null) {
        break missingId;
      }

      id = R.id.ll_live_on_air_guide_conform;
      LinearLayout llLiveOnAirGuideConform = ViewBindings.findChildViewById(rootView, id);
      if (llLiveOnAirGuideConform == null) {
        break missingId;
      }

      id = R.id.lottie_live_lav;
      LottieAnimationView lottieLiveLav = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiveLav == null) {
        break missingId;
      }

      id = R.id.lottie_live_lav_guide_conform;
      LottieAnimationView lottieLiveLavGuideConform = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiveLavGuideConform == null) {
        break missingId;
      }

      id = R.id.tv_live_condition;
      TextView tvLiveCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCondition == null) {
        break missingId;
      }

      id = R.id.tv_live_condition_not_conform;
      TextView tvLiveConditionNotConform = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveConditionNotConform == null) {
        break missingId;
      }

      id = R.id.tv_live_on_air;
      TextView tvLiveOnAir = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOnAir == null) {
        break missingId;
      }

      id = R.id.tv_live_on_air_guide_conform;
      TextView tvLiveOnAirGuideConform = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOnAirGuideConform == null) {
        break missingId;
      }

      id = R.id.tv_live_soon;
      TextView tvLiveSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSoon == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      // This is reached only after all eighteen lookups return non-null. The cast requires the
      // layout's root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new WidgetMeetingLiveCoverLayoutBinding((ConstraintLayout) rootView,
          clConditionNotConform, clGuideConform, clTopBar, countDownLiveSoon, imageBackBtn,
          imageCollect, imageContactService, imageShare, llLiveOnAir, llLiveOnAirGuideConform,
          lottieLiveLav, lottieLiveLavGuideConform, tvLiveCondition, tvLiveConditionNotConform,
          tvLiveOnAir, tvLiveOnAirGuideConform, tvLiveSoon, tvLiveStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here, at bind time, naming the view,
    // rather than failing later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
