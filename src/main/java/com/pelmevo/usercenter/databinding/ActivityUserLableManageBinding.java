/*
 * Binds the label-management layout to typed view references, so callers reach its three label
 * flow layouts, text views, top bar, loading overlay and divider views without repeated lookups.
 * Callers either inflate through one of the two inflate methods, both of which end in bind, or
 * call bind on a view that is already inflated. bind looks up every required child by id in a
 * fixed order and builds an immutable holder only when all twelve are found. Otherwise it throws,
 * naming the first absent id. getRoot then returns the ConstraintLayout that the rest hang from.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.LabelFlowLayout;

public final class ActivityUserLableManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelFlowLayout labelFlowLayoutRes;

  @NonNull
  public final LabelFlowLayout labelFlowLayoutSettings;

  @NonNull
  public final LabelFlowLayout labelFlowLayoutSys;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final TextView tvCustomLabel;

  @NonNull
  public final TextView tvLabelRes;

  @NonNull
  public final TextView tvLabelSettings;

  @NonNull
  public final TextView tvLabelSys;

  @NonNull
  public final TextView tvSaveLabel;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view found under rootView.
   */
  private ActivityUserLableManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelFlowLayout labelFlowLayoutRes,
      @NonNull LabelFlowLayout labelFlowLayoutSettings,
      @NonNull LabelFlowLayout labelFlowLayoutSys, @NonNull FrameLayout loadingView,
      @NonNull TopNavigationWidgets topBar, @NonNull TextView tvCustomLabel,
      @NonNull TextView tvLabelRes, @NonNull TextView tvLabelSettings, @NonNull TextView tvLabelSys,
      @NonNull TextView tvSaveLabel, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.labelFlowLayoutRes = labelFlowLayoutRes;
    this.labelFlowLayoutSettings = labelFlowLayoutSettings;
    this.labelFlowLayoutSys = labelFlowLayoutSys;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.tvCustomLabel = tvCustomLabel;
    this.tvLabelRes = tvLabelRes;
    this.tvLabelSettings = tvLabelSettings;
    this.tvLabelSys = tvLabelSys;
    this.tvSaveLabel = tvSaveLabel;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLableManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLableManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new root itself rather
    // than the parent, and parent is used only to build layout params. When attachToParent is
    // true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_user_lable_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLableManageBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and control breaks out of the
    // labeled block, it still holds the missing id. For example, if label_flow_layout_res and
    // label_flow_layout_settings are found but label_flow_layout_sys is not, the break leaves id
    // at R.id.label_flow_layout_sys and the exception names that view. Lookups stop at the first
    // miss, so only one id is reported even when several are absent.
    int id;
    missingId: {
      id = R.id.label_flow_layout_res;
      LabelFlowLayout labelFlowLayoutRes = ViewBindings.findChildViewById(rootView, id);
      if (labelFlowLayoutRes == null) {
        break missingId;
      }

      id = R.id.label_flow_layout_settings;
      LabelFlowLayout labelFlowLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (labelFlowLayoutSettings == null) {
        break missingId;
      }

      id = R.id.label_flow_layout_sys;
      LabelFlowLayout labelFlowLayoutSys = ViewBindings.findChildViewById(rootView, id);
      if (labelFlowLayoutSys == null) {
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

      id = R.id.tv_custom_label;
      TextView tvCustomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_res;
      TextView tvLabelRes = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRes == null) {
        break missingId;
      }

      id = R.id.tv_label_settings;
      TextView tvLabelSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSettings == null) {
        break missingId;
      }

      id = R.id.tv_label_sys;
      TextView tvLabelSys = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSys == null) {
        break missingId;
      }

      id = R.id.tv_save_label;
      TextView tvSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLabel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityUserLableManageBinding((ConstraintLayout) rootView, labelFlowLayoutRes,
          labelFlowLayoutSettings, labelFlowLayoutSys, loadingView, topBar, tvCustomLabel, tvLabelRes,
          tvLabelSettings, tvLabelSys, tvSaveLabel, viewLine, viewLine1);
    }
    // Converts the numeric id to its full resource name, of the form package:id/name, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
