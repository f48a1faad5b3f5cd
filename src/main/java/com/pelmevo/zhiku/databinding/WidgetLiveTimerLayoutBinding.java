/*
 * Binds the widget_live_timer_layout layout, rooted in a LinearLayout, to twelve TextView fields.
 * These are four value and tag pairs named for days, hours, minutes and seconds, a title, and
 * three views whose id names also occur in the live status layout. Inflation goes through inflate,
 * which hands the root to bind. bind resolves the ids in declaration order and either builds the
 * binding or throws, naming the first missing id. Every field is final, so a binding always refers
 * to the views found when bind ran.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

public final class WidgetLiveTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countDownDay;

  @NonNull
  public final TextView countDownDayTag;

  @NonNull
  public final TextView countDownHour;

  @NonNull
  public final TextView countDownHourTag;

  @NonNull
  public final TextView countDownMin;

  @NonNull
  public final TextView countDownMinTag;

  @NonNull
  public final TextView countDownSec;

  @NonNull
  public final TextView countDownSecTag;

  @NonNull
  public final TextView countDownTitle;

  /**
   * The ids tv_live_auth, tv_live_sign_up and tv_reserve_status share names with those in
   * WidgetLiveStatusLayoutBinding. Because each bind searches only under its own root, the two
   * bindings do not pick up each other's views as long as neither root contains the other.
   */
  @NonNull
  public final TextView tvLiveAuth;

  @NonNull
  public final TextView tvLiveSignUp;

  @NonNull
  public final TextView tvReserveStatus;

  private WidgetLiveTimerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countDownDay, @NonNull TextView countDownDayTag,
      @NonNull TextView countDownHour, @NonNull TextView countDownHourTag,
      @NonNull TextView countDownMin, @NonNull TextView countDownMinTag,
      @NonNull TextView countDownSec, @NonNull TextView countDownSecTag,
      @NonNull TextView countDownTitle, @NonNull TextView tvLiveAuth,
      @NonNull TextView tvLiveSignUp, @NonNull TextView tvReserveStatus) {
    this.rootView = rootView;
    this.countDownDay = countDownDay;
    this.countDownDayTag = countDownDayTag;
    this.countDownHour = countDownHour;
    this.countDownHourTag = countDownHourTag;
    this.countDownMin = countDownMin;
    this.countDownMinTag = countDownMinTag;
    this.countDownSec = countDownSec;
    this.countDownSecTag = countDownSecTag;
    this.countDownTitle = countDownTitle;
    this.tvLiveAuth = tvLiveAuth;
    this.tvLiveSignUp = tvLiveSignUp;
    this.tvReserveStatus = tvReserveStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLiveTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no layout params until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLiveTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so the view given to bind is the timer
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.widget_live_timer_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLiveTimerLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; when a lookup fails, the break leaves id pointing at that
    // lookup's id, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.count_down_day;
      // If the same id appears more than once under rootView, the lookup returns the first match
      // the search reaches.
      TextView countDownDay = ViewBindings.findChildViewById(rootView, id);
      if (countDownDay == null) {
        break missingId;
      }

      id = R.id.count_down_day_tag;
      TextView countDownDayTag = ViewBindings.findChildViewById(rootView, id);
      if (countDownDayTag == null) {
        break missingId;
      }

      id = R.id.count_down_hour;
      TextView countDownHour = ViewBindings.findChildViewById(rootView, id);
      if (countDownHour == null) {
        break missingId;
      }

      id = R.id.count_down_hour_tag;
      TextView countDownHourTag = ViewBindings.findChildViewById(rootView, id);
      if (countDownHourTag == null) {
        break missingId;
      }

      id = R.id.count_down_min;
      TextView countDownMin = ViewBindings.findChildViewById(rootView, id);
      if (countDownMin == null) {
        break missingId;
      }

      id = R.id.count_down_min_tag;
      TextView countDownMinTag = ViewBindings.findChildViewById(rootView, id);
      if (countDownMinTag == null) {
        break missingId;
      }

      id = R.id.count_down_sec;
      TextView countDownSec = ViewBindings.findChildViewById(rootView, id);
      if (countDownSec == null) {
        break missingId;
      }

      id = R.id.count_down_sec_tag;
      TextView countDownSecTag = ViewBindings.findChildViewById(rootView, id);
      if (countDownSecTag == null) {
        break missingId;
      }

      id = R.id.count_down_title;
      TextView countDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countDownTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_auth;
      TextView tvLiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAuth == null) {
        break missingId;
      }

      id = R.id.tv_live_sign_up;
      TextView tvLiveSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSignUp == null) {
        break missingId;
      }

      id = R.id.tv_reserve_status;
      TextView tvReserveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveStatus == null) {
        break missingId;
      }

      // All twelve views were found; the cast of rootView throws ClassCastException if the root is
      // not a LinearLayout.
      return new WidgetLiveTimerLayoutBinding((LinearLayout) rootView, countDownDay, countDownDayTag,
          countDownHour, countDownHourTag, countDownMin, countDownMinTag, countDownSec,
          countDownSecTag, countDownTitle, tvLiveAuth, tvLiveSignUp, tvReserveStatus);
    }
    // With count_down_day present but count_down_day_tag absent, id was last set to
    // count_down_day_tag, so the exception names that id and the remaining ten lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
