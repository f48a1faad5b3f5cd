/*
 * Wraps the course class more layout so callers reach its six child views, including a
 * SmartRefreshLayout and two RecyclerViews, through typed final fields. inflate inflates the
 * layout without attaching, optionally adds it to the parent, then passes the root to bind. bind
 * looks up each child by id under the root. It either builds the wrapper or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.zhiku.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCourseClassMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final RecyclerView listContentIndicator;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopNavigationWidgets topBar;

  /**
   * Typed as plain View, so callers get no widget-specific API for this line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this private constructor, after checking every reference for null.
   */
  private ActivityCourseClassMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listContent, @NonNull RecyclerView listContentIndicator,
      @NonNull FrameLayout loadingView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TopNavigationWidgets topBar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.listContent = listContent;
    this.listContentIndicator = listContentIndicator;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseClassMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseClassMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_course_class_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseClassMoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Uses the same labeled-block exit: id holds the last id tried, so a break leaves it pointing
    // at the absent view. For example, with no refresh_layout, lookups stop after loading_view
    // succeeds, and the message names refresh_layout.
    missingId: {
      id = R.id.list_content;
      RecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.list_content_indicator;
      RecyclerView listContentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listContentIndicator == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // Reached only when all six lookups succeeded. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityCourseClassMoreBinding((ConstraintLayout) rootView, listContent,
          listContentIndicator, loadingView, refreshLayout, topBar, viewLine);
    }
    // Resolves the failing id to its full resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
