/*
 * Wraps an inflated verify-success layout and exposes its root and ten child views as typed,
 * non-null fields. Both inflate overloads end in bind, which is also usable on its own for a view
 * tree inflated elsewhere. bind looks up each child by id in a fixed order and builds the binding
 * only when all ten are found. The first id that is not found stops the lookups and raises a
 * NullPointerException naming that id's resource.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

public final class WidgetVerifySuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVerifyOk;

  @NonNull
  public final ConstraintLayout clVerifyOk2;

  @NonNull
  public final ImageView imageVerifySuccess;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvAuthProfessional;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPerfectInfo;

  @NonNull
  public final TextView tvPerfectInfoFlag;

  @NonNull
  public final TextView tvVerifySuccess;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that bind
   * actually found.
   */
  private WidgetVerifySuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVerifyOk, @NonNull ConstraintLayout clVerifyOk2,
      @NonNull ImageView imageVerifySuccess, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvAuthProfessional, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvPerfectInfo, @NonNull TextView tvPerfectInfoFlag,
      @NonNull TextView tvVerifySuccess) {
    this.rootView = rootView;
    this.clVerifyOk = clVerifyOk;
    this.clVerifyOk2 = clVerifyOk2;
    this.imageVerifySuccess = imageVerifySuccess;
    this.topBar = topBar;
    this.tvAuthProfessional = tvAuthProfessional;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPerfectInfo = tvPerfectInfo;
    this.tvPerfectInfoFlag = tvPerfectInfoFlag;
    this.tvVerifySuccess = tvVerifySuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVerifySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to take layout params from, so the root's
    // layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVerifySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params. When attachToParent is true
    // the root is added by hand afterwards, so parent must then be non-null or addView fails with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.widget_verify_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so getRoot returns the layout's own top view even when
    // it was attached.
    return bind(root);
  }

  @NonNull
  public static WidgetVerifySuccessLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the code below the block can
    // report exactly which view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, falling through to
    // the throw.
    missingId: {
      id = R.id.cl_verify_ok;
      // Searches rootView's descendants only; a match on rootView itself does not count.
      ConstraintLayout clVerifyOk = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyOk == null) {
        break missingId;
      }

      id = R.id.cl_verify_ok2;
      ConstraintLayout clVerifyOk2 = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyOk2 == null) {
        break missingId;
      }

      id = R.id.image_verify_success;
      ImageView imageVerifySuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageVerifySuccess == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationWidgets topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_auth_professional;
      TextView tvAuthProfessional = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthProfessional == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_perfect_info;
      TextView tvPerfectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectInfo == null) {
        break missingId;
      }

      id = R.id.tv_perfect_info_flag;
      TextView tvPerfectInfoFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectInfoFlag == null) {
        break missingId;
      }

      id = R.id.tv_verify_success;
      TextView tvVerifySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySuccess == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. rootView must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new WidgetVerifySuccessLayoutBinding((ConstraintLayout) rootView, clVerifyOk,
          clVerifyOk2, imageVerifySuccess, topBar, tvAuthProfessional, tvCancel, tvOk,
          tvPerfectInfo, tvPerfectInfoFlag, tvVerifySuccess);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
