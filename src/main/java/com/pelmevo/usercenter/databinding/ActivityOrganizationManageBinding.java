/*
 * Gives typed access to the thirteen child views of the activity_organization_manage layout, plus
 * its ConstraintLayout root. inflate creates the layout, adds it to a parent if asked, and hands
 * the root to bind; bind can also be called on a tree inflated elsewhere. bind searches the root's
 * descendants for each id in a fixed order and builds the binding only when every view is present,
 * so the public fields are never null. The first absent id ends the search, and its resource name
 * is reported.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityOrganizationManageBinding implements ViewBinding {
  /**
   * Holds the view that was given to bind, cast to ConstraintLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once from the lookups in bind, so it keeps pointing at
   * the same view for the life of the binding.
   */
  @NonNull
  public final ImageView imageCollegeHelp;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final RecyclerView listViewManage;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final NestedScrollView scrollViewAgency;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvRateStudyWeek;

  @NonNull
  public final TextView tvRateStudyWeekView;

  @NonNull
  public final TextView tvStudyTotalTimeView;

  @NonNull
  public final TextView tvStudyWeekTotalTime;

  @NonNull
  public final TextView tvTotalTimeStudy;

  @NonNull
  public final TextView tvTotalTimeStudyView;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all
   * thirteen views have been found.
   */
  private ActivityOrganizationManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCollegeHelp, @NonNull ImageView imageTopBg,
      @NonNull RecyclerView listViewManage, @NonNull FrameLayout loadingView,
      @NonNull NestedScrollView scrollViewAgency, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvRateStudyWeek, @NonNull TextView tvRateStudyWeekView,
      @NonNull TextView tvStudyTotalTimeView, @NonNull TextView tvStudyWeekTotalTime,
      @NonNull TextView tvTotalTimeStudy, @NonNull TextView tvTotalTimeStudyView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageCollegeHelp = imageCollegeHelp;
    this.imageTopBg = imageTopBg;
    this.listViewManage = listViewManage;
    this.loadingView = loadingView;
    this.scrollViewAgency = scrollViewAgency;
    this.topBar = topBar;
    this.tvRateStudyWeek = tvRateStudyWeek;
    this.tvRateStudyWeekView = tvRateStudyWeekView;
    this.tvStudyTotalTimeView = tvStudyTotalTimeView;
    this.tvStudyWeekTotalTime = tvStudyWeekTotalTime;
    this.tvTotalTimeStudy = tvTotalTimeStudy;
    this.tvTotalTimeStudyView = tvTotalTimeStudyView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root itself; parent,
    // when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_organization_manage, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added to it by
    // hand before it is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the failing one. For
    // example, if list_view_manage is missing, the image_college_help and image_top_bg checks
    // pass, id is set to R.id.list_view_manage, the lookup returns null, and the break leaves that
    // value for the message.
    missingId: {
      id = R.id.image_college_help;
      ImageView imageCollegeHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageCollegeHelp == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.list_view_manage;
      // The result is assigned to RecyclerView without a check. A view under list_view_manage of
      // another class therefore throws ClassCastException here instead of returning null.
      RecyclerView listViewManage = ViewBindings.findChildViewById(rootView, id);
      if (listViewManage == null) {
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

      id = R.id.tv_rate_study_week;
      TextView tvRateStudyWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvRateStudyWeek == null) {
        break missingId;
      }

      id = R.id.tv_rate_study_week_view;
      TextView tvRateStudyWeekView = ViewBindings.findChildViewById(rootView, id);
      if (tvRateStudyWeekView == null) {
        break missingId;
      }

      id = R.id.tv_study_total_time_view;
      TextView tvStudyTotalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTotalTimeView == null) {
        break missingId;
      }

      id = R.id.tv_study_week_total_time;
      TextView tvStudyWeekTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyWeekTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time_study;
      TextView tvTotalTimeStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeStudy == null) {
        break missingId;
      }

      id = R.id.tv_total_time_study_view;
      TextView tvTotalTimeStudyView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeStudyView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded. The cast requires the root
      // to be a ConstraintLayout, or ClassCastException is thrown.
      return new ActivityOrganizationManageBinding((ConstraintLayout) rootView, imageCollegeHelp,
          imageTopBg, listViewManage, loadingView, scrollViewAgency, topBar, tvRateStudyWeek,
          tvRateStudyWeekView, tvStudyTotalTimeView, tvStudyWeekTotalTime, tvTotalTimeStudy,
          tvTotalTimeStudyView, viewLine);
    }
    // Reached only by a break. getResourceName converts the stored id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; the ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
