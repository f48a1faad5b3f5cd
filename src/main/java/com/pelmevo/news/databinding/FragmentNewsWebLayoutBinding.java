/*
 * Binds the fragment_news_web_layout layout, giving fields for its loading container, progress bar
 * and JKJWebView. inflate creates the root and delegates to bind. bind resolves the three children
 * by id in that order and throws naming the first missing one.
 */
package com.pelmevo.news.databinding;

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

import com.pelmevo.common.common.widget.webview.JKJWebView;
import com.pelmevo.news.R;

public final class FragmentNewsWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final JKJWebView webView;

  private FragmentNewsWebLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingView, @NonNull ProgressBar progress, @NonNull JKJWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only, and because attach is false the inflater returns this
    // layout's root. addView runs only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsWebLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.web_view;
      // The view is found by id alone, so the view declared as web_view in the layout must be a
      // JKJWebView. Otherwise the assignment fails with ClassCastException.
      JKJWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentNewsWebLayoutBinding((ConstraintLayout) rootView, loadingView, progress,
          webView);
    }
    // id still holds the last lookup tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
