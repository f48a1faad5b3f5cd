/*
 * Gives typed access to the views of the activity_college_main layout. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up each required child by id and
 * hands them all to the private constructor. Once a binding exists, every child reference in it is
 * final and non-null, because bind throws at the first failed lookup instead of returning a
 * partial binding. The root must itself be a ConstraintLayout, since bind casts it to that type,
 * and getRoot returns that same view.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

/**
 * Holds one final field per required view, and nothing is looked up again after construction, so
 * the fields keep pointing at the views that bind found.
 */
public final class ActivityCollegeMainBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is how this class meets the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ImageView imageClassDown;

  @NonNull
  public final ImageView imageCollegeHelp;

  @NonNull
  public final ImageView imageScholarshipTips;

  @NonNull
  public final ImageView imageTeamLeaderboard;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final RecyclerView listViewClassSchedule;

  @NonNull
  public final RecyclerView listViewClassScheduleNotAgency;

  @NonNull
  public final LinearLayout llCollegeTips;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final NestedScrollView scrollViewAgency;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvClassManage;

  @NonNull
  public final TextView tvCollegeTitle;

  @NonNull
  public final TextView tvExpandMore;

  @NonNull
  public final TextView tvMainClassLeaderboard;

  @NonNull
  public final TextView tvMainClassLeaderboardView;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeFlag;

  @NonNull
  public final TextView tvStudyTotalTime;

  @NonNull
  public final TextView tvStudyTotalTimeView;

  @NonNull
  public final TextView tvTeamManage;

  @NonNull
  public final TextView tvTotalLeaderboard;

  @NonNull
  public final TextView tvTotalLeaderboardView;

  @NonNull
  public final TextView tvTotalScholarship;

  @NonNull
  public final TextView tvTotalScholarshipView;

  /**
   * Typed as plain View, so any view class that carries this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private ActivityCollegeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clNotice,
      @NonNull ImageView imageClassDown, @NonNull ImageView imageCollegeHelp,
      @NonNull ImageView imageScholarshipTips, @NonNull ImageView imageTeamLeaderboard,
      @NonNull ImageView imageTopBg, @NonNull RecyclerView listViewClassSchedule,
      @NonNull RecyclerView listViewClassScheduleNotAgency, @NonNull LinearLayout llCollegeTips,
      @NonNull FrameLayout loadingView, @NonNull NestedScrollView scrollViewAgency,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvClassManage,
      @NonNull TextView tvCollegeTitle, @NonNull TextView tvExpandMore,
      @NonNull TextView tvMainClassLeaderboard, @NonNull TextView tvMainClassLeaderboardView,
      @NonNull TextView tvNoticeContent, @NonNull TextView tvNoticeFlag,
      @NonNull TextView tvStudyTotalTime, @NonNull TextView tvStudyTotalTimeView,
      @NonNull TextView tvTeamManage, @NonNull TextView tvTotalLeaderboard,
      @NonNull TextView tvTotalLeaderboardView, @NonNull TextView tvTotalScholarship,
      @NonNull TextView tvTotalScholarshipView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clNotice = clNotice;
    this.imageClassDown = imageClassDown;
    this.imageCollegeHelp = imageCollegeHelp;
    this.imageScholarshipTips = imageScholarshipTips;
    this.imageTeamLeaderboard = imageTeamLeaderboard;
    this.imageTopBg = imageTopBg;
    this.listViewClassSchedule = listViewClassSchedule;
    this.listViewClassScheduleNotAgency = listViewClassScheduleNotAgency;
    this.llCollegeTips = llCollegeTips;
    this.loadingView = loadingView;
    this.scrollViewAgency = scrollViewAgency;
    this.topBar = topBar;
    this.tvClassManage = tvClassManage;
    this.tvCollegeTitle = tvCollegeTitle;
    this.tvExpandMore = tvExpandMore;
    this.tvMainClassLeaderboard = tvMainClassLeaderboard;
    this.tvMainClassLeaderboardView = tvMainClassLeaderboardView;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeFlag = tvNoticeFlag;
    this.tvStudyTotalTime = tvStudyTotalTime;
    this.tvStudyTotalTimeView = tvStudyTotalTimeView;
    this.tvTeamManage = tvTeamManage;
    this.tvTotalLeaderboard = tvTotalLeaderboard;
    this.tvTotalLeaderboardView = tvTotalLeaderboardView;
    this.tvTotalScholarship = tvTotalScholarship;
    this.tvTotalScholarshipView = tvTotalScholarshipView;
    this.viewLine = viewLine;
  }

  /**
   * Returns the field set from bind's argument, so callers get the same view object that was
   * bound.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters cannot be resolved against a container, and the
   * inflated view is left detached for the caller to place.
   */
  @NonNull
  public static ActivityCollegeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that LayoutInflater returns the layout's own root
    // rather than the parent. Passing parent still lets the root's layout attributes produce
    // LayoutParams that match that container.
    View root = inflater.inflate(R.layout.activity_college_main, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind checks every required child, inflate fails in the same way as bind when the
    // layout lacks one of them.
    return bind(root);
  }

  /**
   * Each lookup assigns the generic result of findChildViewById to a concrete type. A view that
   * has the right id but a different class therefore throws ClassCastException here rather than
   * being reported as missing.
   */
  @NonNull
  public static ActivityCollegeMainBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. A failed lookup leaves the block at once, so this
    // variable still names the view that was not found.
    int id;
    // Labeled block used as a single failure exit: every null result breaks out of it, and the
    // only way to leave it normally is the return at its end. The code after the block therefore
    // runs only when a view is missing.
    missingId: {
      // Lookups run in the order the fields are declared and stop at the first miss, so when
      // several views are absent only the earliest one in this order is reported.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.image_class_down;
      ImageView imageClassDown = ViewBindings.findChildViewById(rootView, id);
      if (imageClassDown == null) {
        break missingId;
      }

      id = R.id.image_college_help;
      ImageView imageCollegeHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageCollegeHelp == null) {
        break missingId;
      }

      id = R.id.image_scholarship_tips;
      ImageView imageScholarshipTips = ViewBindings.findChildViewById(rootView, id);
      if (imageScholarshipTips == null) {
        break missingId;
      }

      id = R.id.image_team_leaderboard;
      ImageView imageTeamLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (imageTeamLeaderboard == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.list_view_class_schedule;
      RecyclerView listViewClassSchedule = ViewBindings.findChildViewById(rootView, id);
      if (listViewClassSchedule == null) {
        break missingId;
      }

      id = R.id.list_view_class_schedule_not_agency;
      RecyclerView listViewClassScheduleNotAgency = ViewBindings.findChildViewById(rootView, id);
      if (listViewClassScheduleNotAgency == null) {
        break missingId;
      }

      id = R.id.ll_college_tips;
      LinearLayout llCollegeTips = ViewBindings.findChildViewById(rootView, id);
      if (llCollegeTips == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scroll_view_agency;
      NestedScrollView scrollViewAgency = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAgency == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_class_manage;
      TextView tvClassManage = ViewBindings.findChildViewById(rootView, id);
      if (tvClassManage == null) {
        break missingId;
      }

      id = R.id.tv_college_title;
      TextView tvCollegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_expand_more;
      TextView tvExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandMore == null) {
        break missingId;
      }

      id = R.id.tv_main_class_leaderboard;
      TextView tvMainClassLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvMainClassLeaderboard == null) {
        break missingId;
      }

      id = R.id.tv_main_class_leaderboard_view;
      TextView tvMainClassLeaderboardView = ViewBindings.findChildViewById(rootView, id);
      if (tvMainClassLeaderboardView == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_flag;
      TextView tvNoticeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeFlag == null) {
        break missingId;
      }

      id = R.id.tv_study_total_time;
      TextView tvStudyTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_study_total_time_view;
      TextView tvStudyTotalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTotalTimeView == null) {
        break missingId;
      }

      id = R.id.tv_team_manage;
      TextView tvTeamManage = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamManage == null) {
        break missingId;
      }

      id = R.id.tv_total_leaderboard;
      TextView tvTotalLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLeaderboard == null) {
        break missingId;
      }

      id = R.id.tv_total_leaderboard_view;
      TextView tvTotalLeaderboardView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLeaderboardView == null) {
        break missingId;
      }

      id = R.id.tv_total_scholarship;
      TextView tvTotalScholarship = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScholarship == null) {
        break missingId;
      }

      id = R.id.tv_total_scholarship_view;
      TextView tvTotalScholarshipView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScholarshipView == null) {
        break missingId;
      }

      // This is the last of the 28 lookups; reaching the return below means every required child
      // was found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityCollegeMainBinding((ConstraintLayout) rootView, clContent, clNotice,
          imageClassDown, imageCollegeHelp, imageScholarshipTips, imageTeamLeaderboard, imageTopBg,
          listViewClassSchedule, listViewClassScheduleNotAgency, llCollegeTips, loadingView,
          scrollViewAgency, topBar, tvClassManage, tvCollegeTitle, tvExpandMore,
          tvMainClassLeaderboard, tvMainClassLeaderboardView, tvNoticeContent, tvNoticeFlag,
          tvStudyTotalTime, tvStudyTotalTimeView, tvTeamManage, tvTotalLeaderboard,
          tvTotalLeaderboardView, tvTotalScholarship, tvTotalScholarshipView, viewLine);
    }
    // Turns the numeric id into its full resource name. For example, if all lookups before
    // tv_expand_more succeed and that one returns null, id is R.id.tv_expand_more and the message
    // ends with that entry's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this exception, with the resource
    // name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
