/*
 * Gives typed access to the four child views of the activity_live_list layout, whose root must be
 * a ConstraintLayout. inflate inflates the layout, optionally attaches it, then passes the root to
 * bind, which can also be called directly on an already inflated root. bind looks up each id in
 * turn and stops at the first one not found, reporting its resource name in a
 * NullPointerException; otherwise it builds the binding through the private constructor.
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

public final class ActivityLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewLive;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets mTopBar;

  /**
   * Wrapper from the SmartRefreshLayout library, giving the list pull-to-refresh and load-more
   * gestures.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewLive, @NonNull FrameLayout loadingView,
      @NonNull TopNavigationWidgets mTopBar, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listViewLive = listViewLive;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes cannot be resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; with true it would return the parent, which
    // bind cannot use.
    View root = inflater.inflate(R.layout.activity_live_list, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the lines after this block, where id still holds the id that was
    // not found.
    missingId: {
      id = R.id.list_view_live;
      RecyclerView listViewLive = ViewBindings.findChildViewById(rootView, id);
      if (listViewLive == null) {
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

      // A root that is not a ConstraintLayout fails with ClassCastException here, after all four
      // lookups pass.
      return new ActivityLiveListBinding((ConstraintLayout) rootView, listViewLive, loadingView,
          mTopBar, refreshLayout);
    }
    // For example, if refresh_layout were absent, the message would end with its full resource
    // name of the form package:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
