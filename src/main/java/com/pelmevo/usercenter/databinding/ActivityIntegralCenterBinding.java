/*
 * Holds typed references to the activity_integral_center layout: a root ConstraintLayout, a
 * loading FrameLayout, a ProgressBar, the top bar, a rule TextView and a JKJWebView. inflate
 * always inflates detached, optionally adds the root to the parent, then calls bind. bind finds
 * all five children by id and returns the holder, or throws naming the first missing id.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.webview.JKJWebView;
import com.pelmevo.usercenter.R;

public final class ActivityIntegralCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvIntegralRule;

  @NonNull
  public final JKJWebView webView;

  private ActivityIntegralCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingView, @NonNull ProgressBar progress,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvIntegralRule,
      @NonNull JKJWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progress = progress;
    this.topBar = topBar;
    this.tvIntegralRule = tvIntegralRule;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout params, while bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_integral_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralCenterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names exactly the
    // view that failed. For example, if the ProgressBar is absent, loading_view has already been
    // found and the message names progress.
    missingId: {
      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_integral_rule;
      TextView tvIntegralRule = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralRule == null) {
        break missingId;
      }

      id = R.id.web_view;
      // findChildViewById searches inside each child of rootView, so the web view need not be a
      // direct child; rootView itself is not matched.
      JKJWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityIntegralCenterBinding((ConstraintLayout) rootView, loadingView, progress,
          topBar, tvIntegralRule, webView);
    }
    // Reaching this line means a lookup failed, because the return inside the block is the only
    // other way out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
