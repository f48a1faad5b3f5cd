/*
 * Wraps the activity_qalist layout: a ConstraintLayout root whose views include an AppBarLayout
 * with a Toolbar, a background image shown in a Fresco SimpleDraweeView, two share images, a top
 * navigation bar, a RecyclerView and a loading overlay. Both inflate overloads end in bind. bind
 * resolves the eight required ids in declaration order and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
import com.pelmevo.zhiku.R;

/**
 * Holds nothing beyond the view references, so one instance serves its inflated tree for as long
 * as that tree lives.
 */
public final class ActivityQalistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageShareAction;

  @NonNull
  public final ImageView imageShareTop;

  @NonNull
  public final SimpleDraweeView imageTopBg;

  @NonNull
  public final RecyclerView listViewQa;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets mTopBar;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every view
   * has been found.
   */
  private ActivityQalistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageShareAction,
      @NonNull ImageView imageShareTop, @NonNull SimpleDraweeView imageTopBg,
      @NonNull RecyclerView listViewQa, @NonNull FrameLayout loadingView,
      @NonNull TopNavigationWidgets mTopBar, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageShareAction = imageShareAction;
    this.imageShareTop = imageShareTop;
    this.imageTopBg = imageTopBg;
    this.listViewQa = listViewQa;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQalistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container's layout parameters are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false at this call, so the inflater returns the layout root itself, which
    // bind needs as its starting view.
    View root = inflater.inflate(R.layout.activity_qalist, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQalistBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves the block with id still holding that id. For example, if
    // image_top_bg is absent, id equals R.id.image_top_bg and the lookups after it never run.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_share_action;
      ImageView imageShareAction = ViewBindings.findChildViewById(rootView, id);
      if (imageShareAction == null) {
        break missingId;
      }

      id = R.id.image_share_top;
      ImageView imageShareTop = ViewBindings.findChildViewById(rootView, id);
      if (imageShareTop == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      SimpleDraweeView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.list_view_qa;
      RecyclerView listViewQa = ViewBindings.findChildViewById(rootView, id);
      if (listViewQa == null) {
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

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the root element of activity_qalist to be a ConstraintLayout.
      return new ActivityQalistBinding((ConstraintLayout) rootView, appBarLayout, imageShareAction,
          imageShareTop, imageTopBg, listViewQa, loadingView, mTopBar, toolBar);
    }
    // The message carries the resource name, so the failure points at the layout entry that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
