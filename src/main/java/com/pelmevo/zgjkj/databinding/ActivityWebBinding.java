/*
 * Binds the activity_web layout: a ConstraintLayout root with a progress bar, a top navigation bar
 * and a JKJWebView, exposed as public final fields. inflate builds the tree and passes it to bind.
 * bind resolves the three children by id in order and throws, naming the first one that is
 * missing.
 */
package com.pelmevo.zgjkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.webview.JKJWebView;
import com.pelmevo.zgjkj.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TopNavigationWidgets webTopBar;

  @NonNull
  public final JKJWebView webView;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull TopNavigationWidgets webTopBar, @NonNull JKJWebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webTopBar = webTopBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true the root is
    // added by addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // This id is referenced through com.common.video.R, not this package's R like the other two
      // ids. The layout's progress bar must carry that module's id, or the lookup breaks out and
      // reports it as missing.
      id = com.common.video.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_top_bar;
      TopNavigationWidgets webTopBar = ViewBindings.findChildViewById(rootView, id);
      if (webTopBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      JKJWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((ConstraintLayout) rootView, progress, webTopBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
