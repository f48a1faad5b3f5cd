/*
 * Binds the fragment_conf_info layout: a ConstraintLayout root holding a FrameLayout, a
 * ProgressBar and a JKJWebView, exposed as final fields. The one-argument inflate passes no parent
 * to the three-argument form, which inflates the layout and gives its root to bind. bind checks
 * the three children in declaration order and throws NullPointerException naming the first absent
 * id, so the private constructor only runs once all of them exist.
 */
package com.pelmevo.zhiku.databinding;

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
import com.pelmevo.zhiku.R;

public final class FragmentConfInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final JKJWebView webView;

  private FragmentConfInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingView, @NonNull ProgressBar progress,
      @NonNull JKJWebView webView) {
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
  public static FragmentConfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that inflate returns the layout root itself rather than
    // the parent. When attaching is requested, it is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_conf_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break the code still knows which
      // lookup failed.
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
      JKJWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentConfInfoBinding((ConstraintLayout) rootView, loadingView, progress,
          webView);
    }
    // getResourceName gives the package:type/name form of the id, so a missing web view is
    // reported by its resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
