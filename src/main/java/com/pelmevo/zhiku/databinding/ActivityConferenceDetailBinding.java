/*
 * Holds typed references to the views of the conference-detail layout, so callers don't repeat
 * view lookups. Both inflate overloads build the view tree from the layout and pass it to bind.
 * Bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent. Only when all twelve are found is an instance built; otherwise the missing id's resource
 * name goes into a NullPointerException. getRoot returns the top ConstraintLayout.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zhiku.R;
import com.pelmevo.zhiku.widget.DatetimeCountdownView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityConferenceDetailBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given root to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confBack;

  @NonNull
  public final DatetimeCountdownView confCountdown;

  @NonNull
  public final ImageView confImage;

  @NonNull
  public final TextView confLiveDetail;

  @NonNull
  public final LottieAnimationView confLottieLive;

  @NonNull
  public final ImageView confMask;

  @NonNull
  public final ImageView confMaskTitle;

  @NonNull
  public final TextView confPrompt;

  @NonNull
  public final ImageView confShare;

  @NonNull
  public final MagicIndicator confTab;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityConferenceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confBack, @NonNull DatetimeCountdownView confCountdown,
      @NonNull ImageView confImage, @NonNull TextView confLiveDetail,
      @NonNull LottieAnimationView confLottieLive, @NonNull ImageView confMask,
      @NonNull ImageView confMaskTitle, @NonNull TextView confPrompt, @NonNull ImageView confShare,
      @NonNull MagicIndicator confTab, @NonNull FrameLayout loadingView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.confBack = confBack;
    this.confCountdown = confCountdown;
    this.confImage = confImage;
    this.confLiveDetail = confLiveDetail;
    this.confLottieLive = confLottieLive;
    this.confMask = confMask;
    this.confMaskTitle = confMaskTitle;
    this.confPrompt = confPrompt;
    this.confShare = confShare;
    this.confTab = confTab;
    this.loadingView = loadingView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConferenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConferenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterwards, while the
    // parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_conference_detail, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConferenceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // missing view's id. For example, a layout without conf_mask passes five checks, breaks at the
    // sixth, and id is R.id.conf_mask.
    missingId: {
      id = R.id.conf_back;
      ImageView confBack = ViewBindings.findChildViewById(rootView, id);
      if (confBack == null) {
        break missingId;
      }

      id = R.id.conf_countdown;
      DatetimeCountdownView confCountdown = ViewBindings.findChildViewById(rootView, id);
      if (confCountdown == null) {
        break missingId;
      }

      id = R.id.conf_image;
      ImageView confImage = ViewBindings.findChildViewById(rootView, id);
      if (confImage == null) {
        break missingId;
      }

      id = R.id.conf_live_detail;
      TextView confLiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (confLiveDetail == null) {
        break missingId;
      }

      id = R.id.conf_lottie_live;
      LottieAnimationView confLottieLive = ViewBindings.findChildViewById(rootView, id);
      if (confLottieLive == null) {
        break missingId;
      }

      id = R.id.conf_mask;
      ImageView confMask = ViewBindings.findChildViewById(rootView, id);
      if (confMask == null) {
        break missingId;
      }

      id = R.id.conf_mask_title;
      ImageView confMaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (confMaskTitle == null) {
        break missingId;
      }

      id = R.id.conf_prompt;
      TextView confPrompt = ViewBindings.findChildViewById(rootView, id);
      if (confPrompt == null) {
        break missingId;
      }

      id = R.id.conf_share;
      ImageView confShare = ViewBindings.findChildViewById(rootView, id);
      if (confShare == null) {
        break missingId;
      }

      id = R.id.conf_tab;
      MagicIndicator confTab = ViewBindings.findChildViewById(rootView, id);
      if (confTab == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the root view is a
      // ConstraintLayout.
      return new ActivityConferenceDetailBinding((ConstraintLayout) rootView, confBack,
          confCountdown, confImage, confLiveDetail, confLottieLive, confMask, confMaskTitle,
          confPrompt, confShare, confTab, loadingView, viewPager);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message,
    // which is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
