/*
 * Binds the project calendar screen's layout to typed view fields. inflate expands the layout
 * without letting the inflater attach it, adds it to a parent when asked, and hands the root to
 * bind. bind looks up five required child views by id and builds the holder. Every field is final
 * and set once in the private constructor, so instances come only through inflate or bind. A
 * missing child view stops construction with an exception naming the missing id.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.calendar.ScheduleCalendarView;
import com.pelmevo.usercenter.R;

public final class ActivityProjectCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScheduleCalendarView calendar;

  @NonNull
  public final LinearLayout calendarEmpty;

  @NonNull
  public final TopNavigationWidgets calendarTitleBar;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityProjectCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScheduleCalendarView calendar, @NonNull LinearLayout calendarEmpty,
      @NonNull TopNavigationWidgets calendarTitleBar, @NonNull FrameLayout loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarEmpty = calendarEmpty;
    this.calendarTitleBar = calendarTitleBar;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached; the caller
    // must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is only used to create layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_project_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that was not found.
    // The five lookups run in a fixed order and the first miss decides the message.
    missingId: {
      id = R.id.calendar;
      ScheduleCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar_empty;
      LinearLayout calendarEmpty = ViewBindings.findChildViewById(rootView, id);
      if (calendarEmpty == null) {
        break missingId;
      }

      id = R.id.calendar_title_bar;
      TopNavigationWidgets calendarTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleBar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; any other view type fails this cast.
      return new ActivityProjectCalendarBinding((ConstraintLayout) rootView, calendar,
          calendarEmpty, calendarTitleBar, loadingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
