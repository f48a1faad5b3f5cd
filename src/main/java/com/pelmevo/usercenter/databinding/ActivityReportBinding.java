/*
 * Binds the report screen's layout, exposing its description input, report list, loading overlay,
 * top bar and action text as final fields. Instances come only from inflate or bind: inflate
 * expands activity_report, attaches it to the parent when asked, then delegates to bind. bind
 * searches for five required views by id, in a fixed order, and constructs the holder only if
 * every one is found. Otherwise it throws with the missing view's resource name.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInputReportDesc;

  @NonNull
  public final RecyclerView listViewReport;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvReportAction;

  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInputReportDesc, @NonNull RecyclerView listViewReport,
      @NonNull FrameLayout loadingView, @NonNull TopNavigationWidgets topBar,
      @NonNull TextView tvReportAction) {
    this.rootView = rootView;
    this.etInputReportDesc = etInputReportDesc;
    this.listViewReport = listViewReport;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvReportAction = tvReportAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // casts, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a miss, the break jumps past the return with id still set to the failed lookup. For
    // example, a layout lacking tv_report_action throws naming that id after the first four
    // lookups succeed.
    missingId: {
      id = R.id.et_input_report_desc;
      AppCompatEditText etInputReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (etInputReportDesc == null) {
        break missingId;
      }

      id = R.id.list_view_report;
      RecyclerView listViewReport = ViewBindings.findChildViewById(rootView, id);
      if (listViewReport == null) {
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

      id = R.id.tv_report_action;
      TextView tvReportAction = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAction == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, etInputReportDesc,
          listViewReport, loadingView, topBar, tvReportAction);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
