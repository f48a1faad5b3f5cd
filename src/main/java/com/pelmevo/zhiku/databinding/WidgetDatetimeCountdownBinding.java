/*
 * Binds widget_datetime_countdown, which holds eight TextViews: a count view and a tag view each
 * for day, hour, minute and second. inflate inflates the layout and delegates to bind. bind
 * searches for the eight views in the order day, day tag, hour, hour tag, minute, minute tag,
 * second, second tag, and throws for the first one missing. The fields are final, so one instance
 * refers to the same eight views for its whole lifetime.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.zhiku.R;

public final class WidgetDatetimeCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each count field has a matching Tag field with its own ID. All eight are required, so removing
   * either view of a pair from the layout makes bind throw.
   */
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

  private WidgetDatetimeCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDownDay, @NonNull TextView countDownDayTag,
      @NonNull TextView countDownHour, @NonNull TextView countDownHourTag,
      @NonNull TextView countDownMin, @NonNull TextView countDownMinTag,
      @NonNull TextView countDownSec, @NonNull TextView countDownSecTag) {
    this.rootView = rootView;
    this.countDownDay = countDownDay;
    this.countDownDayTag = countDownDayTag;
    this.countDownHour = countDownHour;
    this.countDownHourTag = countDownHourTag;
    this.countDownMin = countDownMin;
    this.countDownMinTag = countDownMinTag;
    this.countDownSec = countDownSec;
    this.countDownSecTag = countDownSecTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDatetimeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDatetimeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and parent only shapes the layout params. The addView below
    // attaches the root when asked, and bind then runs on the attached root.
    View root = inflater.inflate(R.layout.widget_datetime_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDatetimeCountdownBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search and is left at the failing ID when the block breaks. For
    // example, if the hour view exists but count_down_hour_tag does not, the first three lookups
    // succeed, id is left at R.id.count_down_hour_tag, and the minute and second views are never
    // searched.
    missingId: {
      id = R.id.count_down_day;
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

      // The root is cast only after all eight lookups succeed. A root of another type then fails
      // with ClassCastException, not with the missing-view message.
      return new WidgetDatetimeCountdownBinding((ConstraintLayout) rootView, countDownDay,
          countDownDayTag, countDownHour, countDownHourTag, countDownMin, countDownMinTag,
          countDownSec, countDownSecTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
