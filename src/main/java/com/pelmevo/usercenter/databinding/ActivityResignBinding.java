/*
 * Wraps the activity_resign layout by finding seven required child views by id and keeping them in
 * final fields next to the root. The inflate methods build the tree and pass its root to bind.
 * Code that already has an inflated tree can call bind directly. The private constructor is
 * reached only after every lookup has succeeded, so a binding never holds a null view.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.common.common.widget.webview.JKJWebView;
import com.pelmevo.usercenter.R;

public final class ActivityResignBinding implements ViewBinding {
  /**
   * The root of the tree. bind casts the view it was given to ConstraintLayout, so that view must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCancelResign;

  @NonNull
  public final TextView tvCbLogin;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final JKJWebView webView;

  private ActivityResignBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbLogin,
      @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvCancelResign, @NonNull TextView tvCbLogin, @NonNull TextView tvNextStep,
      @NonNull JKJWebView webView) {
    this.rootView = rootView;
    this.cbLogin = cbLogin;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvCancelResign = tvCancelResign;
    this.tvCbLogin = tvCbLogin;
    this.tvNextStep = tvNextStep;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attaching happens separately, so the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_resign, parent, false);
    // If attachToParent is true, the parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResignBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, and id still holds the id that was not found.
    // The return at the end of the block runs only when all seven views were found.
    missingId: {
      id = R.id.cb_login;
      CheckBox cbLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbLogin == null) {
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

      id = R.id.tv_cancel_resign;
      TextView tvCancelResign = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelResign == null) {
        break missingId;
      }

      id = R.id.tv_cb_login;
      TextView tvCbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCbLogin == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.web_view;
      JKJWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ActivityResignBinding((ConstraintLayout) rootView, cbLogin, loadingView, topBar,
          tvCancelResign, tvCbLogin, tvNextStep, webView);
    }
    // Turns the int id into its package-qualified resource name, so a missing web_view is reported
    // by that name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
