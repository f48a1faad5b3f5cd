/*
 * Wraps the activity_search_user layout, whose ConstraintLayout root holds six required children,
 * including a SmartRefreshLayout and a RecyclerView. inflate builds the tree without attaching
 * through the inflater, then hands the root to bind. bind checks each id in turn and builds the
 * binding only when none is missing.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchUserBinding implements ViewBinding {
  /**
   * The root view as passed to bind and cast there. getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchUser;

  @NonNull
  public final RecyclerView listViewSearchUser;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCancelSearch;

  private ActivitySearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchUser, @NonNull RecyclerView listViewSearchUser,
      @NonNull FrameLayout loadingView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.etSearchUser = etSearchUser;
    this.listViewSearchUser = listViewSearchUser;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching is done below, so the inflater
    // returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A null result from any lookup leaves the block early with id naming the view that was not
    // found. Views found before it are discarded.
    missingId: {
      id = R.id.et_search_user;
      EditText etSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUser == null) {
        break missingId;
      }

      id = R.id.list_view_search_user;
      RecyclerView listViewSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (listViewSearchUser == null) {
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

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // Reached only when all six views exist. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivitySearchUserBinding((ConstraintLayout) rootView, etSearchUser,
          listViewSearchUser, loadingView, refreshLayout, topBar, tvCancelSearch);
    }
    // Converts the failing id into its resource name, such as the one for refresh_layout, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
