/*
 * Wraps the activity_select_country layout with three required children: a RecyclerView, a loading
 * FrameLayout and the top bar. A binding is created only through bind, which every inflate
 * overload calls after building the tree.
 */
package com.pelmevo.usercenter.databinding;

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
import com.pelmevo.usercenter.R;

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three views are final and are set once in the constructor, so they stay tied to the tree
   * they were found in.
   */
  @NonNull
  public final RecyclerView listViewCountry;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  private ActivitySelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewCountry, @NonNull FrameLayout loadingView,
      @NonNull TopNavigationWidgets topBar) {
    this.rootView = rootView;
    this.listViewCountry = listViewCountry;
    this.loadingView = loadingView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root, as bind needs,
    // while a given parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Stops at the first view not found. id then holds that view's id for the message below.
    missingId: {
      id = R.id.list_view_country;
      RecyclerView listViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (listViewCountry == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so a different root type throws ClassCastException.
      return new ActivitySelectCountryBinding((ConstraintLayout) rootView, listViewCountry,
          loadingView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
