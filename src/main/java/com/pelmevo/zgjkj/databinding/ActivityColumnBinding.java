/*
 * Wraps the activity_column layout: inflate loads it and calls bind, which resolves twelve child
 * views by id in a fixed order and builds the holder only once all are found. The fields mix
 * framework widgets, the Material AppBarLayout and TabLayout, two RecyclerViews and a plain View,
 * so each id must resolve to a view of the declared class. A missing id ends in a
 * NullPointerException naming that id, and getRoot returns the same ConstraintLayout that bind
 * received.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelmevo.zgjkj.R;

public final class ActivityColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final TextView clickTipsTv;

  @NonNull
  public final ImageView imageCloseColumn;

  @NonNull
  public final TabLayout indicatorTab;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView mineChannelListView;

  @NonNull
  public final TextView mineChannelView;

  @NonNull
  public final RecyclerView otherChannelListView;

  @NonNull
  public final TextView recommendView;

  @NonNull
  public final TopNavigationWidgets topBar;

  /**
   * Typed as plain View, so any view class with id topLine satisfies the lookup; the other fields
   * need their exact class or a subclass.
   */
  @NonNull
  public final View topLine;

  private ActivityColumnBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView btEdit, @NonNull TextView clickTipsTv, @NonNull ImageView imageCloseColumn,
      @NonNull TabLayout indicatorTab, @NonNull FrameLayout loadingView,
      @NonNull RecyclerView mineChannelListView, @NonNull TextView mineChannelView,
      @NonNull RecyclerView otherChannelListView, @NonNull TextView recommendView,
      @NonNull TopNavigationWidgets topBar, @NonNull View topLine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btEdit = btEdit;
    this.clickTipsTv = clickTipsTv;
    this.imageCloseColumn = imageCloseColumn;
    this.indicatorTab = indicatorTab;
    this.loadingView = loadingView;
    this.mineChannelListView = mineChannelListView;
    this.mineChannelView = mineChannelView;
    this.otherChannelListView = otherChannelListView;
    this.recommendView = recommendView;
    this.topBar = topBar;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back unattached and its XML layout_
    // attributes get no parent LayoutParams, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; the manual
    // addView then attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so the code after the block reports only
    // the first missing view; if all goes well up to indicatorTab but loading_view is absent, id
    // is R.id.loading_view and the lookups for the six later views never run.
    missingId: {
      id = R.id.appBar;
      // findChildViewById is generic, so the assignment casts the result; a view with this id but
      // of another class throws ClassCastException rather than taking the missing-id path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      TextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.clickTipsTv;
      TextView clickTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (clickTipsTv == null) {
        break missingId;
      }

      id = R.id.imageCloseColumn;
      ImageView imageCloseColumn = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseColumn == null) {
        break missingId;
      }

      id = R.id.indicatorTab;
      TabLayout indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mineChannelListView;
      RecyclerView mineChannelListView = ViewBindings.findChildViewById(rootView, id);
      if (mineChannelListView == null) {
        break missingId;
      }

      id = R.id.mineChannelView;
      TextView mineChannelView = ViewBindings.findChildViewById(rootView, id);
      if (mineChannelView == null) {
        break missingId;
      }

      id = R.id.otherChannelListView;
      RecyclerView otherChannelListView = ViewBindings.findChildViewById(rootView, id);
      if (otherChannelListView == null) {
        break missingId;
      }

      id = R.id.recommendView;
      TextView recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Several parameters share a type (four TextViews, two RecyclerViews), so swapping them
      // would still compile but bind fields to the wrong views; this list must stay in constructor
      // order.
      return new ActivityColumnBinding((ConstraintLayout) rootView, appBar, btEdit, clickTipsTv,
          imageCloseColumn, indicatorTab, loadingView, mineChannelListView, mineChannelView,
          otherChannelListView, recommendView, topBar, topLine);
    }
    // Reached only through a break; getResourceName gives the name of the id that failed, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
