/*
 * Gives typed access to the tab indicator, top bar, divider and pager in the activity_meeting_list
 * layout, whose root must be a ConstraintLayout. inflate inflates the layout, attaches it only
 * when asked, then hands the root to bind. bind looks up the four ids in order and builds the
 * binding only when all are found; the first one missing is reported by resource name in a
 * NullPointerException.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zhiku.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMeetingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MagicIndicator tab strip, placed beside the ViewPager2 whose pages it labels.
   */
  @NonNull
  public final MagicIndicator indicatorMeeting;

  @NonNull
  public final TopNavigationWidgets topBar;

  /**
   * Typed as View, so whatever view class carries view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPagerMeeting;

  private ActivityMeetingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicatorMeeting, @NonNull TopNavigationWidgets topBar,
      @NonNull View viewLine, @NonNull ViewPager2 viewPagerMeeting) {
    this.rootView = rootView;
    this.indicatorMeeting = indicatorMeeting;
    this.topBar = topBar;
    this.viewLine = viewLine;
    this.viewPagerMeeting = viewPagerMeeting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams; attaching happens below so that bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_meeting_list, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here; only a complete set reaches the constructor call.
    missingId: {
      id = R.id.indicator_meeting;
      MagicIndicator indicatorMeeting = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMeeting == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager_meeting;
      ViewPager2 viewPagerMeeting = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMeeting == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is where a layout with a different root type fails.
      return new ActivityMeetingListBinding((ConstraintLayout) rootView, indicatorMeeting, topBar,
          viewLine, viewPagerMeeting);
    }
    // getResourceName gives the full package:type/entry name, which makes the exception message
    // identify the absent view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
