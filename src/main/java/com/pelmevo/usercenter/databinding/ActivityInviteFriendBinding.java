/*
 * Holds typed references to the invite-friend layout: a loading FrameLayout, a ProgressBar, the
 * top navigation bar and a JKJWebView, all under a ConstraintLayout root. The inflate overloads
 * create the view tree and pass it to bind. bind resolves the four children in a fixed order and
 * builds the holder only when all of them exist; otherwise it throws naming the first id that was
 * not found.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.webview.JKJWebView;
import com.pelmevo.usercenter.R;

public final class ActivityInviteFriendBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final JKJWebView webView;

  private ActivityInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingView, @NonNull ProgressBar progress,
      @NonNull TopNavigationWidgets topBar, @NonNull JKJWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progress = progress;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can read its layout parameters. Attachment happens by
    // hand on the next line, so the value handed to bind is always this layout's own root.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit. Any null lookup jumps past the constructor call
    // with id still naming the view just searched, e.g. a missing progress bar leaves id equal to
    // R.id.progress.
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

      id = R.id.web_view;
      JKJWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All four children were found, so the holder is complete. Casting the root to
      // ConstraintLayout assumes the layout's top element has that type.
      return new ActivityInviteFriendBinding((ConstraintLayout) rootView, loadingView, progress,
          topBar, webView);
    }
    // Reached only through a break from the block above. The id is converted to its resource name
    // so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
