/*
 * Binds fragment_course_desc_layout, whose root is a NestedScrollView holding a FrameLayout, a
 * ProgressBar and a JKJWebView. inflate produces the tree without attaching it, adds it to the
 * parent when asked and calls bind, which also accepts a tree inflated elsewhere. bind finds the
 * three children by id in declaration order and throws as soon as one is absent, so every binding
 * it returns carries all three views.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.webview.JKJWebView;
import com.pelmevo.zhiku.R;

public final class FragmentCourseDescLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final JKJWebView webView;

  private FragmentCourseDescLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout loadingView, @NonNull ProgressBar progress,
      @NonNull JKJWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value as the layout root; the attach flag is applied by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_course_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDescLayoutBinding bind(@NonNull View rootView) {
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
      JKJWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Unlike the bindings with a ConstraintLayout root, this one casts the root to
      // NestedScrollView, so a layout with any other root type fails here.
      return new FragmentCourseDescLayoutBinding((NestedScrollView) rootView, loadingView, progress,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
