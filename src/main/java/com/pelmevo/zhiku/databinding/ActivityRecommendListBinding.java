package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.google.android.material.appbar.AppBarLayout;
import com.pelmevo.zhiku.R;

/**
 * Holds the views of R.layout.activity_recommend_list that the code uses.
 */
public final class ActivityRecommendListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final ImageView imageVipTag;

  @NonNull
  public final RecyclerView listViewSeriesCourse;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets mTopBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseTitle;

  private ActivityRecommendListBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageTopBg, @NonNull ImageView imageVipTag, @NonNull RecyclerView listViewSeriesCourse, @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets mTopBar, @NonNull Toolbar toolBar, @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageTopBg = imageTopBg;
    this.imageVipTag = imageVipTag;
    this.listViewSeriesCourse = listViewSeriesCourse;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
    this.toolBar = toolBar;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.image_vip_tag;
      ImageView imageVipTag = ViewBindings.findChildViewById(rootView, id);
      if (imageVipTag == null) {
        break missingId;
      }

      id = R.id.list_view_series_course;
      RecyclerView listViewSeriesCourse = ViewBindings.findChildViewById(rootView, id);
      if (listViewSeriesCourse == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.m_top_bar;
      TopNavigationWidgets mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      return new ActivityRecommendListBinding(rootView, appBarLayout, imageTopBg, imageVipTag, listViewSeriesCourse, loadingView, mTopBar, toolBar, tvCourseDesc, tvCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
