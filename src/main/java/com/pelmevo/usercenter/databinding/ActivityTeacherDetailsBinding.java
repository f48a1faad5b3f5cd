/*
 * Wraps the view tree of the activity_teacher_details layout and exposes ten of its children as
 * typed fields, so callers skip repeated id lookups. Either inflate overload builds the tree and
 * hands it to bind, which finds each required child by id in a fixed order and fails fast on the
 * first one that is absent. bind can also be called directly on a tree inflated elsewhere. An
 * instance cannot change once built: every field is final and is set only by the private
 * constructor, which only bind calls.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelmevo.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeacherDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SimpleDraweeView imageTopBg;

  @NonNull
  public final SimpleDraweeView imageUserHead;

  @NonNull
  public final RecyclerView listViewTeacherContent;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets mTopBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * topBar and mTopBar have the same widget type but are separate views found under distinct ids.
   */
  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvUserName;

  /**
   * Receives views that bind has already checked for null, so no field of a constructed binding
   * can hold null.
   */
  private ActivityTeacherDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SimpleDraweeView imageTopBg,
      @NonNull SimpleDraweeView imageUserHead, @NonNull RecyclerView listViewTeacherContent,
      @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets mTopBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolBar,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageTopBg = imageTopBg;
    this.imageUserHead = imageUserHead;
    this.listViewTeacherContent = listViewTeacherContent;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
    this.topBar = topBar;
    this.tvUserName = tvUserName;
  }

  /**
   * This is the ConstraintLayout that bind cast from its argument, and every public field is a
   * view found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachment off gives the root layout params suited to that
    // parent without adding it yet, so the root exists before the optional attach below. Passing
    // attachToParent as true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_teacher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup that returns null leaves this labeled block early and skips the constructor. For
    // example, if app_bar_layout is found but image_top_bg is not, id still equals
    // R.id.image_top_bg at the break and the exception names that resource. Later lookups never
    // run, so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      SimpleDraweeView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      SimpleDraweeView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.list_view_teacher_content;
      RecyclerView listViewTeacherContent = ViewBindings.findChildViewById(rootView, id);
      if (listViewTeacherContent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.m_top_bar;
      TopNavigationWidgets mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new ActivityTeacherDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          imageTopBg, imageUserHead, listViewTeacherContent, loadingView, mTopBar, refreshLayout,
          toolBar, topBar, tvUserName);
    }
    // Turns the numeric id into its full resource name, so the message shows a readable identifier
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
