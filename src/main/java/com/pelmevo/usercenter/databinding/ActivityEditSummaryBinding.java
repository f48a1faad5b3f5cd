/*
 * Gives typed access to the five required children of the activity_edit_summary layout: an input
 * field, a loading container, a top bar, an indicator label and a save label. The inflate
 * overloads create the layout detached, attach it by hand if asked, and delegate to bind. bind
 * finds each view under the given root and stops at the first absent one, turning its id into a
 * NullPointerException message. A successful bind requires the root to be a ConstraintLayout.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

/**
 * The getters and fields never change after construction, and every reference is checked non-null
 * before the constructor runs.
 */
public final class ActivityEditSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputSummary;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvInputIndicator;

  @NonNull
  public final TextView tvSaveSummary;

  private ActivityEditSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputSummary, @NonNull FrameLayout loadingView,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvInputIndicator,
      @NonNull TextView tvSaveSummary) {
    this.rootView = rootView;
    this.etInputSummary = etInputSummary;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvInputIndicator = tvInputIndicator;
    this.tvSaveSummary = tvSaveSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time. Attaching is left to addView, so
    // the root is not added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The checks run in the order of the field list, so when several views are absent, only the
    // first one, et_input_summary, is reported.
    missingId: {
      id = R.id.et_input_summary;
      EditText etInputSummary = ViewBindings.findChildViewById(rootView, id);
      if (etInputSummary == null) {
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

      id = R.id.tv_input_indicator;
      TextView tvInputIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvInputIndicator == null) {
        break missingId;
      }

      id = R.id.tv_save_summary;
      TextView tvSaveSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSummary == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root raises ClassCastException
      // instead of the missing-view error.
      return new ActivityEditSummaryBinding((ConstraintLayout) rootView, etInputSummary,
          loadingView, topBar, tvInputIndicator, tvSaveSummary);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It can
    // itself throw if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
