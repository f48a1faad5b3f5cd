/*
 * Wraps the local-web layout: a JKJWebView with a ProgressBar and loading FrameLayout, and a
 * TopNavigationWidgets bar carrying close and share images, a share text and a title text, all
 * under a ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, then
 * hands it to bind. bind resolves the eight children in a fixed order and returns the holder only
 * when every one is present. Otherwise it throws a NullPointerException naming the first missing
 * id. The holder keeps only the view references assigned in its constructor.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityLocalWebBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCloseWeb;

  @NonNull
  public final ImageView imageShareAction;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvShareAction;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final TopNavigationWidgets webTopBar;

  @NonNull
  public final JKJWebView webView;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ActivityLocalWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCloseWeb, @NonNull ImageView imageShareAction,
      @NonNull FrameLayout loadingView, @NonNull ProgressBar progress,
      @NonNull TextView tvShareAction, @NonNull TextView tvWebTitle,
      @NonNull TopNavigationWidgets webTopBar, @NonNull JKJWebView webView) {
    this.rootView = rootView;
    this.imageCloseWeb = imageCloseWeb;
    this.imageShareAction = imageShareAction;
    this.loadingView = loadingView;
    this.progress = progress;
    this.tvShareAction = tvShareAction;
    this.tvWebTitle = tvWebTitle;
    this.webTopBar = webTopBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Exposes the root typed as ConstraintLayout, which is the view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityLocalWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root's layout parameters from
    // the XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns this layout's root and not the parent. The
    // parent still supplies layout parameters, and the manual addView below handles attachment.
    View root = inflater.inflate(R.layout.activity_local_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalWebBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first. A null result breaks out with id still holding that view's
    // id, so the error names the first absent view in this order: image_close_web,
    // image_share_action, loading_view, progress, tv_share_action, tv_web_title, web_top_bar,
    // web_view. For example, if only web_view is missing, all seven earlier lookups succeed and
    // web_view is reported.
    missingId: {
      id = R.id.image_close_web;
      ImageView imageCloseWeb = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseWeb == null) {
        break missingId;
      }

      id = R.id.image_share_action;
      ImageView imageShareAction = ViewBindings.findChildViewById(rootView, id);
      if (imageShareAction == null) {
        break missingId;
      }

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

      id = R.id.tv_share_action;
      TextView tvShareAction = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAction == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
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

      // Reached only when all eight lookups returned views. The root cast assumes the layout's top
      // element is a ConstraintLayout, and any other type fails with ClassCastException.
      return new ActivityLocalWebBinding((ConstraintLayout) rootView, imageCloseWeb,
          imageShareAction, loadingView, progress, tvShareAction, tvWebTitle, webTopBar, webView);
    }
    // getResourceName gives the id's qualified name, so the exception names the absent view rather
    // than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
